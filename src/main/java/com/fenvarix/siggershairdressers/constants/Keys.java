/*
 * Collects string keys for extras, request fields and stored values, plus one integer request code
 * and two button labels, as static fields of a single class.
 */
package com.fenvarix.siggershairdressers.constants;

public class Keys {

    public static final String CUSTOMER_ID = "customer_id";
    public static final String STATUS = "status";
    public static final String REFRESH_SCROLL_SERVICE = "REFRESH_SCROLL_SERVICE";
    /**
     * An integer request code, and the only key here that is not a string.
     */
    public static final int REQUEST_APPT_REFRESH = 1;

    /**
     * Not final, like employee_id, salon_id, service_id and the two labels below. Any code can
     * reassign these, and all readers see the change.
     */
    public static String SALON_HOURS = "salonHours";
    public static final String IMAGE = "image";
    public static final String SPECIAL_GEOFENCE = "specialGeofence";

    public static final String Registerationid = "registrationid";
    public static final String MSG = "msg";

    public static String REQUEST_A_NEW_APPT = "Request a new Appt";
    public static String BOOK_ONLINE = "Book Online";

    public static final String REVIEW_URL = "reviewUrl";
    /**
     * Equal in value to Constants.IntentKeys.SLC_ID, so either constant reads the same extra or
     * field.
     */
    public static final String SLC_ID = "slc_id";

    public static final String NAME = "name";
    public static final String EMAIL = "email";
    public static final String PHONE = "phone";

    public static String employee_id = "employee_id";
    public static String salon_id = "salon_id";
    public static String service_id = "service_id";

    public static final String CATEGORY_ID = "categoryId";
    public static final String CATEGORY_WISE_SERVICES_HM = "categoryWiseServicesHm";

    public static final String UNIQUE_CODE = "unique_code";

    public static final String BOOKING_TYPES = "booking_types";

    public static final String CLIENT_ID = "client_id";
}
