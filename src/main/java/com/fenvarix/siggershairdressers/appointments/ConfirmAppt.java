/*
 * Shows an appointment reminder message, passed in the Intent, with "Tap here for more details"
 * swapped for Yes/No instructions. Yes and No set confirm to "1" or "0" and start Confirm_Appt.
 * The task takes an id and a token from the comma-separated "values" extra, POSTs to the confirm
 * URL, and reads the body with generateString. The call row hands off to Call. A request that
 * throws or gets a status of 400 or above leaves response null, which shows a failure alert;
 * otherwise a thank-you alert closes the screen.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.Call;
import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

public class ConfirmAppt extends Activity{
	
	Context ctx;
	
	/**
	 * confirm is set by the Yes or No handler just before the task starts, and the task reads it
	 * when it builds the URL.
	 */
	String content, values, confirm;
	
	LinearLayout call;
	
	TextView mNo, mYes, mMessage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_appt);
		ctx = this;
        Header header = (Header)findViewById(R.id.header);
        header.setActivityAndTitle(this, "CONFIRM APPT");
		Intent i = getIntent();
		content = i.getStringExtra("message");
		// Only the exact phrase is replaced; a message without it is shown unchanged.
		content = content.replace("Tap here for more details", "Click Yes if you are coming, or No if you can't.");
		values = i.getStringExtra("values");
		call = (LinearLayout)findViewById(R.id.capCall);
		mNo = (TextView)findViewById(R.id.capNo);
		mYes = (TextView)findViewById(R.id.capYes);
		mMessage = (TextView)findViewById(R.id.capText);
		mMessage.setText(content);
		mNo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// "0" means not coming and "1" means coming; the value becomes the last part of
				// the request path.
				confirm = "0";
				new Confirm_Appt().execute();
			}
		});
		
		mYes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				confirm = "1";
				new Confirm_Appt().execute();
			}
		});
		
		call.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                Call c = new Call();
                c.call(ctx);
			}
		});
		
	}
	
	/**
	 * Reads the stream line by line and appends "\n" after each line, so non-empty output always
	 * ends with a newline. If reading fails, it keeps what was read so far. The stream is closed
	 * in either case.
	 */
	public static String generateString(InputStream stream) {

        InputStreamReader reader = new InputStreamReader(stream);
        BufferedReader bufferedReader = new BufferedReader(reader);
        StringBuilder result = new StringBuilder();

        String line;
           try {
               while ((line = bufferedReader.readLine()) != null) {
                   result.append(line + "\n");
               }
           } catch (IOException e) {
               e.printStackTrace();
           }
           try {
               stream.close();
           } catch (IOException e) {
               e.printStackTrace();
           }

        return result.toString();


    }
	
/**
 * Sends the confirmation; the thank-you alert shows only when the server answered it.
 */
class Confirm_Appt extends AsyncTask<Void, Void, Void>{
        ProgressDialog pd;
        
        /**
         * Stays null unless a reply with status below 400 was read in full, and onPostExecute
         * decides on this alone.
         */
        String response;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = new CustomProgressDialog(ConfirmAppt.this);
            pd.setMessage("Loading..");
            pd.show();
            
        }

        @Override
        protected Void doInBackground(Void... arg0) {
        	
        	// values is a comma-separated list; the second and third entries form the request path
        	String[] val  = values.split(",");
        	// values needs at least three entries. For example, "a,17,xyz" gives id "17" and token
        	// "xyz", and with confirm "1" the URL ends in "17/xyz/1/".
        	String id = val[1];
        	String token = val[2];
        	HttpClient httpclient = new DefaultHttpClient();
            HttpPost httppost = new HttpPost(Globals.Confirm_APT +id+"/"+ token+"/"+confirm+"/");

		    Log.d("Trying to send", "Trying to send data");
            
              try {
            	  
                HttpResponse httpResponse = httpclient.execute(httppost);
                InputStream is = httpResponse.getEntity().getContent();
                // The body is read and logged before the status is checked, so error replies are
                // logged too.
                response = generateString(is);
                Log.d("Server response", response);
                // A server error is a failed request too.
                if (httpResponse.getStatusLine().getStatusCode() >= 400) response = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs after the try block whether the request worked or not.
            httpclient.getConnectionManager().shutdown();
			return null;
            
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            pd.cancel();
            if (response == null)
                Utils.showIosAlert(ConfirmAppt.this, "Appointment Status", getString(R.string.something_went_wrong_text));
            else
                Utils.showIosAlertAndGoBack(ConfirmAppt.this, "Appointment Status", "Thank you for your confirmation!");

            }

        }
}
