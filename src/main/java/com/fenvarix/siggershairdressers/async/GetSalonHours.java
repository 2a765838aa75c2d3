/*
 * Fetches the salon's opening hours in the background and stores the server's "config_hours"
 * string in preferences under Keys.SALON_HOURS. onPreExecute shows a progress dialog,
 * doInBackground downloads Globals.HOURS, and onPostExecute parses the reply, saves the value and
 * then cancels the dialog.
 */
package com.fenvarix.siggershairdressers.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.constants.Keys;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSalonHours extends AsyncTask<Void, Integer, String> {
	ProgressDialog pd;
	Activity activity;

	public GetSalonHours(Activity activity) {
		this.activity = activity;
	}

	@Override
	protected void onPostExecute(String result) {
		try {
			JSONObject j = new JSONObject(result);
			Globals.savePreferences(activity, Keys.SALON_HOURS,
					j.getString("config_hours"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		super.onPostExecute(result);
		// Runs after a failed parse as well, so the dialog still closes; pd is assigned in
		// onPreExecute, which runs before this method.
		pd.cancel();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pd = new CustomProgressDialog(activity);
		pd.setMessage("Loading..");
		if (!activity.isFinishing()) {
			pd.show();
		}
	}

	@Override
	protected String doInBackground(Void... arg0) {
		String result = ServerMethod.getSourceCode(Globals.HOURS);
		return result;
	}
}
