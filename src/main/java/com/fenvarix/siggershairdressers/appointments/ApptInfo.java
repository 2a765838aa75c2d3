package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.header.Header;

import java.util.ArrayList;

/**
 * Shows an answered appointment and the items the salon recommends with it; a tap checks an item.
 */
public class ApptInfo extends Activity {

	/**
	 * Set by the appointment list before this screen opens.
	 */
	public static ApptObj apptObj;

	/**
	 * The adapter's rows; it writes their check state here.
	 */
	public static ArrayList<RecomBean> recomitemsList = new ArrayList<RecomBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apptinfo);
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "APPT INFO");
		((TextView) findViewById(R.id.appt_text)).setText(apptObj.getApptText()
				+ "\n\nStatus : " + apptObj.getStatus()
				+ "\n\nYour Response : " + apptObj.getResponse()
				+ "\n\nRecommendation Notes : " + apptObj.getRecommendationNotes());
		// A fresh list on each create, so items from an earlier appointment do not carry over. The
		// adapter gets this new list.
		recomitemsList = new ArrayList<RecomBean>();
		// Recommendations are comma-separated. For example, "a, ,b" gives the items "a" and "b",
		// with blank parts skipped. A null string throws here.
		for (String item : apptObj.getRecommendations().split(",")) {
			if (item.trim().length() == 0)
				continue;
			RecomBean bean = new RecomBean();
			bean.item = item.trim();
			// Every item starts unchecked, as "0".
			bean.lstatus = "0";
			recomitemsList.add(bean);
		}
		((ListView) findViewById(R.id.recomlist)).setAdapter(new RecommendAdapter(this, recomitemsList));
	}
}
