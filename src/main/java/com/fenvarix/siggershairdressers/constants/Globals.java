/*
 * Shared constants and helpers for the whole app. Every endpoint and web page URL is a static
 * string built from BASE_URL when the class loads, most with SALON_ID appended, so changing the
 * system property after that has no effect. Preferences are stored as strings in the default
 * SharedPreferences, with "" for a missing value. The static Book_SLC_ID and Book_CLIENT_ID hold
 * the family member chosen in selectMembers, and getClientId prefers that choice over the saved
 * client id.
 */
package com.fenvarix.siggershairdressers.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Patterns;

import com.fenvarix.siggershairdressers.NEWOB.MianOBPageIndicatorActivity;
import com.fenvarix.utilslib.Utils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * App-wide settings, server URLs and small helpers. Every URL is built on one server base: the
 * system property "salon.server" when it is set, else the salon's own host.
 */
public class Globals {

    /**
     * Read once when the class loads. The value must end in "/" because the paths below are
     * appended without one.
     */
    public static final String BASE_URL = System.getProperty("salon.server", "https://backend.example/");
    public static final String SALON_ID = "1147";
    public static final String SALON_NAME = "Siggers Hairdressers";

    public static final String CONTACT_US = BASE_URL + "api/contact_us/" + SALON_ID;
    public static final String HOURS = BASE_URL + "api/hours/" + SALON_ID;
    public static final String CONTACT_FORM = BASE_URL + "api/contact_form/" + SALON_ID;
    public static final String LASTMIN_APPTS = BASE_URL + "api/lastminute_appts/" + SALON_ID;
    /**
     * These URLs end in a slash and carry no salon id, so a further path segment is expected after
     * them.
     */
    public static final String ADD_LASTMIN_APT_DYN = BASE_URL + "api/add_lastminute_appt/";
    public static final String APPT_LIST_DYN = BASE_URL + "api/appt_list/";
    public static final String Confirm_APT = BASE_URL + "api/confirm_appt/";
    public static final String URL_LOGIN = BASE_URL + "wsuserlogin/login/" + SALON_ID;
    public static final String URL_CHANGE_PASSWORD = BASE_URL + "wsuserlogin/change_password/";
    public static final String URL_SLC_APPTS = BASE_URL + "api/slc_appts/" + SALON_ID;
    public static final String URL_RELATIONS = BASE_URL + "online_booking_api/get_client_relations_by_slcid/";
    public static final String URL_CATEGORIES = BASE_URL + "api/categories/" + SALON_ID;
    public static final String URL_SERVICES = BASE_URL + "api/services/" + SALON_ID;
    public static final String URL_PROVIDERS = BASE_URL + "api/providers/" + SALON_ID;
    public static final String URL_AVAILABLE_APPTS = BASE_URL + "api/available_appts/" + SALON_ID;
    public static final String URL_BOOK_APPT = BASE_URL + "api/book_appt/" + SALON_ID;
    public static final String NEW_OB_SERVICES = BASE_URL + "online_booking_api/services/" + SALON_ID;
    public static final String NEW_OB_AVAILABLE_SLOTS = BASE_URL + "online_booking_api/available_slots/" + SALON_ID;
    public static final String NEW_OB_CONFIRM_APPOINTMENT = BASE_URL + "online_booking_api/confirm_appointment/" + SALON_ID;

    public static final String ABOUT_US = BASE_URL + "pages/about";
    public static final String GIFT_CARDS = BASE_URL + "pages/gift_cards";
    public static final String REVIEWS = BASE_URL + "pages/reviews";
    public static final String SPECIALS = BASE_URL + "pages/specials";
    public static final String MESSAGES = BASE_URL + "pages/messages";
    public static final String staff2 = BASE_URL + "pages/staff";
    public static final String gallery = BASE_URL + "pages/gallery";
    public static final String TERMS = BASE_URL + "pages/terms";

    public static String Book_CLIENT_ID = "";
    public static String Book_SLC_ID = "";
    public static int LOGIN_TYPE;
    public static int IS_INTEGRATION_ENABLED = 0;

    public static ArrayList<SocialModel> relationsMemberList = new ArrayList<>();
    public static ArrayList<SocialModel> relationsMemberListName = new ArrayList<>();

    public static void log(Object from, String msg) {
        Utils.log(from, msg);
    }

    public static String loadPreferences(Context context, String key) {
        // A key that was never saved reads as "", which is why callers test length() rather than
        // null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void savePreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        // commit blocks until the value is written and returns whether the write succeeded; that
        // result is ignored here.
        editor.commit();
    }

    public static boolean emailValidate(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean isValidMobile(String phone) {
        // After trimming, allows an optional leading + and then 10 to 13 digits. Spaces, dashes or
        // brackets fail, so "+441234567890" passes and "0123 456 7890" does not.
        return phone != null && phone.trim().matches("\\+?\\d{10,13}");
    }

    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String getSalonId() {
        return SALON_ID;
    }

    public static String getSlcId(Context context) {
        return loadPreferences(context, Keys.SLC_ID);
    }

    public static String getClientId(Context context) {
        // A family member picked in selectMembers takes priority; with none picked, the stored
        // client id is used, so resetting Book_CLIENT_ID to "" brings back the account's own id.
        return isNullOrEmpty(Book_CLIENT_ID) ? loadPreferences(context, Keys.CLIENT_ID) : Book_CLIENT_ID;
    }

    public static <T> T getSpecificVo(String json, Class<T> type) {
        return Utils.getSpecificVo(json, type);
    }

    public static boolean isCurrentMonthAndYear(Calendar month) {
        Calendar now = Calendar.getInstance();
        // Year and month must both match, so the same month in another year gives false.
        return month.get(Calendar.YEAR) == now.get(Calendar.YEAR) && month.get(Calendar.MONTH) == now.get(Calendar.MONTH);
    }

    /** Asks whom the booking is for; a pick sets Book_SLC_ID / Book_CLIENT_ID. */
    public static void selectMembers(final Context context, String title, final boolean toLoadOnlineBok) {
        String[] names = new String[relationsMemberListName.size()];
        // Stays -1, meaning nothing is preselected, unless an entry's url is exactly "true"; if
        // several are, the last one is preselected.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = relationsMemberListName.get(i).getTitle();
            if ("true".equals(relationsMemberListName.get(i).getUrl()))
                checked = i;
        }
        new AlertDialog.Builder(context).setTitle(title).setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The slc id and client id arrive as one string joined by "@#@". The first part
                // becomes Book_SLC_ID and the second Book_CLIENT_ID, so each entry needs both
                // parts.
                String[] ids = relationsMemberListName.get(which).getSlcClientId().split("@#@");
                Book_SLC_ID = ids[0];
                Book_CLIENT_ID = ids[1];
                dialog.dismiss();
                // The pick goes straight on to the new booking screen only when asked; otherwise
                // the choice is just stored for later calls.
                if (toLoadOnlineBok)
                    bookOnline(context);
            }
        }).show();
    }

    public static void bookOnline(Context context) {
        context.startActivity(new Intent(context, MianOBPageIndicatorActivity.class));
    }
}
