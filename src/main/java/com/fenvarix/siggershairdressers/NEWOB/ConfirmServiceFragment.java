/*
 * Shows the final list of slots and sends it to the server as one booking when the confirm button
 * is tapped. onResume pulls the slot list as JSON from the host MianOBPageIndicatorActivity,
 * updates the host's cart and step, and fills the adapter. booknow then turns that list into
 * comma-joined request fields and a readable provider list, and runs Book. Book posts the fields
 * in the background. On a true status it opens FinalConfirm with the list and names and finishes
 * the host; otherwise it shows the server's message or a generic error.
 */
package com.fenvarix.siggershairdressers.NEWOB;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fenvarix.siggershairdressers.NEWOB.pojo.Slot;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.databinding.FragmentConfirmAppointmentsBinding;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.pojos.NormalResponseVo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ConfirmServiceFragment extends Fragment {
    FragmentConfirmAppointmentsBinding fragmentConfirmAppointmentsBinding;
    ConfirmServiceListAdapter confirmServiceListAdapter;
    /**
     * Replaced in each onResume from the host's JSON, so booknow reads whatever was loaded last.
     */
    List<Slot> openingList = new ArrayList<>();
    public static String TAG = "ConfirmServiceFragment";
    Context ctx;
    String clientId = "";
    String slcID = "";
    String providerNames = "";
    /**
     * Built on the main thread by booknow and read by Book in the background. It is cleared at the
     * start of each booknow.
     */
    List<NameValuePair> postValues = new ArrayList<>();
    /**
     * Distinct employee names in first-seen order, later joined into providerNames.
     */
    ArrayList<String> providers_name = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentConfirmAppointmentsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_confirm_appointments, container, false);
        // ctx is the host activity, and Book uses it for its dialog and for the alerts that cast
        // it to Activity.
        ctx = getActivity();
        fragmentConfirmAppointmentsBinding.rvConfirm.setLayoutManager(new LinearLayoutManager(getContext()));
        confirmServiceListAdapter = new ConfirmServiceListAdapter(getContext());
        fragmentConfirmAppointmentsBinding.rvConfirm.setAdapter(confirmServiceListAdapter);
        clientId = Globals.loadPreferences(getContext(), "client_id");
        slcID = Globals.loadPreferences(getContext(), "slc_id");
        fragmentConfirmAppointmentsBinding.btnConfirmAppointment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                booknow();
            }
        });
        return fragmentConfirmAppointmentsBinding.getRoot();
    }


    /**
     * Each field lists one value per slot in list order, so the values in service_id, employee_id,
     * start_time and end_time line up by position. Example: slots with ids 5 and 7 give service_id
     * "5,7". An empty list still sends the request, with these fields empty.
     */
    void booknow() {

        postValues.clear();
        providers_name.clear();
        providerNames = "";
        String service_id = "";
        String start_time = "";
        String end_time = "";
        String employee_id = "";
        String parent_ids = "";
        for (int i = 0; i < openingList.size(); i++) {
            if (i == 0) {
                service_id = service_id + openingList.get(i).serviceId;
                employee_id = employee_id + openingList.get(i).employeeId;
                start_time = start_time + openingList.get(i).startTime;
                end_time = end_time + openingList.get(i).endTime;
                providers_name.add(openingList.get(i).employeeName);
                parent_ids = parent_ids + "0";

            } else {
                service_id = service_id + "," + openingList.get(i).serviceId;
                employee_id = employee_id + "," + openingList.get(i).employeeId;
                start_time = start_time + "," + openingList.get(i).startTime;
                end_time = end_time + "," + openingList.get(i).endTime;
                // Example: names A, B, A give [A, B].
                if (!providers_name.contains(openingList.get(i).employeeName)) {
                    providers_name.add(openingList.get(i).employeeName);
                }
                parent_ids = parent_ids + ",0";
            }
        }

        // Joins the names with commas and puts "and" before the last: one name gives "A", two give
        // "A and B", three give "A, B and C".
        for (int i = 0; i < providers_name.size(); i++) {
            if (i == 0) {
                providerNames = providerNames + providers_name.get(i);
            } else if (i == (providers_name.size() - 1)) {
                providerNames = providerNames + " and " + providers_name.get(i);
            } else {
                providerNames = providerNames + ", " + providers_name.get(i);
            }

        }
        // Seven fields in all, and Notes is always sent empty.
        postValues.add(new BasicNameValuePair("salon_id", Globals.getSalonId()));

        postValues.add(new BasicNameValuePair("service_id", service_id));
        postValues.add(new BasicNameValuePair("client_id", Globals.getClientId(ctx)));
        postValues.add(new BasicNameValuePair("start_time", start_time));
        postValues.add(new BasicNameValuePair("employee_id", employee_id));
        postValues.add(new BasicNameValuePair("end_time", end_time));
        postValues.add(new BasicNameValuePair("Notes", ""));


        System.out.println("book confirm: " + postValues.toString());
        Log.d(TAG, "booknow: "+providerNames);
        // Book reads postValues and providerNames, so both are set before execute.
        new Book().execute();
    }

    class Book extends AsyncTask<Void, String, String> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new ProgressDialog(ctx);
            pd.setMessage("Booking...");
            pd.show();

        }

        @Override
        protected String doInBackground(Void... params) {
            // Uses the shared postValues that booknow built.
            String jsonStr = ServerMethod.bookAppt(Globals.NEW_OB_CONFIRM_APPOINTMENT, postValues);

            Log.v("booktag", "book appt response: " + jsonStr);
            return jsonStr;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The screen may have gone (left or rotated) while the request ran; the booking
            // stands, and nothing is shown on a screen that is no longer there.
            if (!isAdded()) return;
            pd.dismiss();
            System.out.println("book online: " + result);
            // A null vo means the response could not be read, such as after a failed call, and
            // that case shows the generic error text.
            NormalResponseVo vo = Globals.getSpecificVo(result, NormalResponseVo.class);
            if (vo != null) {
                if (vo.getStatus()) {

                    // FinalConfirm gets the booked list and the joined names. Finishing the host
                    // removes it from the back stack, so Back does not return to the booking
                    // steps.
                    startActivity(new Intent(getActivity(), FinalConfirm.class).putExtra("provider_list", new Gson().toJson(openingList)).putExtra("provider_names", providerNames));
                    getActivity().finish();
                } else {
                    // The server's own message is shown when the status is false.
                    Utils.showIosAlert((Activity) ctx, "", vo.getMessage());
                }
            } else {
                Utils.showIosAlert((Activity) ctx, "", getString(R.string.something_went_wrong_text));
            }

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Type type = new TypeToken<List<Slot>>() {
        }.getType();
        // The host must be MianOBPageIndicatorActivity. Its list arrives as JSON and may parse to
        // null, which the check below handles.
        openingList = new Gson().fromJson(((MianOBPageIndicatorActivity) (getActivity())).getOpeningList(), type);
        Globals.log(this, "new Gson().toJson(openingList) : " + new Gson().toJson(openingList));
        // A non-empty list sends the host the cart JSON and count and moves it to step 5.
        if (openingList != null && openingList.size() > 0) {
            Log.d(TAG, "onResume:NONULL" + " " + openingList.size());
            ((MianOBPageIndicatorActivity) (getActivity())).gotocart(new Gson().toJson(openingList));
            ((MianOBPageIndicatorActivity) (getActivity())).setCart(openingList.size());

            ((MianOBPageIndicatorActivity) (getActivity())).stepthestep(5);

        } else {

            // An empty or missing list becomes an empty list, so the adapter and booknow get a
            // list rather than null. The host then goes to step 1 and popback(2) runs.
            openingList = new ArrayList<>();
            Log.d(TAG, "onResume:NULL" + " " + openingList.size());
            ((MianOBPageIndicatorActivity) (getActivity())).gotocart(new Gson().toJson(openingList));
            ((MianOBPageIndicatorActivity) (getActivity())).setCart(openingList.size());
            ((MianOBPageIndicatorActivity) (getActivity())).stepthestep(1);
            ((MianOBPageIndicatorActivity) (getActivity())).popback(2);
        }
        confirmServiceListAdapter.setOpeningList(openingList);
        confirmServiceListAdapter.notifyDataSetChanged();
    }
}
