/*
 * Collects a name, email, subject and message, checks them on the UI thread, then posts them to
 * the server in a background task and reports the outcome. On each Send tap, the click handler
 * copies the four fields into member strings and only then starts SendSuggestion. doInBackground
 * reads those strings, so that copy must happen first. A progress dialog stays up from
 * onPreExecute until onPostExecute dismisses it.
 */
package com.fenvarix.siggershairdressers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;
import com.fenvarix.utilslib.pojos.NormalResponseVo;

public class ContactForm extends Activity {

	/**
	 * These hold the inputs captured on the latest Send tap. SendSuggestion reads them off the UI
	 * thread.
	 */
	String nameStr, emailStr, subjectStr, messageStr;
	Button send;
	EditText name, email, subject, message;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_form);
		
		// Right after the layout is set no view may have focus yet, and then no keyboard is open.
		if (ContactForm.this.getCurrentFocus() != null)
		((InputMethodManager)ContactForm.this.getSystemService(ContactForm.this.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ContactForm.this.getCurrentFocus().getWindowToken(), 0);
		
		Header header = (Header)findViewById(R.id.header);
		header.setActivityAndTitle(this, "Suggestions");
				
		
		name=(EditText) findViewById(R.id.name);
		email=(EditText) findViewById(R.id.email);
		subject=(EditText) findViewById(R.id.subject);
		message=(EditText) findViewById(R.id.message);
		send=(Button) findViewById(R.id.send);
		
		send.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) {

				nameStr = name.getText().toString();
				emailStr = email.getText().toString();
				subjectStr = subject.getText().toString();
				messageStr = message.getText().toString();
				
				// Only length is tested, so a field holding just spaces counts as filled. The
				// first rule that fails shows its toast, and no request is sent.
				if( !(nameStr.length() > 0 && emailStr.length() > 0 && subjectStr.length() > 0 && messageStr.length() > 0) )
				{
					Toast.makeText(ContactForm.this, "Please enter all details", Toast.LENGTH_SHORT).show();
				}
				else
				if( !Globals.emailValidate(emailStr) )
				{
					Toast.makeText(ContactForm.this, "Please enter valid email address", Toast.LENGTH_SHORT).show();
				}
				else
				{
					// An AsyncTask instance can execute only once, so each valid tap builds a
					// fresh one.
					SendSuggestion task = new SendSuggestion();
					task.execute();
				}
			}
			
		});
	}
	
	/**
	 * Sends the captured fields in the background and turns the raw server reply, passed as a
	 * String, into an alert.
	 */
	class SendSuggestion extends AsyncTask<Void,String,String>
	{
		ProgressDialog pd;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactForm.this);
			pd.setMessage("Sending..");
			pd.show();
		}
		
		@Override
		protected String doInBackground(Void... params) {
			
			// The fourth argument is always an empty string. The other values are the member
			// strings set in onClick.
			String res = ServerMethod.contactForm(Globals.CONTACT_FORM, nameStr, emailStr ,"", subjectStr, messageStr);
			
			return res;
		}
		
		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			// The dialog is dismissed before the reply is parsed, so it closes on every outcome.
			pd.dismiss();
			// Thanks only when the server took the suggestion; else its reason, or the network alert.
			NormalResponseVo vo = Globals.getSpecificVo(result, NormalResponseVo.class);
			if (vo != null && vo.getStatus())
				Utils.showIosAlertAndGoBack(ContactForm.this, "Thank you!", "Your message has been sent successfully.");
			else
				Utils.showIosAlert(ContactForm.this, "Error", vo == null ? "Please check your network connection and try again." : vo.getMessage());
		}
		
	}
	
	
}
