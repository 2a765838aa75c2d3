/*
 * Home screen that wires nine buttons to one click handler and routes each to a screen, a
 * background fetch or a web page. On creation it stores itself in a static context, gives the
 * device a random appointment id once if none is saved, and starts fetching salon hours. Booking
 * and password changes first check for a saved slc id and send users without one to the login
 * screen. The static helpers open fixed web pages through WebviewLoad, and dyService uses the
 * context saved in onCreate, so it needs this screen to have been created first.
 */
package com.fenvarix.siggershairdressers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenvarix.siggershairdressers.appointments.AppointmentList;
import com.fenvarix.siggershairdressers.async.GetLastMinuteAppts;
import com.fenvarix.siggershairdressers.async.GetSalonHours;
import com.fenvarix.siggershairdressers.bookonline.BookOnline;
import com.fenvarix.siggershairdressers.async.Gethelist;
import com.fenvarix.siggershairdressers.changepassword.ChangesPassword;
import com.fenvarix.siggershairdressers.constants.Globals;
import com.fenvarix.siggershairdressers.integration.BookLogin;
import com.fenvarix.siggershairdressers.imagegallery.ImageAlbum;
import com.fenvarix.siggershairdressers.webview.WebviewLoad;

import java.util.UUID;

/**
 * The app's start: one button for each of the salon's screens.
 */
public class SpaHome extends Activity implements View.OnClickListener {

    /**
     * Shown to users as the number to call, for example in BookConfirm's thank-you message.
     */
    public static String phonenumber = "01174960123";

    /**
     * Set in onCreate and used by dyService, which gets no context from its caller, so it stays
     * null until this screen has been created.
     */
    static Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spa_home);
        ctx = this;
        int[] buttons = {R.id.book_online, R.id.book_appointment, R.id.my_appointments, R.id.last_minute, R.id.contact_us,
                R.id.suggestions, R.id.change_password, R.id.before_after, R.id.corporate};
        for (int id : buttons)
            findViewById(id).setOnClickListener(this);
        // A new id is made only when the stored value is empty, so the same one survives later
        // launches; BookConfirm sends it as device_id when booking.
        if (Globals.loadPreferences(this, "apptid").length() == 0)
            Globals.savePreferences(this, "apptid", UUID.randomUUID().toString());
        new GetSalonHours(this).execute();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_online:
                startActivity(new Intent(this, BookOnline.class));
                break;
            case R.id.contact_us:
                contactUs(this);
                break;
            case R.id.suggestions:
                startActivity(new Intent(this, ContactForm.class));
                break;
            case R.id.book_appointment:
                // A stored slc id that is blank or only whitespace counts as not logged in, which
                // sends the user to BookLogin.
                if (Globals.getSlcId(this).trim().length() > 0)
                    new Gethelist(this, true).execute();
                else
                    startActivity(new Intent(this, BookLogin.class));
                break;
            case R.id.change_password:
                if (Globals.getSlcId(this).trim().length() > 0)
                    startActivity(new Intent(this, ChangesPassword.class));
                else
                    startActivity(new Intent(this, BookLogin.class));
                break;
            case R.id.corporate:
                startActivity(new Intent(this, CorporateOfficeActivity.class));
                break;
            case R.id.my_appointments:
                AppointmentList.shouldShowAlert = 1;
                startActivity(new Intent(this, AppointmentList.class));
                break;
            case R.id.last_minute:
                new GetLastMinuteAppts(this).execute();
                break;
            case R.id.before_after:
                startActivity(new Intent(this, ImageAlbum.class));
                break;
        }
    }

    public static void contactUs(Activity activity) {
        activity.startActivity(new Intent(activity, ContactUs.class));
    }

    public static void aboutUs(Activity activity) {
        openPage(activity, "About Us", Globals.ABOUT_US);
    }

    public static void giftCards(Activity activity) {
        openPage(activity, "Gift Cards", Globals.GIFT_CARDS);
    }

    public static void reviews(Activity activity) {
        openPage(activity, "Reviews", Globals.REVIEWS);
    }

    public static void specials(Activity activity) {
        openPage(activity, "Specials", Globals.SPECIALS);
    }

    public static void messages(Activity activity) {
        openPage(activity, "Messages", Globals.MESSAGES);
    }

    public static void dyService(String title, String url) {
        openPage(ctx, title, url);
    }

    private static void openPage(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewLoad.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context that is
        // not an Activity; Activity callers open the page in their own task.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
