/*
 * Login screen. The button checks the two fields locally, then a Login task posts them as form
 * values to the login URL while a progress dialog shows. On a true status the task stores the two
 * ids in preferences, toasts the server message and closes the screen. Otherwise it shows the
 * message in an alert. The task reads the values the click handler last stored in the activity's
 * fields.
 */
package com.fenvarix.siggershairdressers.integration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.constants.Keys;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Client login: posts email and password to Globals.URL_LOGIN; on success keeps slc_id and
 * client_id in the preferences and closes.
 */
public class BookLogin extends Activity {

	EditText email, password;
	/**
	 * Written on the UI thread at each click and read by Login.doInBackground on a background
	 * thread.
	 */
	String emailStr, passwordStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_login);

		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "Login");

		email = (EditText) findViewById(R.id.email);
		password = (EditText) findViewById(R.id.password);

		findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the email is trimmed. A password of spaces passes the empty check and is
				// sent as typed.
				emailStr = email.getText().toString().trim();
				passwordStr = password.getText().toString();
				if (emailStr.length() == 0 || passwordStr.length() == 0)
					Utils.showIosAlert(BookLogin.this, "", "Please enter email and password");
				else if (!Globals.emailValidate(emailStr))
					Utils.showIosAlert(BookLogin.this, "", "Please enter valid email address");
				else
					new Login().execute();
			}
		});
	}

	class Login extends AsyncTask<Void, Void, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(BookLogin.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			List<NameValuePair> values = new ArrayList<NameValuePair>(2);
			values.add(new BasicNameValuePair("email", emailStr));
			values.add(new BasicNameValuePair("password", passwordStr));
			return ServerMethod.postData(Globals.URL_LOGIN, values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissing before parsing closes the dialog on every outcome.
			pd.dismiss();
			try {
				// A non-JSON answer, or one missing status, slc_id, client_id or message, throws
				// JSONException and shows the connection alert. Ids saved before the missing field
				// stay saved.
				JSONObject json = new JSONObject(result);
				if (json.getBoolean("status")) {
					Globals.savePreferences(BookLogin.this, Keys.SLC_ID, json.getString("slc_id"));
					Globals.savePreferences(BookLogin.this, Keys.CLIENT_ID, json.getString("client_id"));
					Toast.makeText(BookLogin.this, json.getString("message"), Toast.LENGTH_SHORT).show();
					finish();
				} else
					Utils.showIosAlert(BookLogin.this, "", json.getString("message"));
			} catch (JSONException e) {
				Utils.showIosAlert(BookLogin.this, "", "Cannot connect to the server. Please try again later.");
			}
		}
	}
}
