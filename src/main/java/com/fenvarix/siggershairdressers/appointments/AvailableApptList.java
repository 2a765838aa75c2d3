/*
 * Lists the last-minute appointments held in the shared static availableApt list, one inflated row
 * each. A row's Book button, and the Book button of the dialog a row tap opens, both start
 * BookAppt with the appointment's id and its list index. BookAppt removes that index after a
 * successful booking and may finish this activity through the static ct. The adapter therefore
 * reads availableApt on every call, and onResume refreshes the list so a removed entry disappears
 * on return.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.header.Header;

import java.util.ArrayList;

public class AvailableApptList extends Activity{
	
	ListView listView;
	
	/**
	 * Static so BookAppt can finish this screen after a booking; it holds the most recently
	 * created instance.
	 */
	static Context ct;
	
	/**
	 * Shared with BookAppt, which removes the booked entry by index, so indexes shift after each
	 * removal.
	 */
	public static ArrayList<AvailableApptObj> availableApt = new ArrayList<AvailableApptObj>();
	
	AvailableApptsAdapter aptAdapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.available_appts);
		ct = this;
        Header header = (Header)findViewById(R.id.header);
        header.setActivityAndTitle(this, "LAST MINUTE APPTS");
		listView = (ListView)findViewById(R.id.availableapptsList);
		aptAdapter = new AvailableApptsAdapter(ct);
		listView.setAdapter(aptAdapter);
	}
	
	/**
	 * The adapter has no list of its own: count and rows come straight from availableApt.
	 */
	class AvailableApptsAdapter extends BaseAdapter {
		LayoutInflater li;
		Button mBook;
		Context c;
		TextView mApptName, service, mDate;
		LinearLayout mDesc;

		public AvailableApptsAdapter(Context ctx) {
			c = ctx;
		}

		@Override
		public int getCount() {
			return availableApt.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the appointment object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			// A new row is inflated on every call and the recycled view is ignored. The view
			// fields are overwritten each time, so they only ever refer to the last row built.
			li = (LayoutInflater) c
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = li.inflate(R.layout.available_appt_listitem, null);
			mApptName = (TextView) v.findViewById(R.id.appt_name);
			service = (TextView) v.findViewById(R.id.service);
			mDate = (TextView) v.findViewById(R.id.date_time);
			mBook = (Button) v.findViewById(R.id.bookBtn);
			mDesc = (LinearLayout) v.findViewById(R.id.desc);
			// The title reads "<service> with <provider>", and the second line repeats the
			// provider.
			mApptName.setText(availableApt.get(position).getService()+" with "
					+availableApt.get(position).getWith());
			service.setText(availableApt.get(position).getWith());
			mDate.setText(availableApt.get(position).getDate() + " "
					+ availableApt.get(position).getTime());
			mBook.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(AvailableApptList.this,
							BookAppt.class);
					i.putExtra("appt_id", availableApt.get(position).getAppt_id());
					// The index goes along with the id so BookAppt can remove this exact entry
					// from availableApt.
					i.putExtra("pos", position);
					startActivity(i);
				}
			});
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Stores the tapped appointment for AvailableApptDesc's calendar button before
					// the dialog opens.
					AvailableApptDesc.obj = availableApt.get(position);
					// The body has four labelled parts separated by blank lines: Service, Time
					// (date, a space, then time), Service Provider and Notes.
					String app_desc = "Service : " + availableApt.get(position).getService()+"\n\n"
							+ "Time : "+ availableApt.get(position).getDate()+" "
							+ availableApt.get(position).getTime()+
							"\n\n"+"Service Provider : "+availableApt.get(position).getWith()
							+"\n\n"+"Notes : "+ availableApt.get(position).getNotes();
					popUP(availableApt.get(position).getService()+" with "
							+availableApt.get(position).getWith(),
							app_desc, availableApt.get(position).getAppt_id(), position);
				}
			});
			return v;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Redraws from availableApt so an entry removed while BookAppt was open no longer shows.
		aptAdapter.notifyDataSetChanged();
	}
	
	EditText mName, mPhone, mEmailAddress;
	Button mSubmit;
	String name, phone, email;
	
	/**
	 * msg becomes the dialog title and body its message. id and pos are only forwarded to BookAppt
	 * if the user picks Book.
	 */
	void popUP(String msg, String body, final String id, final int pos){
        // Built on the static ct, the latest list activity, with the Holo light dialog theme.
        AlertDialog.Builder build = new AlertDialog.Builder(ct, android.R.style.Theme_Holo_Light_Dialog);
        build.setTitle(msg);
        build.setMessage(body);
        build.setCancelable(true);
        build.setPositiveButton("Book", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id2) {
                // The dialog is closed before BookAppt starts, so it is gone when the user comes
                // back.
                dialog.cancel();
                Intent i = new Intent(AvailableApptList.this,
                        BookAppt.class);
                i.putExtra("appt_id", id);
                i.putExtra("pos", pos);
                startActivity(i);
            }
        });
        build.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id1) {
                dialog.cancel();

            }
        });
        AlertDialog alert = build.create();
        // The window is only available after create(), so its background is replaced between
        // create() and show().
        alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alert.show();
    }
}
