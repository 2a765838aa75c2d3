/*
 * Shows contact text fetched from the server when the screen opens. onCreate wires the header and
 * footer, then starts DownloadFilesTask. That task fetches JSON off the UI thread, joins three of
 * its keys into one string and stores it in txt. onPostExecute puts txt into the TextView and
 * shows an alert when txt is null.
 */
package com.fenvarix.siggershairdressers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.footer.Footer;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUs extends Activity {

	Context ctx;
	TextView tv;
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact);
        
        ctx = this;
        
        // This view receives the fetched text, which is set only in onPostExecute.
        tv = (TextView) findViewById(R.id.textView2);
        
        Header header = (Header)findViewById(R.id.header);
		header.setActivityAndTitle(this, "CONTACT US");
		
		Footer footer = (Footer)findViewById(R.id.footer);
		footer.setActivity(this);
		
		DownloadFilesTask task = new DownloadFilesTask();
        task.execute();
    }
  
    
    private class DownloadFilesTask extends AsyncTask<Void, Integer, Boolean> 
    {
    	ProgressDialog pd;
        @Override
        protected void onPostExecute(Boolean result) {
        	super.onPostExecute(result);
        	// The dialog closes before the text is set, on success and failure alike.
        	pd.cancel();
        	tv.setText(txt);
        	if (txt == null)
        		Utils.showIosAlert(ContactUs.this, "", getString(R.string.something_went_wrong_text));
        }

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(ContactUs.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		/**
		 * Written in doInBackground and read in onPostExecute. It stays null when a JSONException
		 * is caught.
		 */
		private String txt;
        @Override
        protected Boolean doInBackground(Void... params) {
            String str = ServerMethod.getSourceCode(Globals.CONTACT_US);
            try 
            {
				JSONObject json = new JSONObject(str);
				txt = json.getString("config_contactus") + "\nPhone:" + json.getString("config_phone") + "\nEmail:" + json.getString("config_emailid");
			} 
            catch (JSONException e) 
            {
				e.printStackTrace();
			}
            
			// The Boolean result is not used. onPostExecute decides on txt alone.
			return null;
        }
    }
}
