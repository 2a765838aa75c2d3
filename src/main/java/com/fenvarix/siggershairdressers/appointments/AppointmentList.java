/*
 * Loads the user's appointments from the server, shows them in a list and opens a detail screen
 * for the tapped row. A static flag set by the caller makes onCreate show a notice, and that
 * notice's OK button starts the first DownloadFilesTask and registers a local-broadcast receiver
 * for reloads. Each download clears apptList in onPreExecute and fills it with parseJSON on the
 * worker thread. onPostExecute then either builds the screen through initAfterLoad or, once
 * refreshList is set, only attaches a new ListBaseAdapter. Returning from a detail screen sets
 * refreshList and downloads again.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.Reservation;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.constants.Keys;
import com.fenvarix.siggershairdressers.customviews.CustomDialog;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.interfaces.CustomDialogButtonClicksListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppointmentList extends Activity {
    /**
     * Shared by every getView call, so it points at the holder of whichever row was bound last.
     */
    ViewHolder holder;
    ListBaseAdapter flb;
    List<ApptObj> apptList;
    /**
     * Last array element read by parseJSON, reassigned on each loop pass.
     */
    JSONObject obj;
    JSONArray array;
    /**
     * Set only when a load finds no appointments; onPostExecute dismisses it if a reload finishes
     * while it is showing.
     */
    CustomDialog customDialog;

    /**
     * Callers set this to 1 before starting the screen, and onCreate resets it to 0 once the
     * notice is shown. A later onCreate with 0 neither shows the notice nor starts a download.
     */
    public static int shouldShowAlert;
    /**
     * False for the first load, so onPostExecute inflates the layout; onActivityResult sets it so
     * that later loads only swap the adapter.
     */
    boolean refreshList;

    TextView tvtitle, tvcontent;
    ImageButton b1, b2, b3, b4;
    List<String> times = new ArrayList<String>();
    ListView lv;
    BroadcastReceiver reloadReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A detached ListView, so that the first onPreExecute can call lv.setAdapter(null) before
        // initAfterLoad has inflated the real list.
        lv = new ListView(this);
        apptList = new ArrayList<>();
        refreshList = false;

        if (shouldShowAlert == 1) {

            Utils.generateIosDialog(AppointmentList.this, "", "Please Note: Only appointments that are made through your mobile device will be shown - appointments made directly with the salon will not be listed.",
                    "OK", null, new CustomDialogButtonClicksListener() {
                        @Override
                        public void positiveButtonClick() {
                            new DownloadFilesTask().execute();
                            // Any local broadcast whose action is this class's canonical name
                            // triggers a reload; the receiver is unregistered in onDestroy.
                            LocalBroadcastManager.getInstance(AppointmentList.this)
                                    .registerReceiver(reloadReceiver = new BroadcastReceiver() {
                                                          @Override
                                                          public void onReceive(Context context, Intent intent) {
                                                              Utils.log(this, "AppointmentList :: onReceive()");
                                                              new DownloadFilesTask().execute();
                                                          }
                                                      },
                                            new IntentFilter(AppointmentList.class.getCanonicalName())
                                    );
                        }

                        @Override
                        public void negativeButtonClick() {

                        }
                    }
                    , R.color.black).show();
            shouldShowAlert = 0;

        }

    }

    /**
     * Appends one ApptObj per array element, in server order. getString throws when a key is
     * missing, so a malformed element ends parsing there and keeps the rows already appended; the
     * exception is only printed.
     */
    void parseJSON(String resp) {

        try {

            JSONArray array = new JSONArray(resp);
            for (int i = 0; i < array.length(); i++) {
                obj = array.getJSONObject(i);
                ApptObj appt = new ApptObj();
                appt.setApptId(obj.getString("appointment_id"));
                appt.setName(obj.getString("user_name"));
                appt.setEmail(obj.getString("user_email"));
                appt.setPhone(obj.getString("user_phone"));
                appt.setService(obj.getString("user_service"));
                appt.setApptDate(obj.getString("user_appoinment_date"));

                appt.setApptText(obj.getString("user_appoinment_text"));
                appt.setAddlInfo(obj.getString("user_info"));
                appt.setDeviceId(obj.getString("user_device_id"));
                appt.setStatus(obj.getString("status_reservation"));
                appt.setServiceProviders(obj.getString("service_providers"));
                appt.setRecommendations(obj.getString("recommendations"));
                appt.setRecommendationNotes(obj.getString("appointment_recommended_notes"));
                appt.setResponse(obj.getString("response"));
                appt.setImage(obj.getString("image"));
                // The numeric code comes from status_reservation, not from the "status" key
                // checked below.
                appt.setStatusInt(getStatusInt(appt.getStatus()));

                // With integration off every row is kept. Otherwise a row whose "status" is
                // Confirmed or Cancelled in any letter case is skipped, e.g. "CONFIRMED" is
                // dropped and "New" is kept.
                if (Globals.IS_INTEGRATION_ENABLED == 0)
                    apptList.add(appt);
                else {
                    if (!(obj.getString("status").equalsIgnoreCase("Confirmed") ||
                            obj.getString("status").equalsIgnoreCase("Cancelled")))
                        apptList.add(appt);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Maps status_reservation to the code that the click handler branches on. The match is case
     * sensitive, so "new" or any unknown text gives 1; "Cancelled" gives 3 and "Responded" gives
     * 6.
     */
    int getStatusInt(String status) {

        if (status.equals("New"))
            return 2;

        else if (status.equals("Confirmed"))
            return 4;
        else if (status.equals("Cancelled"))
            return 3;
        else if (status.equals("Recommended"))
            return 5;
        else if (status.equals("Responded"))
            return 6;

        else
            return 1;
    }

    void initAfterLoad() {
        // Replaces the whole content view, so on a later call the earlier list and its listener
        // are gone and lv has to be looked up again.
        setContentView(R.layout.custom_list_view);
        Header header = (Header) findViewById(R.id.header);
        header.setActivityAndTitle(this, "My Pending Appts");
        flb = new ListBaseAdapter(this);
        // An empty result shows a dialog whose only button closes the screen; lv then keeps the
        // detached ListView from onCreate.
        if (apptList.size() == 0) {
            customDialog = new CustomDialog(this).message("No Appointments found")
                    .positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
                        @Override
                        public void positiveButtonClick(CustomDialog customDialog) {
                            AppointmentList.this.finish();
                        }
                    });
            customDialog.show();
        } else {
            lv = (ListView) findViewById(R.id.androidlist);
            lv.setAdapter(flb);


            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

                    // arg2 is the row position, which equals the apptList index because getCount
                    // reads the same list.
                    ApptObj o = apptList.get(arg2);

                    Intent it = null;

                    // Code 2 (status "New") opens Reservation and every other code opens ApptInfo.
                    // The chosen appointment travels in static fields of the target class rather
                    // than in the Intent, so those fields must be set before
                    // startActivityForResult.
                    if (o.getStatusInt() == 2) {
                        it = new Intent(AppointmentList.this, Reservation.class);
                        Reservation.apptObj = o;
                        Reservation.statusInt = o.getStatusInt();
                        it.putExtra("top_title", "Pending Appointments");

                    } else {
                        it = new Intent(AppointmentList.this, ApptInfo.class);
                        ApptInfo.apptObj = o;
                        Reservation.statusInt = o.getStatusInt();
                        Globals.log(this, "Reservation.statusInt : " + Reservation.statusInt);
                    }

                    // onActivityResult reloads the list on this request code.
                    startActivityForResult(it, Keys.REQUEST_APPT_REFRESH);
                }
            });

        }

    }

    static class ViewHolder {
        TextView text;
        TextView date;
        TextView status;
        TextView desc;
    }


    public class ListBaseAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        int pos;


        public ListBaseAdapter(Context context) {
            // Cache the LayoutInflater to avoid asking for a new one each time.
            mInflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return apptList.size();
        }

        /**
         * Because this is not the ApptObj, the click handler indexes apptList itself.
         */
        public Object getItem(int position) {
            // Return the item's position for the "actual item" when asked for
            // the "object".
            return position;
        }


        public long getItemId(int position) {
            // Use the array position as a unique id.
            return position;
        }

        // Make a view to hold each row.
        public View getView(int position, View convertView, ViewGroup parent) {
            // A ViewHolder keeps references to children views to avoid unnecessary
            // calls
            // to findViewById() on each row.

            pos = position;
            // When convertView is not null, we can reuse it directly, there
            // is no
            // need
            // to reinflate it. We only inflate a new View when the convertView
            // supplied
            // by ListView is null.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.custom_row, null);

                // Creates a ViewHolder and store references to the four children
                // views
                // we
                // want to bind data to.
                holder = new ViewHolder();
                holder.text = (TextView) convertView.findViewById(R.id.make);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                holder.status = (TextView) convertView.findViewById(R.id.status);
                holder.desc = (TextView) convertView.findViewById(R.id.desc);
                convertView.setTag(holder);
            } else {
                // Get the ViewHolder back to get fast access to the TextViews.
                holder = (ViewHolder) convertView.getTag();
            }

            // Bind the data of this position, also on recycled rows.
            try {
                // If a call here throws, for example on a null service text, the row keeps
                // whatever texts it already had, which may come from a recycled row.
                ApptObj obj = apptList.get(position);
                // Runs of two or more '#' collapse to one, then '#', '~' and ';' each become a
                // blank line. Example: "Cut##~Color" turns into "Cut#~Color", then "Cut;;Color",
                // and finally "Cut\n\n\n\nColor".
                holder.text.setText(obj.getService().replaceAll("(#)\\1{1,}", "$1").replace("#", ";").replace("~", ";").replace(";", "\n\n"));
                holder.date.setText(obj.getApptDate());

                holder.status.setText(obj.getStatus());

                holder.desc.setText(obj.getServiceProviders());

                // status_reservation "New" is shown as Pending and overrides the text set above;
                // any other status is shown as received.
                if (obj.status.equals("New"))
                    holder.status.setText("Pending");
            } catch (Exception e) {


            }

            return convertView;
        }


    }


    /**
     * Runs one load cycle. An AsyncTask executes only once, so every reload creates a new
     * instance.
     */
    private class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean> {

        ProgressDialog pd;

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            // pd was created in onPreExecute, so it is never null here.
            pd.cancel();
            if (customDialog != null)
                customDialog.dismiss();

            System.out.println("refreshList : " + refreshList);

            // refreshList decides between swapping the adapter on the existing layout and building
            // the whole screen with initAfterLoad.
            if (refreshList) {

                flb = new ListBaseAdapter(AppointmentList.this);
                lv = (ListView) findViewById(R.id.androidlist);
                lv.setAdapter(flb);

            } else
                initAfterLoad();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clears on the UI thread before the download so a reload does not append duplicates.
            // The list lets go of its adapter first, as apptList changes under it until
            // onPostExecute attaches a fresh one.
            lv.setAdapter(null);
            apptList.clear();
            pd = new CustomProgressDialog(AppointmentList.this);
            pd.setCancelable(false);
            pd.setMessage("Loading appointments...");
            pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {

            ServerMethod s = new ServerMethod();
            // The URL is APPT_LIST_DYN, followed by the stored "apptid" preference and a trailing
            // slash.
            String resp = s.getAppointmentsList(Globals.APPT_LIST_DYN + Globals.loadPreferences(AppointmentList.this, "apptid") + "/");
            // Fills apptList from this worker thread; no adapter reads it until onPostExecute
            // attaches one.
            parseJSON(resp);
            // onPostExecute ignores this result.
            return null;
        }


    }

    <T> T parseJSON(String in, Class<T> t) {
        // Builds a new Gson on each call and maps the text in onto an instance of t.
        return new Gson().fromJson(in, t);
    }

    /**
     * The OK button closes the screen only when exit is 1; any other value just dismisses the
     * dialog.
     */
    void showAlertAndExit(String msg, final int exit) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (exit == 1)
                    AppointmentList.this.finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    void showAlert(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        builder.setCancelable(false);
        builder.setNeutralButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK starts a full new download instead of only closing the dialog.
                new DownloadFilesTask().execute();

            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // reloadReceiver is assigned only after the notice's OK was pressed, so this check covers
        // screens where it was never registered.
        if (reloadReceiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(reloadReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result from this request, whatever the resultCode, reloads the list in place.
        if (requestCode == Keys.REQUEST_APPT_REFRESH) {
            // Set before the task starts, so its onPostExecute swaps the adapter instead of
            // inflating the layout again.
            refreshList = true;
            new DownloadFilesTask().execute();

        }

    }


}
