/*
 * Shows an appointment's description text, passed in the starting Intent, under an "APPT INFO"
 * header. It also wires a hidden add-to-calendar button to the appointment held in the static obj
 * field, which AvailableApptList sets when a row is tapped. When the button is pressed, the
 * handler parses that appointment's date and time and opens the system calendar editor with a
 * one-hour event.
 */
package com.fenvarix.siggershairdressers.appointments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.header.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AvailableApptDesc extends Activity {

    Button addToCal;

    TextView tv;

    /**
     * Text taken from the "apptdesc" extra; it is shown as given.
     */
    String desc;

    /**
     * Shared with AvailableApptList, which assigns the tapped row's object here; the click handler
     * reads it only when pressed.
     */
    public static AvailableApptObj obj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.apptdesc);
        Header header = (Header)findViewById(R.id.header);
        header.setActivityAndTitle(this, "APPT INFO");
        desc = getIntent().getStringExtra("apptdesc");
        tv = (TextView)findViewById(R.id.textView2);
        addToCal = (Button)findViewById(R.id.button1);
        tv.setText(desc);
        // The button starts hidden, so the listener below runs only if the button is made visible
        // again.
        addToCal.setVisibility(View.GONE);
        addToCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date and time are joined with one space to fit the pattern below: two-digit
                // month/day, four-digit year, 12-hour hour:minute, then an AM/PM marker.
                String dtStart = obj.getDate()+" "+obj.getTime();
                SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a");
                Date date = null;
                try {
                    date = format.parse(dtStart);
                    System.out.println(date);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Calendar event spans half an hour before and after the appointment time
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                        date.getTime()-1800000);
                intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,
                        date.getTime()+1800000);
                intent.putExtra(CalendarContract.Events.TITLE,
                        "Appointment of "+getResources().getString(R.string.app_name));
                intent.putExtra(CalendarContract.Events.DESCRIPTION,
                        obj.getService());
                startActivity(intent);
            }
        });
    }
}
