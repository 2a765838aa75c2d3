/*
 * Drives the Last Minute Appts flow from SpaHome. openList taps SpaHome's last_minute button and
 * builds AvailableApptList from the intent SpaHome started. The static helpers position and row
 * are shared with BookApptTest. position reads the static AvailableApptList.availableApt list, so
 * it depends on openList having run first. The tests check a row's text and its details dialog.
 * They also check that both the dialog's positive button and the row's bookBtn start BookAppt with
 * the appointment id and the list position.
 */
package com.fenvarix.siggershairdressers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AvailableApptListTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /** SpaHome's Last Minute Appts, loaded. */
    static AvailableApptList openList() {
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        Host.settle();
        home.findViewById(R.id.last_minute).performClick();
        Host.settle();
        // The "lma" preference must hold LM1 after the click, so the test fails here, before any
        // list is built, if SpaHome did not save it.
        assertEquals("LM1", Globals.loadPreferences(home, "lma"));
        Intent next = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(AvailableApptList.class, next).setup().get();
    }

    static int position(String id) {
        // Linear scan of availableApt. An id that is not in the list fails the test with an
        // AssertionError instead of returning -1.
        for (int i = 0; i < AvailableApptList.availableApt.size(); i++)
            if (AvailableApptList.availableApt.get(i).getAppt_id().equals(id))
                return i;
        throw new AssertionError("not listed: " + id);
    }

    static View row(AvailableApptList list, int pos) {
        ListView lv = list.findViewById(R.id.availableapptsList);
        // Asks the adapter for a fresh row view (null convertView) instead of reading a laid-out
        // child, so any position can be checked whether or not the ListView has drawn it.
        return lv.getAdapter().getView(pos, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsFreeAppointmentsFromSpaHome() {
        AvailableApptList list = openList();
        View row = row(list, position("901"));
        assertEquals("Blow Dry with Ben Carter", text(row, R.id.appt_name));
        // Only the shape of the date is checked, while the time must be exactly 11:00 AM.
        assertTrue(text(row, R.id.date_time).matches("\\d\\d/\\d\\d/\\d{4} 11:00 AM"));
    }

    @Test
    public void rowShowsDetailsAndBothBookButtonsOpenBookAppt() {
        AvailableApptList list = openList();
        int pos = position("901");
        View row = row(list, pos);
        row.performClick();
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Blow Dry with Ben Carter", shadowOf(popup).getTitle().toString());
        assertTrue(shadowOf(popup).getMessage().toString().endsWith("Notes : 20% off a Blow Dry tomorrow"));
        popup.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        Intent book = shadowOf(list).getNextStartedActivity();
        assertEquals(BookAppt.class.getName(), book.getComponent().getClassName());
        assertEquals("901", book.getStringExtra("appt_id"));
        // pos must be the row's index in availableApt, the same index position() returned.
        assertEquals(pos, book.getIntExtra("pos", -1));

        row.findViewById(R.id.bookBtn).performClick();
        book = shadowOf(list).getNextStartedActivity();
        assertEquals("901", book.getStringExtra("appt_id"));
        assertEquals(pos, book.getIntExtra("pos", -1));
    }
}
