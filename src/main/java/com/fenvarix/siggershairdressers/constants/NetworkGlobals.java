/*
 * Performs blocking HTTP calls with the Apache client and runs them off the UI thread through an
 * AsyncTask that reports the result as a local broadcast. The task's flag picks the call: 1 for
 * GET, 2 for a form-encoded POST, 3 for postData, and any other value yields an empty string.
 * onPreExecute can show a progress dialog and registers the caller's receiver for the event name.
 * onPostExecute dismisses the dialog and broadcasts the body under that name, so registering in
 * onPreExecute puts the receiver in place before the broadcast.
 */
package com.fenvarix.siggershairdressers.constants;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.utilslib.Utils;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NetworkGlobals {


    /**
     * Returns false when there is no active network or it is not connected. Any connected network
     * returns true, whether roaming or not.
     */
    public static boolean haveInternet(Context ctx) {
        NetworkInfo info = ((ConnectivityManager) ctx
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        if (info == null || !info.isConnected()) {
            return false;
        }
        if (info.isRoaming()) {
            // here is the roaming option you can change it if you want to
            // disable internet while roaming, just return false
            return true;
        }
        return true;
    }

    /**
     * Any exception is logged and leaves the result null, which onPostExecute turns into an error
     * alert.
     */
    public static String performHttpGet(String url) {
        String str = null;
        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            HttpResponse httpResponse = client.execute(get);
            HttpEntity entity = httpResponse.getEntity();
            str = EntityUtils.toString(entity);
        } catch (Exception e) {
            Log.d("[GET REQUEST]", "Network exception", e);
        }
        return str;
    }

    /**
     * Only IOException is caught. In that case the body stays null, and the print lines below
     * still output the URL, the parameters and null.
     */
    public static String postParams(String url, List<NameValuePair> values) {

        HttpClient httpClient = new DefaultHttpClient();
        HttpPost httpPost = new HttpPost(url);
        String str = null;

        try {
            httpPost.setEntity(new UrlEncodedFormEntity(values));
            HttpResponse r = httpClient.execute(httpPost);
            HttpEntity entity = r.getEntity();
            str = EntityUtils.toString(entity);
        } catch (IOException e) {
        }
        System.out.println("lottery: " + url);
        System.out.println("lottery: " + values.toString());

        System.out.println("lottery: " + str);

        return str;
    }

    /**
     * Ignores both arguments and always returns an empty string, so flag 3 broadcasts an empty
     * body without making any network call.
     */
    public static String postData(String url, String postData) {
        return "";
    }

    public static class PerformAsyncTaskProcess extends
            AsyncTask<Void, Void, String> {

        Context ctx;
        ProgressDialog pd;
        String url;
        String postData;
        List<NameValuePair> values;
        int flag;
        String eventName;
        BroadcastReceiver receiver;
        boolean shouldShowProgress;

        public PerformAsyncTaskProcess(int flag, Context ctx, String url,
                                       String postData, List<NameValuePair> values,
                                       String eventName, BroadcastReceiver receiver,
                                       boolean shouldShowProgress) {
            this.flag = flag;
            this.ctx = ctx;
            this.url = url;
            this.postData = postData;
            this.values = values;
            this.shouldShowProgress = shouldShowProgress;
            this.eventName = eventName;
            this.receiver = receiver;
        }

        /**
         * Runs on a background thread. Example: flag 2 with a URL and a pair list posts the pairs
         * as form fields and returns the response body.
         */
        @Override
        protected String doInBackground(Void... arg0) {
            return flag == 1 ? performHttpGet(url)
                    : flag == 2 ? postParams(url, values)
                    : flag == 3 ? postData(url, postData)
                    : "";
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog exists only when shouldShowProgress was true in onPreExecute, and the
            // same flag guards its dismissal here.
            if (shouldShowProgress)
                pd.dismiss();

            // A null result means a GET or POST failed, and ctx must be an Activity for the alert
            // cast. The result is reset to "" so the broadcast below is still sent.
            if (result == null) {
                Utils.showIosAlert((Activity) ctx, "Error",
                        "Please check your network connection and try again.");
                result = "";
            }
            Intent intent = new Intent(eventName);
            // Listeners read the body from the "message" extra, which always ends with two
            // newlines, even when the body is empty.
            intent.putExtra("message", result + "\n\n");
            LocalBroadcastManager.getInstance(ctx)
                    .sendBroadcast(intent);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (shouldShowProgress) {
                pd = new CustomProgressDialog(ctx);
                pd.setMessage("Loading..");
                pd.show();
            }

            // Registration is skipped when the event name is null or empty or the receiver is
            // null. The broadcast in onPostExecute is still sent.
            if (eventName != null && eventName.length() > 0 && receiver != null)
                LocalBroadcastManager.getInstance(ctx)
                        .registerReceiver(
                                receiver,
                                new IntentFilter(eventName));
        }
    }
}
