/*
 * Robolectric tests for the screens a user reaches first: the home screen, the contact details
 * screen, the suggestion form and the static helpers that open web pages. They drive real views
 * and read back started intents, toasts, alert dialogs and saved preferences. They also check what
 * stubserver.SalonServer received. Host.settle runs between an action and any check whose result
 * is not ready straight after the click, such as the saved hours or the posted suggestion.
 */
package com.fenvarix.siggershairdressers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.constants.Keys;
import com.fenvarix.siggershairdressers.webview.WebviewLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import host.Host;
import stubserver.SalonServer;

@RunWith(RobolectricTestRunner.class)
public class FirstScreensTest {

    @Before
    public void boot() {
        Host.boot();
    }

    @Test
    public void startSavesHoursAndOpensContactScreens() {
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        Host.settle();
        // Starting home alone must store the salon hours and an apptid preference; the hours are
        // checked by prefix only and the id by its length of 36.
        assertTrue(Globals.loadPreferences(home, Keys.SALON_HOURS).startsWith("Mon-Fri 9:00 AM"));
        assertEquals(36, Globals.loadPreferences(home, "apptid").length());

        // Both contact entries open native screens rather than web pages.
        home.findViewById(R.id.contact_us).performClick();
        assertEquals(ContactUs.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.suggestions).performClick();
        assertEquals(ContactForm.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactUsShowsTheSalonsTextAndDials() {
        ContactUs contact = Robolectric.buildActivity(ContactUs.class).setup().get();
        Host.settle();
        String text = ((TextView) contact.findViewById(R.id.textView2)).getText().toString();
        // The text is checked only at its start and end, so the middle lines can change without
        // breaking the test; passing text as the message shows the whole string on failure.
        assertTrue(text, text.startsWith("Siggers Hairdressers\n12 High Street"));
        assertTrue(text, text.endsWith("\nPhone:01174960123\nEmail:info@siggershairdressers.example"));

        // The footer must build an ACTION_DIAL intent whose tel: data matches the number shown in
        // the text above.
        contact.findViewById(R.id.footer_call).performClick();
        Intent dial = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01174960123", dial.getDataString());
    }

    @Test
    public void suggestionIsCheckedThenPosted() {
        ContactForm form = Robolectric.buildActivity(ContactForm.class).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("Mary");
        ((EditText) form.findViewById(R.id.email)).setText("mary@example.com");
        ((EditText) form.findViewById(R.id.subject)).setText("Parking");
        // With the message still blank, the form stops at the all-details toast.
        form.findViewById(R.id.send).performClick();
        assertEquals("Please enter all details", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.message)).setText("More parking please");
        ((EditText) form.findViewById(R.id.email)).setText("mary@example");
        // An address such as mary@example is rejected before anything is posted, and the next
        // assertion proves the server stored nothing with this subject.
        form.findViewById(R.id.send).performClick();
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());
        assertTrue(SalonServer.suggestions().stream().noneMatch(s -> "Parking".equals(s.get("subject"))));

        ((EditText) form.findViewById(R.id.email)).setText("mary@example.com");
        ((EditText) form.findViewById(R.id.subject)).setText(" ");
        // A subject of one space passes the toast checks but is refused with an alert after
        // settling.
        form.findViewById(R.id.send).performClick();
        Host.settle();
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please enter name, a valid email, subject and message", shadowOf(refused).getMessage().toString());
        // OK on the refusal must leave the form open so the user can correct it.
        refused.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(form.isFinishing());

        ((EditText) form.findViewById(R.id.subject)).setText("Parking");
        // With every field valid, the stub server stores the message, and OK on the thanks alert
        // finishes the form once settled.
        form.findViewById(R.id.send).performClick();
        Host.settle();
        assertTrue(SalonServer.suggestions().stream().anyMatch(s -> "More parking please".equals(s.get("message"))));
        AlertDialog thanks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your message has been sent successfully.", shadowOf(thanks).getMessage().toString());
        thanks.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.settle();
        assertTrue(form.isFinishing());
    }

    @Test
    public void pageHelpersOpenTheirPages() {
        SpaHome home = Robolectric.buildActivity(SpaHome.class).setup().get();
        // the newest started first
        String[][] pages = {{"Messages", "messages"}, {"Specials", "specials"}, {"Reviews", "reviews"},
                {"Gift Cards", "gift_cards"}, {"About Us", "about"}, {"Staff", "staff"}};
        // dyService takes a title and URL directly, while the other helpers take the activity;
        // Staff is started first so it is read last, leaving intent holding it for the WebviewLoad
        // check.
        SpaHome.dyService("Staff", Globals.staff2);
        SpaHome.aboutUs(home);
        SpaHome.giftCards(home);
        SpaHome.reviews(home);
        SpaHome.specials(home);
        SpaHome.messages(home);
        Intent intent = null;
        for (String[] page : pages) {
            intent = shadowOf(home).getNextStartedActivity();
            assertEquals(WebviewLoad.class.getName(), intent.getComponent().getClassName());
            assertEquals(page[0], intent.getStringExtra("title"));
            // Every page URL sits under the stub server's pages path, so the Staff entry passes
            // only if Globals.staff2 ends in pages/staff.
            assertEquals("http://127.0.0.1:18080/pages/" + page[1], intent.getStringExtra("url"));
        }
        // Building WebviewLoad from the last intent checks the receiving side: the title extra
        // fills the header and the url extra is what the WebView loads.
        WebviewLoad page = Robolectric.buildActivity(WebviewLoad.class, intent).setup().get();
        assertEquals("Staff", ((TextView) page.findViewById(R.id.header_title)).getText().toString());
        assertEquals(Globals.staff2, shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
