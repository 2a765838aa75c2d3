/*
 * Tests ChangesPassword's validation and save flow through the alerts it shows. save fills the
 * three password fields, taps btn_save and settles up to 40 times until a different alert appears,
 * failing if none does. ok then dismisses that alert. A wrong old password keeps the screen open,
 * while Passw0rd! for user 5002 changes the password and finishes the screen. Each broken rule,
 * tried in a fixed order, brings its own message.
 */
package com.fenvarix.siggershairdressers.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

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
public class ChangePasswordTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    @Test
    public void loggedInUserChangesPasswordFromSpaHome() {
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        // The slc_id preference is saved before the click, so it is in place when ChangesPassword
        // is started from SpaHome.
        Globals.savePreferences(home, "slc_id", "5002");
        home.findViewById(R.id.change_password).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChangesPassword.class.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ChangesPassword.class, intent).setup().get();

        AlertDialog alert = save(screen, "Wrong#Pass1", "N3w#Pass1", "N3w#Pass1");
        assertEquals("Old password is incorrect", shadowOf(alert).getMessage());
        ok(alert);
        assertFalse(screen.isFinishing());

        alert = save(screen, "Passw0rd!", "N3w#Pass1", "N3w#Pass1");
        assertEquals("Password changed successfully", shadowOf(alert).getMessage());
        ok(alert);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eachFailedRuleShowsItsOwnAlert() {
        Activity screen = Robolectric.buildActivity(ChangesPassword.class).setup().get();
        // Each case fills the earlier fields correctly and breaks the next rule. This pins the
        // order of checks: old, new, confirm, match, reuse of the old password, then the content
        // rule. The last message is matched by prefix only.
        String[][] cases = {
                {"", "", "", "Please enter old password"},
                {"Passw0rd!", "", "", "Please enter new password"},
                {"Passw0rd!", "N3w#Pass1", "", "Please enter confirm password"},
                {"Passw0rd!", "N3w#Pass1", "N3w#Pass2", "Confirm password doesn't match"},
                {"Passw0rd!", "Passw0rd!", "Passw0rd!", "Password should not match with old password"},
                {"Passw0rd!", "n3w#pass1", "n3w#pass1", "Password must contain at least 8 to "},
        };
        for (String[] c : cases) {
            AlertDialog alert = save(screen, c[0], c[1], c[2]);
            assertTrue(c[3], shadowOf(alert).getMessage().toString().startsWith(c[3]));
            ok(alert);
        }
        // No failed rule may close the screen.
        assertFalse(screen.isFinishing());
    }

    private static void ok(AlertDialog alert) {
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
    }

    /** Types the three fields, taps Save and waits for the alert it brings. */
    private static AlertDialog save(Activity screen, String old, String fresh, String confirm) {
        // Remembering the previous alert lets the loop tell a new alert from one that was already
        // showing.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) screen.findViewById(R.id.txt_current_password)).setText(old);
        ((EditText) screen.findViewById(R.id.txt_new_password)).setText(fresh);
        ((EditText) screen.findViewById(R.id.txt_confirm_new_password)).setText(confirm);
        Host.settle();
        screen.findViewById(R.id.btn_save).performClick();
        // The loop is bounded at 40 settles, so a save that never alerts fails the assertion below
        // instead of hanging.
        for (int i = 0; i < 40 && ShadowAlertDialog.getLatestAlertDialog() == before; i++)
            Host.settle();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert != before && alert.isShowing());
        return alert;
    }
}
