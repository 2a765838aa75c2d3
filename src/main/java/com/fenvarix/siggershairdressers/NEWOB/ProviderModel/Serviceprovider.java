package com.fenvarix.siggershairdressers.NEWOB.ProviderModel;

import com.google.gson.annotations.SerializedName;

/**
 * A provider of one service; employeeIid "0" stands for any provider, "na" for none chosen.
 */
public class Serviceprovider {
    public String firstname;
    public String lastname;
    public String photo;
    /**
     * Read from the JSON key employee_iid; cards built locally also carry "0" or "na" here.
     */
    @SerializedName("employee_iid")
    public String employeeIid;
    public String service_id;
    public String service_name;
}
