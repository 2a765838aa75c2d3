package com.fenvarix.siggershairdressers.NEWOB.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One category of online_booking_api/services; isChecked says whether its services are shown.
 */
public class Category {
    @SerializedName("category_name")
    public String categoryName;

    /**
     * Starts as an empty list, so a category whose JSON has no services key can still be iterated.
     */
    public List<Service> services = new ArrayList<>();

    public boolean isChecked;

    /**
     * A service with the add-ons that can be booked with it; isChecked marks a pick.
     */
    public static class Service extends Slot {
        /**
         * Empty unless the response lists add-ons for this service.
         */
        public List<Slot> addons = new ArrayList<>();
    }
}
