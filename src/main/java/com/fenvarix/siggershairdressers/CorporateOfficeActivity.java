/*
 * Shows six menu icons, a back control and a home footer, and routes every tap through one
 * onClick. A tap leads to a SpaHome action, back navigation or the account flow. The account flow
 * reads the stored slc_id. If slc_id is non-blank, DownloadAppointments fetches appointments in
 * the background and can open ConfirmAppts, first setting its isMillorBiz flag from appt_type.
 * Otherwise BookLogin opens. account() sets slcidStr before starting the task, and doInBackground
 * sends it.
 */
package com.fenvarix.siggershairdressers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.footer.HomeFooter;
import com.fenvarix.siggershairdressers.integration.BookLogin;
import com.fenvarix.siggershairdressers.integration.ConfirmAppts;
import com.fenvarix.utilslib.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class CorporateOfficeActivity extends Activity implements View.OnClickListener{
	
	HomeFooter homeFooter;
	
	ImageView b1, b2, b3, b4, b5, b6;
	
	View headerBack;
	
	/**
	 * Set by account() before DownloadAppointments starts. It is read in doInBackground.
	 */
	private String slcidStr;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_corporate);


		headerBack = findViewById(R.id.finish);
		
		
		b1 = (ImageView) findViewById(R.id.c_ic1);
		b2 = (ImageView) findViewById(R.id.c_ic2);
		b3 = (ImageView) findViewById(R.id.c_ic3);
		b4 = (ImageView) findViewById(R.id.c_ic4);
		b5 = (ImageView) findViewById(R.id.c_ic5);
		b6 = (ImageView) findViewById(R.id.c_ic6);
		
		homeFooter = (HomeFooter)findViewById(R.id.layoutFooter);
		homeFooter.setActivity(this);
		
		b1.setOnClickListener(this);
		b2.setOnClickListener(this);
		b3.setOnClickListener(this);
		b4.setOnClickListener(this);
		b5.setOnClickListener(this);
		b6.setOnClickListener(this);
		headerBack.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		// The footer's three views get this listener from HomeFooter.setActivity.
		switch (v.getId()) {
			case R.id.c_ic1:{
				SpaHome.contactUs(this);
			}
			break;
			case R.id.c_ic2:{
				SpaHome.aboutUs(this);
			}
			break;
			case R.id.c_ic3:{
				SpaHome.giftCards(this);
			}
			break;
			case R.id.c_ic4:{
			// Unlike the other cases, this call gets no activity, only a title and a value from
			// Globals.
			SpaHome.dyService("Staff", Globals.staff2);			
			}
			break;
			case R.id.c_ic5:{
				SpaHome.dyService("Gallery", Globals.gallery);			
			}
			break;
			case R.id.c_ic6:{
				SpaHome.reviews(this);
			}
			break;
			case R.id.finish:{
				onBackPressed();
			}
			break;
			case R.id.specials:{
				SpaHome.specials(this);
			}
			break;
			case R.id.messages:{
				SpaHome.messages(this);
			}
			break;
			case R.id.myaccount:{
				account();
			}
			break;
		}

	}

	void account()
	{
		// This shared static is set to 1 whichever branch follows.
		Globals.LOGIN_TYPE = 1;
		slcidStr = Globals.loadPreferences(this, "slc_id");
		
		// loadPreferences must return non-null here or trim throws. Because of trim, a stored
		// value of only spaces counts as logged out.
		boolean loggedIn = (slcidStr.trim().length() > 0);
		if(loggedIn)
		{
			DownloadAppointments task = new DownloadAppointments();
			task.execute();	
		}
		else
			openLogin();

	}
	
	void openLogin()
	{
		Intent intent = new Intent(CorporateOfficeActivity.this, BookLogin.class);
		startActivity(intent);
	}
	
	public class DownloadAppointments extends AsyncTask<Void,Integer,String>
	{
		ProgressDialog pd;

		@Override
		protected void onPostExecute(String result) 
		{
			super.onPostExecute(result);
			pd.cancel();

			// An empty reply is taken as a connection failure. result must be non-null, or equals
			// throws.
			if(result.equals(""))
			{
				Utils.showIosAlert(CorporateOfficeActivity.this, "", "Cannot connect to the server. Please try again later.");
				return;
			}
			// A reply without the text "status" anywhere just closes the dialog and does nothing
			// more.
			if(result.contains("status"))
			{
				JSONObject jObj;
				try {
					jObj = new JSONObject(result);

					// Example: "MILL" or "Biz" sets true, since case is ignored, and "spa" sets
					// false. If appt_type is absent, the static flag keeps whatever value it had
					// before.
					if(result.contains("appt_type"))
					{
						String type = jObj.getString("appt_type");
						if(type.equalsIgnoreCase("mill") || type.equalsIgnoreCase("biz"))
							ConfirmAppts.isMillorBiz = true;
						else
							ConfirmAppts.isMillorBiz = false;
					}
					
					// Opened for any reply that parses as JSON and contains "status". The status
					// value itself is never checked.
					Intent stepsScreen = new Intent(CorporateOfficeActivity.this, ConfirmAppts.class);
					startActivity(stepsScreen);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}				

			}//if status
		}


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(CorporateOfficeActivity.this);
			pd.setMessage("Loading..");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... params) 
		{
			ServerMethod method = new ServerMethod();
			String res = method.getSlcAppts(Globals.URL_SLC_APPTS, slcidStr);
			return res;
		}

	}

}
