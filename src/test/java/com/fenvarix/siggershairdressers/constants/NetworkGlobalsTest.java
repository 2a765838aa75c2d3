/*
 * Runs NetworkGlobals.PerformAsyncTaskProcess for a GET and a POST and records what reaches the
 * receiver as "action|message" strings. Each result must arrive as a broadcast whose action is the
 * tag passed in and whose message is the response body followed by two newlines. A call to port 1
 * on the loopback address delivers an empty body with the same suffix and shows the network alert.
 * IntegrationTypes matches exact names only: "meevo" and null both give null.
 */
package com.fenvarix.siggershairdressers.constants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.Host;

@RunWith(RobolectricTestRunner.class)
public class NetworkGlobalsTest {

    /**
     * Shared by every call in a test, and each broadcast appends one entry in arrival order.
     */
    private final List<String> received = new ArrayList<>();
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent.getAction() + "|" + intent.getStringExtra("message"));
        }
    };

    @Before
    public void boot() {
        Host.boot();
    }

    @Test
    public void getAndPostArriveAsLocalBroadcasts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NetworkGlobals.PerformAsyncTaskProcess(1, activity, Globals.HOURS, null, null, "hours", receiver, true).execute();
        Host.settle();
        List<NameValuePair> form = Arrays.<NameValuePair>asList(new BasicNameValuePair("category_id", "3"));
        new NetworkGlobals.PerformAsyncTaskProcess(2, activity, Globals.URL_SERVICES, null, form, "services", receiver, false).execute();
        Host.settle();
        assertEquals(2, received.size());
        // (?s) lets .* span newlines in the body, and the message must end with exactly two
        // newlines.
        assertTrue(received.get(0), received.get(0).matches("(?s)hours\\|\\{\"config_hours\":\"Mon-Fri.*\"}\n\n"));
        assertTrue(received.get(1), received.get(1).startsWith("services|") && received.get(1).contains("Bridal Makeup"));
    }

    @Test
    public void failedCallShowsTheNetworkAlertAndSendsEmptyBody() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new NetworkGlobals.PerformAsyncTaskProcess(1, activity, "http://127.0.0.1:1/none", null, null, "fail", receiver, false).execute();
        Host.settle();
        // The failed call still broadcasts, with only the two newlines as its message.
        assertEquals(Arrays.asList("fail|\n\n"), received);
        assertEquals("Please check your network connection and try again.",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void integrationTypesMatchExactNamesOnly() {
        assertEquals(IntegrationTypes.MEEVO2, IntegrationTypes.getIntegrationType("MEEVO2"));
        assertEquals(IntegrationTypes.PHOREST, IntegrationTypes.getIntegrationType("PHOREST"));
        assertNull(IntegrationTypes.getIntegrationType("meevo"));
        assertNull(IntegrationTypes.getIntegrationType(null));
    }
}
