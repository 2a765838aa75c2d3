/*
 * Wraps two NetworkGlobals transports: GET through getSourceCode, and form POST through postData,
 * which every other call funnels into after packing its fields as name/value pairs. Both turn a
 * null transport result into an empty string, so callers that parse JSON hit a parse exception
 * instead of a null.
 */
package com.fenvarix.siggershairdressers;

import com.fenvarix.siggershairdressers.constants.NetworkGlobals;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * Server calls of the screens. Each gives the response body, or "" when the call fails.
 */
public class ServerMethod {

    public static String getSourceCode(String url) {
        return orEmpty(NetworkGlobals.performHttpGet(url));
    }

    public static String contactForm(String url, String name, String email, String phone, String subject, String message) {
        return postData(url, params("name", name, "email", email, "phone", phone, "subject", subject, "message", message));
    }

    public static String getProviders(String url, String serviceId) {
        return postData(url, params("service_id", serviceId));
    }

    public static String getServices(String url, String categoryId) {
        return postData(url, params("category_id", categoryId));
    }

    public static String bookAppt(String url, List<NameValuePair> values) {
        return postData(url, values);
    }

    public static String postAddAppt(String url, String name, String phone, String email) {
        return postData(url, params("name", name, "phone", phone, "email", email));
    }

    public static String postData(String url, List<NameValuePair> values) {
        return orEmpty(NetworkGlobals.postParams(url, values));
    }

    public String getSlcAppts(String url, String slcId) {
        return postData(url, params("slc_id", slcId));
    }

    public String getAppointmentsList(String url) {
        return getSourceCode(url);
    }

    /**
     * Reads its arguments as alternating key and value, so it needs an even count. For example,
     * params("slc_id", "42") yields the single pair slc_id=42, and several pairs keep their
     * argument order.
     */
    private static List<NameValuePair> params(String... keysAndValues) {
        List<NameValuePair> values = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2)
            values.add(new BasicNameValuePair(keysAndValues[i], keysAndValues[i + 1]));
        return values;
    }

    /**
     * This is where a failed call becomes "", which callers such as GetLastMinuteAppts then fail
     * to parse as JSON and handle as an error.
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
