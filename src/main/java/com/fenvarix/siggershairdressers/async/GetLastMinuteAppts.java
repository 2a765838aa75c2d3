/*
 * Starts from the home screen's last-minute button. A progress dialog shows on the main thread,
 * the GET runs in the background, and parsing and filling the shared list happen back on the main
 * thread, where the next screen is opened. The list is cleared first, so entries from an earlier
 * fetch never survive a new one.
 */
package com.fenvarix.siggershairdressers.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.appointments.AvailableApptList;
import com.fenvarix.siggershairdressers.appointments.AvailableApptObj;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the free last-minute appointments into AvailableApptList.availableApt, stores the list's
 * "lma" id (BookAppt books under it) and opens the list.
 */
public class GetLastMinuteAppts extends AsyncTask<Void, Integer, String> {
	ProgressDialog pd;
	Activity activity;

	public GetLastMinuteAppts(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pd = new CustomProgressDialog(activity);
		pd.setMessage("Loading..");
		pd.show();
	}

	@Override
	protected String doInBackground(Void... arg0) {
		return ServerMethod.getSourceCode(Globals.LASTMIN_APPTS);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		pd.cancel();
		AvailableApptList.availableApt.clear();
		try {
			JSONObject j = new JSONObject(result);
			// The lma id is saved before the array is read, so it is stored even when a later
			// entry fails to parse.
			Globals.savePreferences(activity, "lma", j.getString("lma"));
			JSONArray appts = j.getJSONArray("appts");
			for (int i = 0; i < appts.length(); i++) {
				JSONObject o = appts.getJSONObject(i);
				AvailableApptObj appt = new AvailableApptObj();
				appt.setAppt_id(o.getString("appt_id"));
				appt.setService(o.getString("service"));
				appt.setWith(o.getString("with"));
				appt.setDate(o.getString("date"));
				appt.setTime(o.getString("time"));
				appt.setNotes(o.getString("notes"));
				AvailableApptList.availableApt.add(appt);
			}
		} catch (JSONException e) {
			Utils.showIosAlert(activity, "Error", "Please Try again later");
			return;
		}
		activity.startActivity(new Intent(activity, AvailableApptList.class));
	}
}
