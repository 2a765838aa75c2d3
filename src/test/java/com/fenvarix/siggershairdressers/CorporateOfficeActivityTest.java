/*
 * Robolectric tests for the corporate office screen, each reaching it by clicking the corporate
 * tile on SpaHome and building the activity from the intent that click started. A shared helper
 * taps a view and returns the next started intent. Most checks use it to confirm which screen a
 * tile opens and, for web pages, which URL extra it carries. The tests also cover the my-account
 * branch that depends on a saved slc_id, and how the appointments download task handles an empty
 * answer.
 */
package com.fenvarix.siggershairdressers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.integration.BookLogin;
import com.fenvarix.siggershairdressers.integration.ConfirmAppts;
import com.fenvarix.siggershairdressers.webview.WebviewLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class CorporateOfficeActivityTest {

    @Before
    public void setUp() {
        Host.boot();
    }

    /**
     * Goes through the home screen rather than building the activity directly, so every test also
     * proves the corporate tile targets this class.
     */
    private CorporateOfficeActivity openFromHome() {
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        home.findViewById(R.id.corporate).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CorporateOfficeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CorporateOfficeActivity.class, intent).setup().get();
    }

    /**
     * Gives null when the click started nothing, which the last test relies on.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tilesAndFooterOpenTheirScreens() {
        CorporateOfficeActivity corp = openFromHome();
        assertEquals(ContactUs.class.getName(), click(corp, R.id.c_ic1).getComponent().getClassName());
        // ids and urls are parallel arrays that must change together: index i pairs a tile with
        // the url extra WebviewLoad must receive, for example index 2 pairs c_ic4 with
        // Globals.staff2.
        int[] ids = {R.id.c_ic2, R.id.c_ic3, R.id.c_ic4, R.id.c_ic5, R.id.c_ic6, R.id.specials, R.id.messages};
        String[] urls = {Globals.ABOUT_US, Globals.GIFT_CARDS, Globals.staff2, Globals.gallery, Globals.REVIEWS,
                Globals.SPECIALS, Globals.MESSAGES};
        for (int i = 0; i < ids.length; i++) {
            // Each click is read back at once, so intents from different tiles are never mixed up.
            Intent page = click(corp, ids[i]);
            assertEquals(WebviewLoad.class.getName(), page.getComponent().getClassName());
            assertEquals(urls[i], page.getStringExtra("url"));
        }
        // The finish view closes the screen instead of starting another, hence isFinishing rather
        // than an intent check.
        corp.findViewById(R.id.finish).performClick();
        assertTrue(corp.isFinishing());
    }

    @Test
    public void myAccountOpensLoginOrTheClientsAppointments() {
        CorporateOfficeActivity corp = openFromHome();
        // With no slc_id saved yet, my account leads to BookLogin.
        assertEquals(BookLogin.class.getName(), click(corp, R.id.myaccount).getComponent().getClassName());

        // Saving an slc_id and first setting the static flag to false lets the last assertion show
        // that this path sets isMillorBiz to true when it opens ConfirmAppts.
        Globals.savePreferences(corp, "slc_id", "5001");
        ConfirmAppts.isMillorBiz = false;
        corp.findViewById(R.id.myaccount).performClick();
        // Unlike the logged-out path, this branch is checked only after Host.settle.
        Host.settle();
        assertEquals(ConfirmAppts.class.getName(), shadowOf(corp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ConfirmAppts.isMillorBiz);
    }

    @Test
    public void emptyAnswerSaysNoConnection() {
        CorporateOfficeActivity corp = openFromHome();
        // The inner task is created through the activity instance, and its callbacks run directly
        // on the test thread without doInBackground, so only the result handling is tested.
        CorporateOfficeActivity.DownloadAppointments task = corp.new DownloadAppointments();
        task.onPreExecute();
        // An empty result must raise the connection alert and start no screen, which the null next
        // intent confirms.
        task.onPostExecute("");
        assertEquals("Cannot connect to the server. Please try again later.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(null, shadowOf(corp).getNextStartedActivity());
    }
}
