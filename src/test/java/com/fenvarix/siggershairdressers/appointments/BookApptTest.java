/*
 * Tests BookAppt's form. With saved review preferences it opens prefilled, and Submit rejects a
 * blank name, a malformed phone and a malformed email with toasts and no dialog. The booking test
 * reaches the form from the list through AvailableApptListTest's helpers and submits valid
 * details. It expects a thanks dialog, one entry removed from the static availableApt list, and
 * both screens finishing after OK. Booking the same appointment again from the same intent is
 * refused with an alert, and the list size does not change.
 */
package com.fenvarix.siggershairdressers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class BookApptTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /**
     * Sets all three fields, taps Submit, then settles. Each call overwrites the previous values,
     * so one form can take several submissions in a row.
     */
    private static void fill(BookAppt form, String name, String phone, String email) {
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        ((EditText) form.findViewById(R.id.email)).setText(email);
        form.findViewById(R.id.Submit).performClick();
        Host.settle();
    }

    @Test
    public void formIsPrefilledAndChecked() {
        Globals.savePreferences(RuntimeEnvironment.getApplication(), "reviewName", "Mia Cole");
        Globals.savePreferences(RuntimeEnvironment.getApplication(), "reviewPhone", "07700900789");
        Globals.savePreferences(RuntimeEnvironment.getApplication(), "reviewEmail", "mia@example.com");
        BookAppt form = Robolectric.buildActivity(BookAppt.class,
                new Intent().putExtra("appt_id", "901")).setup().get();
        assertEquals("Mia Cole", ((EditText) form.findViewById(R.id.name)).getText().toString());
        assertEquals("07700900789", ((EditText) form.findViewById(R.id.phone)).getText().toString());
        assertEquals("mia@example.com", ((EditText) form.findViewById(R.id.email)).getText().toString());

        // A name made of a single space must be rejected as if empty.
        fill(form, " ", "07700900789", "mia@example.com");
        assertEquals("Please enter name", ShadowToast.getTextOfLatestToast());
        fill(form, "Mia Cole", "0770-090", "mia@example.com");
        assertEquals("Please enter valid phone number", ShadowToast.getTextOfLatestToast());
        fill(form, "Mia Cole", "07700900789", "mia@example");
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
        // None of the three invalid submissions may open any dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void bookingFromTheListThanksAndClosesAndTakenIsRefused() {
        AvailableApptList list = AvailableApptListTest.openList();
        int pos = AvailableApptListTest.position("902");
        // Size before booking, compared afterwards to prove exactly one entry left the list.
        int listed = AvailableApptList.availableApt.size();
        AvailableApptListTest.row(list, pos).findViewById(R.id.bookBtn).performClick();
        Intent it = shadowOf(list).getNextStartedActivity();
        BookAppt form = Robolectric.buildActivity(BookAppt.class, it).setup().get();
        // A phone number with a leading plus sign must pass validation.
        fill(form, "Mia Cole", "+447700900789", "mia@example.com");

        Dialog thanks = ShadowDialog.getLatestDialog();
        // The message must end with SpaHome.phonenumber, preceded by two spaces.
        assertTrue(((TextView) thanks.findViewById(R.id.tv_message)).getText().toString().endsWith("please call us  " + SpaHome.phonenumber));
        assertEquals(listed - 1, AvailableApptList.availableApt.size());
        thanks.findViewById(R.id.tv_ok).performClick();
        assertTrue(form.isFinishing());
        // OK on the thanks dialog closes both the form and the list that opened it.
        assertTrue(list.isFinishing());

        // Reuses the same intent, so the second form targets the appointment that was just booked.
        BookAppt again = Robolectric.buildActivity(BookAppt.class, it).setup().get();
        fill(again, "Sam Roe", "07700900111", "sam@example.com");
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sorry, this appointment has already been booked", shadowOf(refused).getMessage().toString());
        assertEquals(listed - 1, AvailableApptList.availableApt.size());
        // A refused booking leaves the form open.
        assertFalse(again.isFinishing());
    }
}
