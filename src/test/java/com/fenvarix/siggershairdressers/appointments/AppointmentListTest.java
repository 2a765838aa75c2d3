/*
 * Robolectric tests for the appointment list opened from SpaHome, the screens its rows open and
 * its reload on return. openList saves a device id under apptid, opens the list through the home
 * button and dismisses the notice, after which rows are found by the start of their service text.
 * The tests check row contents and the empty case. They also check which screen a row opens for
 * its status, the reload after returning, and the recommendation rows in ApptInfo that toggle on
 * click.
 */
package com.fenvarix.siggershairdressers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.Reservation;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class AppointmentListTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /** SpaHome's My Appointments for this device id, through the notice's OK. */
    private AppointmentList openList(String device) {
        // The device id is saved after home is built, so it replaces the id home stores when it
        // starts.
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        Globals.savePreferences(home, "apptid", device);
        Host.settle();
        home.findViewById(R.id.my_appointments).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        AppointmentList list = Robolectric.buildActivity(AppointmentList.class, next).setup().get();
        // Rows are read only after OK is clicked on the notice and a settle.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(notice).getMessage().toString().startsWith("Please Note: Only appointments"));
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        return list;
    }

    private static View row(ListView lv, String service) {
        // Builds a detached row view from the adapter, independent of what the ListView has laid
        // out.
        return lv.getAdapter().getView(position(lv, service), null, lv);
    }

    private static int position(ListView lv, String service) {
        // Matches by prefix of the make text, so Ladies Cut finds the row starting Ladies Cut &
        // Blow Dry; a missing row throws and fails the test.
        for (int i = 0; i < lv.getAdapter().getCount(); i++)
            if (text(lv.getAdapter().getView(i, null, lv), R.id.make).startsWith(service))
                return i;
        throw new AssertionError("no row " + service);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThisDevicesAppointments() {
        ListView lv = openList("dev-1001").findViewById(R.id.androidlist);
        View fresh = row(lv, "Ladies Cut & Blow Dry");
        // An appointment with several services lists them separated by a blank line.
        assertEquals("Ladies Cut & Blow Dry\n\nFringe Trim", text(fresh, R.id.make));
        assertEquals("01/12/2027 10:00 AM", text(fresh, R.id.date));
        assertEquals("Pending", text(fresh, R.id.status));
        assertEquals("Anna Siggers", text(fresh, R.id.desc));
        View recommended = row(lv, "Full Head Colour");
        assertEquals("Recommended", text(recommended, R.id.status));
        assertEquals("Chloe Evans", text(recommended, R.id.desc));
    }

    @Test
    public void noAppointmentsSaysSoAndOkCloses() {
        AppointmentList list = openList("no-such-device");
        // The empty notice is a custom dialog rather than an AlertDialog, so it is found through
        // ShadowDialog and its own views.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("No Appointments found", ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(list.isFinishing());
    }

    @Test
    public void newOpensReservationOtherOpensApptInfoAndReturnReloads() {
        AppointmentList list = openList("dev-1001");
        ListView lv = list.findViewById(R.id.androidlist);
        int p = position(lv, "Ladies Cut");
        // The click passes a null view, so the item handler must work from the position alone.
        lv.performItemClick(null, p, p);
        Intent it = shadowOf(list).getNextStartedActivity();
        assertEquals(Reservation.class.getName(), it.getComponent().getClassName());
        // A Pending row opens Reservation with a Pending Appointments title.
        assertEquals("Pending Appointments", it.getStringExtra("top_title"));
        Reservation res = Robolectric.buildActivity(Reservation.class, it).setup().get();
        String shown = ((TextView) res.findViewById(R.id.appt_text)).getText().toString();
        assertTrue(shown, shown.contains("with Anna Siggers at 10:00 AM on 01/12/2027") && shown.contains("Status : Pending"));

        p = position(lv, "Full Head Colour");
        lv.performItemClick(null, p, p);
        it = shadowOf(list).getNextStartedActivity();
        assertEquals(ApptInfo.class.getName(), it.getComponent().getClassName());
        // ApptInfo receives the chosen appointment through the static apptObj, not through the
        // intent.
        assertEquals("3002", ApptInfo.apptObj.apptId);

        // The old adapter is kept so the test can show that the reload replaces it.
        Object before = lv.getAdapter();
        List<Runnable> reload = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(reload::add); // the download waits
        // Returning with RESULT_CANCELED still starts a reload; its queued download runs by hand
        // only after a relayout, so redrawing rows mid-reload must not fail.
        shadowOf(list).receiveResult(it, Activity.RESULT_CANCELED, null);
        lv.onTouchModeChanged(true); // the rows are laid out again while the list reloads
        reload.get(0).run();
        Host.settle();
        assertNotSame(before, lv.getAdapter());
        position(lv, "Full Head Colour");
    }

    @Test
    public void apptInfoShowsRecommendationsAndRowsToggle() {
        ListView lv = openList("dev-1001").findViewById(R.id.androidlist);
        int p = position(lv, "Full Head Colour");
        lv.performItemClick(null, p, p);
        // Built with no intent, ApptInfo relies on the static state set by the click above.
        ApptInfo info = Robolectric.buildActivity(ApptInfo.class).setup().get();
        assertTrue(((TextView) info.findViewById(R.id.appt_text)).getText().toString()
                .contains("Wash with the colour protect shampoo twice a week."));
        ListView recs = info.findViewById(R.id.recomlist);
        assertEquals(3, recs.getAdapter().getCount());
        View first = recs.getAdapter().getView(0, null, recs);
        assertEquals("Colour Protect Shampoo", text(first, R.id.date));
        ImageView check = first.findViewById(R.id.check);
        // Each click switches lstatus between 0 and 1 and swaps the check drawable; a freshly
        // built view must show the same state, while other rows stay at 0.
        first.performClick();
        assertEquals("1", ApptInfo.recomitemsList.get(0).lstatus);
        assertEquals(R.drawable.checknew, shadowOf(check.getDrawable()).getCreatedFromResId());
        ImageView redrawn = recs.getAdapter().getView(0, null, recs).findViewById(R.id.check);
        assertEquals(R.drawable.checknew, shadowOf(redrawn.getDrawable()).getCreatedFromResId());
        first.performClick();
        assertEquals("0", ApptInfo.recomitemsList.get(0).lstatus);
        assertEquals(R.drawable.unchecknew, shadowOf(check.getDrawable()).getCreatedFromResId());
        assertEquals("0", ApptInfo.recomitemsList.get(1).lstatus);
    }
}
