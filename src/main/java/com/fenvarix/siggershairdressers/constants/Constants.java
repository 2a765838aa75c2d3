/*
 * Holds app-wide string keys, intent extra names, log prefixes and integer codes as static fields,
 * with related sets grouped in nested interfaces. Most are final. A few are plain static fields
 * that any code can reassign, and every reader then sees the new value.
 */
package com.fenvarix.siggershairdressers.constants;

public class Constants {

    public static final String GOOGLE_REVIEW_URL = "google_url";
    public static final String YELP_REVIEW_URL = "yelp_url";
    public static final String REVIEW_TYPE = "review_type";

    public static final String REVIEW_ENABLED = "review_enabled";
    public static final String integration_type = "integration_type";
    /**
     * A mutable shared flag that starts false. It is process-wide, so a value set on one screen
     * stays visible everywhere until something resets it.
     */
    public static boolean IS_SELECTED = false;

    public static final String GOTO_SPECIALS = "GOTO_SPECIALS";
    public static final String DOT_PUSHPOPS = ".pushpops";
    public static final String SERVICE_NAMES_DELIMITER = ";";
    public static final String UNIQUE_ADDRESS = "uniqueAddress";
    public static final String LOYALTY_POINTS = "loyalty_points";
    public static final String REVIEW_PROMPT = "review_prompt";
    public static final String REVIEW_RATING_TYPE = "rating_type";


    /**
     * Unlike the keys around it, this is not final, so it can be reassigned at run time.
     */
    public static String online_booking_design = "online_booking_design";

    /**
     * Fields declared in an interface are implicitly public static final, so each nested interface
     * here acts as a named group of constants.
     */
    public interface PaypalTypes {
        String TEST = "Test";
        String LIVE = "Live";
    }

    public interface IntentKeys {
        String SALON_ID = "salon_id";
        String SLC_ID = "slc_id";
        String MENU_ID = "menu_id";
        String SERVICE_NAME = "service_name";
        String SHOW_SUB_FOOTER = "show_sub_footer";
        String SHOW_CHECK_IN = "SHOW_CHECK_IN";
        String TITLE = "title";
        String FROM_STAFF = "fromStaff";
        String FROM_TEAM_MENU = "fromTeamMenu";
    }



    public static final String ONLINE_BOOKING_UI_TYPE = "ui_type";
    public static final String ONLINE_GROUP_BOOKING = "ob_group_booking";

    public static final String REFERRAL_TYPES = "referrals_type";

    /**
     * All four log prefixes share the text "WS Call :: ", followed by what the logged line
     * carries.
     */
    public static final String POSTMAN_PARAMS = "WS Call :: PostmanParams : ";
    public static final String REQUEST_URL = "WS Call :: RequestUrl : ";
    public static final String REQUEST_PARAMS = "WS Call :: RequestParams : ";
    public static final String RESPONSE = "WS Call :: Response : ";

    /**
     * These are strings, not ints, so any comparison against them must use string equality.
     */
    public static final String _11720 = "11720";
    public static final String _22740 = "22740";
    public static final String _22741 = "22741";

    /**
     * Integer codes for payment gateways and environments. Every value in this block is different,
     * so a switch or comparison can tell any two apart.
     */
    public static final int PAYPAL_CONST = 1008;
    public static final int AUTH_NET_CONST = 1007;
    public static final int CPAY_CONST = 1009;
    public static final int PRODUCTION_CONST = 1011;
    public static final int TEST_CONST = 1010;
    public static final int BLUEFIN_CONST =1012;
    public static final int STRIPE_CONST =1013;

    public static final int AMEX_CONST =4444;
}
