/*
 * Books one last-minute appointment for the id and list index passed in the Intent. The name,
 * phone and email fields are pre-filled from stored preferences. On submit all three are saved
 * back, then checked in order, and the first failing check shows a toast. If all pass, AddAppt
 * posts them to the server and reads a "msg" field from the JSON reply. On "Data Inserted" the
 * shared list entry is removed and a success dialog closes both this screen and the list.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomDialog;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class BookAppt extends Activity{
	
	Context ct;
	
	String appt_id;
	
	EditText mName, mPhone, mEmailAddress;
	Button mSubmit;
	String name, phone, email;
	
	/**
	 * Index into AvailableApptList.availableApt; if the extra is missing it defaults to 0.
	 */
	int pos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_available_appt);
		ct = this;
        Header header = (Header)findViewById(R.id.header);
        header.setActivityAndTitle(this, "BOOK APPT");
		appt_id = getIntent().getStringExtra("appt_id");
		pos = getIntent().getIntExtra("pos", 0);
		mName = (EditText)findViewById(R.id.name);
		mPhone = (EditText)findViewById(R.id.phone);
		mEmailAddress = (EditText)findViewById(R.id.email);
		mSubmit = (Button)findViewById(R.id.Submit);
		// These preference keys are shared by all three fields, so the last values entered here
		// come back the next time.
		mName.setText(Globals.loadPreferences(ct, "reviewName"));
		mEmailAddress.setText(Globals.loadPreferences(ct, "reviewEmail"));
		mPhone.setText(Globals.loadPreferences(ct, "reviewPhone"));
		mSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				name = mName.getText().toString();
				phone = mPhone.getText().toString();
				email = mEmailAddress.getText().toString();
				// Values are saved before validation, so even rejected input is remembered for the
				// next visit.
				Globals.savePreferences(ct, "reviewEmail", email);
				Globals.savePreferences(ct, "reviewName", name);
				Globals.savePreferences(ct, "reviewPhone", phone);
				// Name is checked first, then phone, then email; only one toast appears, for the
				// first failure, and nothing is sent.
				if(name.trim().length() == 0){
					Toast.makeText(ct, "Please enter name", Toast.LENGTH_SHORT).show();
				}
				else{
					if(phone.trim().length() == 0 || !Globals.isValidMobile(phone)){
						Toast.makeText(ct, "Please enter valid phone number", Toast.LENGTH_SHORT).show();
					}
					else{
						if(email.trim().length() == 0 || !Globals.emailValidate(email)){
							Toast.makeText(ct, "Please enter valid email address", Toast.LENGTH_SHORT).show();
						}
						else{
							// The task reads the name, phone and email fields captured just above,
							// so they must be set before execute.
							new AddAppt().execute();
						}
					}
				}
			}
		});
	}
	
	class AddAppt extends AsyncTask<Void, Integer, String> {
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(BookAppt.this);
			pd.setMessage("Please wait...");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) {
			// The URL is the base constant, then the stored "lma" value, a slash, and the id. For
			// example, with lma "7" and id "42" it ends in "7/42".
			String s = ServerMethod
					.postAddAppt(Globals.ADD_LASTMIN_APT_DYN+
							Globals.loadPreferences(ct, "lma")+"/"+
							appt_id, name, phone, email);
            try {
                // Returns null when the reply is not JSON or has no "msg" string, and
                // onPostExecute treats null as a failure.
                JSONObject jsonObj = new JSONObject(s);
                return jsonObj.getString("msg");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
		}

		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
            pd.dismiss();

            // A null result shows an error and leaves the screen.
            if(result == null) Utils.showIosAlertAndGoBack((Activity) ct, "Error", "Please Try again later");
            else if(result.equalsIgnoreCase("Data Inserted")){
                // Removes the entry at the index passed in, and the list redraws in onResume.
                AvailableApptList.availableApt.remove(pos);
                SuccessBookApptDialog();
			}
            // Any other reply is the server's reason (e.g. already booked), shown as it is.
            else Utils.showIosAlert((Activity) ct, "", result);
		}
	}

    public void SuccessBookApptDialog() {
        String message = "Thank you for booking the appointment. We will contact you to confirm your appointment. If you have any questions please call us  " + SpaHome.phonenumber;
        new CustomDialog(ct).title(Globals.SALON_NAME).message(message)
                .positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
                    @Override
                    public void positiveButtonClick(CustomDialog dialog) {
                        // This screen finishes first, then the list screen via its static
                        // reference, so the user lands on the screen before the list.
                        finish();
                        if (AvailableApptList.ct != null) {
                            ((Activity) AvailableApptList.ct).finish();
                        }
                    }
                }).show();
    }
}
