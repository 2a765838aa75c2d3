/*
 * A Robolectric test of ConfirmAppts: the client id saved as the slc_id preference decides which
 * appointments the list shows, with an alert when no account matches.
 */
package com.fenvarix.siggershairdressers.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.fenvarix.siggershairdressers.R;
import com.fenvarix.siggershairdressers.constants.Globals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class ConfirmApptsTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /**
     * The id is saved before the activity is built so it is in place when the activity starts;
     * Host.settle() runs before the list is read.
     */
    private ListView open(String slcId) {
        Globals.savePreferences(RuntimeEnvironment.getApplication(), "slc_id", slcId);
        ConfirmAppts appts = Robolectric.buildActivity(ConfirmAppts.class).setup().get();
        Host.settle();
        return (ListView) appts.findViewById(R.id.appts);
    }

    @Test
    public void listsTheLoggedInClientsAppointments() {
        ListView list = open("5001");
        assertEquals(2, list.getAdapter().getCount());
        // Each item reads service, a line break, then date, time and stylist.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Ladies Cut & Blow Dry\n01/12/2027 10:00 AM with Anna Siggers"));
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("Full Head Colour"));

        // Reopening with an unknown id overwrites the saved one and must give an empty list and an
        // alert.
        assertEquals(0, open("9999").getAdapter().getCount());
        assertEquals("Account not found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
