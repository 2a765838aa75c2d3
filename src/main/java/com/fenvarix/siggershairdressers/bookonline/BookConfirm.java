/*
 * The static selectedApptsList is listed in onCreate. Picking a date posts the services' ids with
 * that date, and the reply is grouped into one row per appointment choice. Tapping a row posts
 * that choice's number with the device's stored apptid, and a success shows a thank-you dialog
 * that closes this screen and BookOnline. choiceNos and choiceTexts run in parallel, so a row's
 * list position indexes both.
 */
package com.fenvarix.siggershairdressers.bookonline;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.customviews.CustomDialog;
import com.fenvarix.siggershairdressers.customviews.CustomProgressDialog;
import com.fenvarix.siggershairdressers.header.Header;
import com.fenvarix.utilslib.Utils;
import com.google.gson.Gson;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Shows the services picked in BookOnline, takes a date, lists the server's free appointments for
 * them on that day and books the one tapped for this device.
 */
public class BookConfirm extends Activity {

	/**
	 * Static list read in onCreate and in GetAvailableAppts; its order sets the order of the
	 * comma-joined ids that are posted.
	 */
	public static List<SelectedServices> selectedApptsList = new ArrayList<SelectedServices>();

	Button mDateBtn;
	TextView mEmpty;
	/**
	 * The picked day as MM/dd/yyyy, null until the first pick; it is both posted and shown in the
	 * empty-list text.
	 */
	String date;
	/**
	 * One entry per appointment choice; the rows of one choice share its nchoiceno.
	 */
	List<String> choiceNos = new ArrayList<String>();
	/**
	 * Row text of each choice, at the same index as that choice's number in choiceNos. The adapter
	 * shows this list object directly, so it is changed in place and never replaced.
	 */
	List<String> choiceTexts = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.book_confirm);
		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "Book Online");
		String selected = "";
		for (SelectedServices s : selectedApptsList)
			selected += s.getServiceName() + " with " + s.getEmployeeName() + "\n";
		((TextView) findViewById(R.id.selected_services)).setText(selected.trim());
		mDateBtn = (Button) findViewById(R.id.date);
		mDateBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pickDate();
			}
		});
		mEmpty = (TextView) findViewById(R.id.empty);
		ListView list = (ListView) findViewById(R.id.appts);
		list.setEmptyView(mEmpty);
		adapter = new ArrayAdapter<String>(this, R.layout.bookonline_spinner_item, choiceTexts);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				new BookChoice().execute(choiceNos.get(position));
			}
		});
	}

	void pickDate() {
		final Calendar c = Calendar.getInstance();
		new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				c.set(year, month, day);
				// Calendar.set takes the picker's zero-based month as it is. Locale.US keeps the
				// digits ASCII whatever the device locale.
				date = new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(c.getTime());
				mDateBtn.setText(date);
				new GetAvailableAppts().execute();
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
	}

	class GetAvailableAppts extends AsyncTask<Void, String, String> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(BookConfirm.this);
			pd.setMessage("Loading...");
			pd.show();
		}

		@Override
		protected String doInBackground(Void... arg0) {
			String serviceIds = "", employeeIds = "";
			for (SelectedServices s : selectedApptsList) {
				// Joins ids with commas and no leading comma. For example, services 3 and 8 with
				// employees 0 and 5 give service_id=3,8 and employee_id=0,5, matched by position.
				serviceIds += (serviceIds.isEmpty() ? "" : ",") + s.getServiceId();
				employeeIds += (employeeIds.isEmpty() ? "" : ",") + s.getEmployeeId();
			}
			List<NameValuePair> values = new ArrayList<NameValuePair>();
			values.add(new BasicNameValuePair("service_id", serviceIds));
			values.add(new BasicNameValuePair("employee_id", employeeIds));
			values.add(new BasicNameValuePair("date", date));
			return ServerMethod.postData(Globals.URL_AVAILABLE_APPTS, values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			choiceNos.clear();
			choiceTexts.clear();
			String empty = "No appointments available on " + date;
			try {
				AvailableApptsObj[] appts = new Gson().fromJson(new JSONObject(result)
						.getJSONArray("appts").toString(), AvailableApptsObj[].class);
				for (AvailableApptsObj a : appts) {
					String line = a.getCmstarttime() + "  " + a.getService() + " with " + a.getEmployee();
					// Rows that share an nchoiceno form one appointment covering several services:
					// the first row adds the entry and later rows append a line. For choices A, A,
					// B the lists end as [A, B], with A's text on two lines.
					int i = choiceNos.indexOf(a.getNchoiceno());
					if (i < 0) {
						choiceNos.add(a.getNchoiceno());
						choiceTexts.add(line);
					} else {
						choiceTexts.set(i, choiceTexts.get(i) + "\n" + line);
					}
				}
			} catch (JSONException e) {
				// A bad or empty body leaves both lists empty, so the empty view shows the retry
				// text instead of the no-appointments text.
				e.printStackTrace();
				empty = "Please Try again later";
			}
			mEmpty.setText(empty);
			adapter.notifyDataSetChanged();
		}
	}

	class BookChoice extends AsyncTask<String, String, String> {

		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = new CustomProgressDialog(BookConfirm.this);
			pd.setMessage("Please wait...");
			pd.show();
		}

		@Override
		protected String doInBackground(String... choiceNo) {
			List<NameValuePair> values = new ArrayList<NameValuePair>();
			values.add(new BasicNameValuePair("nchoiceno", choiceNo[0]));
			// This is the per-device id that SpaHome generates once, so the booking is tied to
			// this install.
			values.add(new BasicNameValuePair("device_id", Globals.loadPreferences(BookConfirm.this, "apptid")));
			return ServerMethod.bookAppt(Globals.URL_BOOK_APPT, values);
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			pd.dismiss();
			try {
				JSONObject obj = new JSONObject(result);
				// A false status comes with the server's own message, which is shown as it is. A
				// missing status or message key falls to the catch block.
				if (obj.getBoolean("status"))
					thankYou();
				else
					Utils.showIosAlert(BookConfirm.this, "", obj.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
				Utils.showIosAlert(BookConfirm.this, "Error", "Please Try again later");
			}
		}
	}

	/**
	 * After OK, closes this screen and BookOnline behind it.
	 */
	void thankYou() {
		String message = "Thank you for booking the appointment. We will contact you to confirm your appointment. If you have any questions please call us  " + SpaHome.phonenumber;
		new CustomDialog(this).title(Globals.SALON_NAME).message(message)
				.positiveButton("OK", new CustomDialog.OnPositiveButtonClick() {
					@Override
					public void positiveButtonClick(CustomDialog dialog) {
						finish();
						// The null check lets the dialog close this screen even when BookOnline
						// has no stored context; otherwise that screen is cast to Activity and
						// finished too.
						if (BookOnline.ctx != null)
							((Activity) BookOnline.ctx).finish();
					}
				}).show();
	}
}
