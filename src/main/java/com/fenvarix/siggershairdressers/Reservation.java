package com.fenvarix.siggershairdressers;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.appointments.ApptObj;
import com.fenvarix.siggershairdressers.header.Header;

/**
 * Shows one appointment that the salon has not answered yet.
 */
public class Reservation extends Activity {

	/**
	 * Set by the appointment list before this screen opens.
	 */
	public static ApptObj apptObj;

	/**
	 * Set by the caller. The value 2 shows "Pending" in place of the appointment's own status
	 * text.
	 */
	public static int statusInt;

	/**
	 * Reads the static apptObj straight away, so it must be set before this screen starts or
	 * onCreate throws.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reservation);
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, getIntent().getStringExtra("top_title"));
		((TextView) findViewById(R.id.appt_text)).setText(apptObj.getApptText()
				+ "\n\nStatus : " + (statusInt == 2 ? "Pending" : apptObj.getStatus())
				+ "\n\nNotes : " + apptObj.getAddlInfo());
	}
}
