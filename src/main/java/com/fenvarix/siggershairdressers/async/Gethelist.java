/*
 * Loads the relations linked to the stored slc_id and rebuilds two shared lists in Globals from
 * them. doInBackground posts that id to Globals.URL_RELATIONS + Globals.SALON_ID. onPostExecute
 * clears both lists, fills them from the "relations" array, and opens Globals.selectMembers when
 * any entry was added. A false "status" sends the user to Globals.bookOnline instead, and
 * unparseable JSON shows an error alert.
 */
package com.fenvarix.siggershairdressers.async;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.constants.SocialModel;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gethelist extends AsyncTask<Void, Void, String> {
	Context context;
	private boolean toLoadOnlineBok;
	ProgressDialog pd;

	public Gethelist(Context context, boolean toLoadOnlineBok) {
		this.context = context;
		this.toLoadOnlineBok = toLoadOnlineBok;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		try {
			pd.dismiss();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared before parsing so that a failed or empty response leaves no stale members from
		// an earlier run.
		Globals.relationsMemberList.clear();
		Globals.relationsMemberListName.clear();
		try {
			JSONObject object = new JSONObject(result);
			if (object.getBoolean("status")) {
				JSONArray relationsArray = object.getJSONArray("relations");
				for (int i = 0; i < relationsArray.length(); i++) {
					JSONObject relationObject = relationsArray.getJSONObject(i);
					SocialModel model = new SocialModel();
					// Both ids are joined with "@#@": slc_id "12" and client_id "7" give "12@#@7".
					// This is stored as the url of the first model and as the slcClientId of the
					// second.
					String slcClientId = relationObject.getString("slc_id")
							+ "@#@"
							+ relationObject.getString("client_id");
					String title = relationObject.getString("name");
					model.setTitle(title);
					model.setUrl(slcClientId);
					Globals.relationsMemberList.add(model);

					SocialModel nameModel = new SocialModel();
					nameModel.setTitle(title);
					nameModel.setSlcClientId(slcClientId);

					// Gives url "true" to the entry whose client_id and slc_id both match the
					// current booking ids, and "false" to every other entry.
					if (relationObject.getString("client_id").equals(
							Globals.Book_CLIENT_ID)
							&& relationObject.getString("slc_id").equals(
									Globals.Book_SLC_ID)) {
						nameModel.setUrl("true");
					} else {
						nameModel.setUrl("false");
					}

					Globals.relationsMemberListName.add(nameModel);
				}
				// When status is true but the array is empty, nothing further happens after the
				// lists are cleared.
				if (Globals.relationsMemberList.size() > 0) {
					Globals.selectMembers(context, object.getString("title"),
							toLoadOnlineBok);
				}
			} else {
				Globals.bookOnline(context);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// The cast requires the context passed to the constructor to be an Activity.
			Utils.showIosAlert((Activity) context, "", context.getString(R.string.something_went_wrong_text));
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		pd = new ProgressDialog(context);
		pd.setMessage("Loading...");
		pd.setCancelable(false);
		try {
			pd.show();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

	@Override
	protected String doInBackground(Void... arg0) {
		List<NameValuePair> httpPost = new ArrayList<NameValuePair>(1);
		httpPost.add(new BasicNameValuePair("slc_id", Globals
				.loadPreferences(context, "slc_id")));
		String data = ServerMethod.postData(
				Globals.URL_RELATIONS + Globals.SALON_ID,
				httpPost);
		Globals.log(context, " Keys.SLC_ID ::slc_id");
		Log.d("VRV", "data           " + data);
		return data;
	}
}
