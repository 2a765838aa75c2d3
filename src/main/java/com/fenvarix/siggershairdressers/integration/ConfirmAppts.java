/*
 * Lists the client's appointments. onCreate starts LoadAppts with the slc id from Globals, and its
 * background step fetches the list from the appointments URL. onPostExecute turns each JSON entry
 * into a two-line row and fills the ListView.
 */
package com.fenvarix.siggershairdressers.integration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The logged-in client's appointments from Globals.URL_SLC_APPTS.
 */
public class ConfirmAppts extends Activity {

	public static boolean isMillorBiz;

	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_appts);

		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "My Appointments");

		list = (ListView) findViewById(R.id.appts);
		new LoadAppts().execute(Globals.getSlcId(this));
	}

	class LoadAppts extends AsyncTask<String, Void, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ConfirmAppts.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(String... slcId) {
			return new ServerMethod().getSlcAppts(Globals.URL_SLC_APPTS, slcId[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			ArrayList<String> rows = new ArrayList<String>();
			try {
				JSONObject json = new JSONObject(result);
				JSONArray appts = json.getJSONArray("appointments");
				// Each row is the service, a line break, then date and time joined by a space,
				// then " with " and the provider.
				for (int i = 0; i < appts.length(); i++) {
					JSONObject a = appts.getJSONObject(i);
					rows.add(a.getString("service") + "\n" + a.getString("date") + " " + a.getString("time")
							+ " with " + a.getString("provider"));
				}
				// The empty-list alert uses the server's message when one is present, otherwise a
				// default text.
				if (rows.isEmpty())
					Utils.showIosAlert(ConfirmAppts.this, "", json.optString("message", "You have no appointments."));
			} catch (JSONException e) {
				Utils.showIosAlert(ConfirmAppts.this, "", "Cannot connect to the server. Please try again later.");
			}
			// Set on every outcome, so even after an error the list gets an adapter, empty or
			// partly filled.
			list.setAdapter(new ArrayAdapter<String>(ConfirmAppts.this, android.R.layout.simple_list_item_1, rows));
		}
	}
}
