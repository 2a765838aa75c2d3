/*
 * Robolectric tests open BookLogin from the home screen's change_password button, type an email
 * and password, press login and call Host.settle() before reading the outcome. A correct pair must
 * store the returned ids in preferences and finish the activity; empty, malformed or wrong input
 * must each show its own alert, store no id and keep the activity open.
 */
package com.fenvarix.siggershairdressers.integration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
public class BookLoginTest {

    private BookLogin login;

    @Before
    public void setUp() {
        Host.boot();
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        home.findViewById(R.id.change_password).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The change_password button must start BookLogin; the login activity is then built from
        // that very intent.
        assertEquals(BookLogin.class.getName(), intent.getComponent().getClassName());
        login = Robolectric.buildActivity(BookLogin.class, intent).setup().get();
    }

    private void submit(String email, String password) {
        ((EditText) login.findViewById(R.id.email)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        Host.settle();
    }

    private String alert() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void rightPasswordSavesIdsAndCloses() {
        submit("jane@example.com", "Secret#123");
        assertEquals("5001", Globals.getSlcId(login));
        assertEquals("7001", Globals.loadPreferences(login, "client_id"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void badInputAndWrongPasswordGiveAlerts() {
        submit("jane@example.com", "");
        assertEquals("Please enter email and password", alert());
        submit("jane.example.com", "Secret#123");
        assertEquals("Please enter valid email address", alert());
        // The test expects a password that differs from the accepted one only in letter case to be
        // refused.
        submit("jane@example.com", "secret#123");
        assertEquals("Invalid email or password", alert());
        // After three failed submits the stored slc id is still empty.
        assertEquals("", Globals.getSlcId(login));
        assertFalse(login.isFinishing());
    }
}
