/*
 * Static helpers that keep no state between calls. Both alert methods build their dialog through
 * generateIosDialog. makeServiceCall runs post on a new thread and returns to the UI thread with
 * the body or an error alert. log tags each message by the caller's class, and getSpecificVo
 * parses JSON with Gson.
 */
package com.fenvarix.utilslib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;
import com.fenvarix.utilslib.interfaces.ServiceResponseListener;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Alerts, logging, JSON and server-call helpers shared by the maker's apps.
 */
public class Utils {

    /**
     * A null listener makes OK just close the dialog, and colorRes 0 keeps the default button
     * colors.
     */
    public static void showIosAlert(Activity activity, String title, String msg) {
        generateIosDialog(activity, title, msg, "OK", null, null, 0).show();
    }

    /** Shows the alert; its OK finishes the activity. */
    public static void showIosAlertAndGoBack(final Activity activity, String title, String msg) {
        generateIosDialog(activity, title, msg, "OK", null, new CustomDialogButtonClicksListener() {
            @Override
            public void positiveButtonClick() {
                activity.finish();
            }

            @Override
            public void negativeButtonClick() {
            }
        }, 0).show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not close it; only the
     * buttons do. A null negative text leaves out the second button. With a nonzero colorRes, the
     * button colors are set in an OnShowListener, because the buttons can only be reached once the
     * dialog has been shown.
     */
    public static AlertDialog generateIosDialog(Activity activity, String title, String msg, String positive,
                                                String negative, final CustomDialogButtonClicksListener listener,
                                                final int colorRes) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setCancelable(false);
        builder.setPositiveButton(positive, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Either button also dismisses the dialog through AlertDialog's own handling, with
                // or without a listener.
                if (listener != null) listener.positiveButtonClick();
            }
        });
        if (negative != null) {
            builder.setNegativeButton(negative, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (listener != null) listener.negativeButtonClick();
                }
            });
        }
        final AlertDialog dialog = builder.create();
        if (colorRes != 0) {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    // colorRes must name a color resource, or getColor throws
                    // Resources.NotFoundException.
                    int color = dialog.getContext().getResources().getColor(colorRes);
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color);
                    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(color);
                }
            });
        }
        return dialog;
    }

    public static void log(Object from, String msg) {
        // A null sender logs under "Utils". Otherwise the tag is the caller's simple class name,
        // which is empty for anonymous classes.
        Log.d(from == null ? "Utils" : from.getClass().getSimpleName(), msg);
    }

    /** Posts the form off the main thread and hands the answer to the listener on it. */
    public static void makeServiceCall(final Activity activity, final String url, final HashMap<String, String> params,
                                       final ServiceResponseListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String response;
                try {
                    response = post(url, params);
                } catch (Exception e) {
                    Log.d("Utils", "makeServiceCall failed", e);
                    // Any failure becomes null, including a status of 400 or more, which makes
                    // getInputStream throw. The UI step then shows the network alert.
                    response = null;
                }
                final String answer = response;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The listener only ever gets a non-null body, but an empty body still
                        // reaches it.
                        if (answer == null)
                            showIosAlert(activity, "Error", "Please check your network connection and try again.");
                        else
                            listener.onServiceResponse(answer);
                    }
                });
            }
        }).start();
    }

    private static String post(String url, HashMap<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        // Joins URL-encoded UTF-8 key=value pairs with &, in HashMap iteration order. For example,
        // name "a b" and a null x give name=a+b and x=, and a null value is sent as empty.
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Copies in 4096-byte chunks until read reports no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        } finally {
            // Releases the connection whether reading succeeds or throws.
            connection.disconnect();
        }
    }

    /**
     * Any Gson failure, such as malformed JSON, yields null, so callers must check the result.
     */
    public static <T> T getSpecificVo(String json, Class<T> type) {
        try {
            return new Gson().fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }
}
