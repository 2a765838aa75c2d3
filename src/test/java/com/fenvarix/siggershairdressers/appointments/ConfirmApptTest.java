/*
 * Checks ConfirmApptTest's target screen, ConfirmAppt, opened from a reminder intent. The screen
 * swaps the "Tap here" tail of the message for Yes/No instructions. Answering Yes or No sends the
 * answer, shows a thanks alert and finishes the screen after OK. appt3003 reads the stored
 * appointment back through ServerMethod.getSourceCode from the device's list URL, so the tests see
 * the recorded status and response. With SalonServer stopped, an answer gets an error alert and
 * the screen stays open.
 */
package com.fenvarix.siggershairdressers.appointments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.ServerMethod;
import com.fenvarix.siggershairdressers.SpaHome;
import com.fenvarix.siggershairdressers.constants.Globals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.Host;
import stubserver.SalonServer;

@RunWith(RobolectricTestRunner.class)
public class ConfirmApptTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /** Opens the screen as the reminder does and answers with the given button. */
    private ConfirmAppt answer(int button) {
        // The second comma-separated field of "values" is 3003, the id that appt3003 later looks
        // up. The message ends in the sentence the screen replaces.
        Intent reminder = new Intent().putExtra("message", "Blow Dry on 04/02/2025 at 11:30 AM. Tap here for more details")
                .putExtra("values", "x,3003,tok3003");
        ConfirmAppt screen = Robolectric.buildActivity(ConfirmAppt.class, reminder).setup().get();
        assertEquals("Blow Dry on 04/02/2025 at 11:30 AM. Click Yes if you are coming, or No if you can't.",
                ((TextView) screen.findViewById(R.id.capText)).getText().toString());
        screen.findViewById(button).performClick();
        Host.settle();
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Thank you for your confirmation!", shadowOf(thanks).getMessage().toString());
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(screen.isFinishing());
        return screen;
    }

    private static JSONObject appt3003() throws Exception {
        // Fetches the whole list for dev-1001 and scans it for id 3003. Each call fetches again,
        // so a read made after an answer sees the new state.
        JSONArray list = new JSONArray(ServerMethod.getSourceCode(Globals.APPT_LIST_DYN + "dev-1001/"));
        for (int i = 0; i < list.length(); i++)
            if (list.getJSONObject(i).getString("appointment_id").equals("3003"))
                return list.getJSONObject(i);
        throw new AssertionError("3003 missing");
    }

    @Test
    public void yesAndNoAreRecordedAndCallDials() throws Exception {
        // No goes first and Yes second, so the final state proves that a later answer overwrites
        // an earlier one: Cancelled/No, then Confirmed/Yes.
        answer(R.id.capNo);
        assertEquals("Cancelled", appt3003().getString("status_reservation"));
        assertEquals("No", appt3003().getString("response"));
        ConfirmAppt screen = answer(R.id.capYes);
        assertEquals("Confirmed", appt3003().getString("status_reservation"));
        assertEquals("Yes", appt3003().getString("response"));

        screen.findViewById(R.id.capCall).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button must start ACTION_DIAL with a tel: URI of SpaHome.phonenumber.
        assertEquals("tel:" + SpaHome.phonenumber, dial.getDataString());
    }

    @Test
    public void unsentAnswerIsNotThanked() {
        SalonServer.stop();
        try {
            ConfirmAppt screen = Robolectric.buildActivity(ConfirmAppt.class, new Intent().putExtra("message", "Blow Dry")
                    .putExtra("values", "x,3003,tok3003")).setup().get();
            screen.findViewById(R.id.capYes).performClick();
            Host.settle();
            AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Something went wrong. Please try again.", shadowOf(failed).getMessage().toString());
            failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Dismissing the error leaves the screen open, so the answer can be sent again.
            assertFalse(screen.isFinishing());
        } finally {
            // Restarting in finally keeps the server up for later tests even when an assertion
            // here fails.
            SalonServer.start();
        }
    }
}
