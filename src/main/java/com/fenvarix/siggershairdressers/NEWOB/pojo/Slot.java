/*
 * Holds one bookable slot, meaning a service with an employee, start and end times and a price.
 * Gson fills it from the JSON keys named in each @SerializedName. toString lists every field,
 * including the two that carry no JSON annotations.
 */
package com.fenvarix.siggershairdressers.NEWOB.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class Slot {
    public boolean isChecked;
    public String parent_id = "0";

    @SerializedName("employee_image")
    @Expose
    public String emp_img;

    @SerializedName("service_id")
    @Expose
    public String serviceId;

    @SerializedName("price")
    @Expose
    public Integer price;

    @SerializedName("duration")
    @Expose
    public String duration;

    @SerializedName("start_time")
    @Expose
    public String startTime;

    @SerializedName("end_time")
    @Expose
    public String endTime;

    @SerializedName("employee_id")
    @Expose
    public String employeeId;

    @SerializedName("service_name")
    @Expose
    public String serviceName;

    @SerializedName("employee_name")
    @Expose
    public String employeeName;

    @Override
    public String toString() {
        return new ToStringBuilder(this)
                .append("isChecked", isChecked)
                .append("parent_id", parent_id)
                .append("emp_img", emp_img)
                .append("serviceId", serviceId)
                .append("price", price)
                .append("duration", duration)
                .append("startTime", startTime)
                .append("endTime", endTime)
                .append("employeeId", employeeId)
                .append("serviceName", serviceName)
                .append("employeeName", employeeName)
                .toString();
    }
}
