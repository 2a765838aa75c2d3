/*
 * Holds one free last-minute slot, which GetLastMinuteAppts copies field by field from an entry of
 * the server's "appts" array; each field comes from the JSON key of the same name.
 */
package com.fenvarix.siggershairdressers.appointments;

/**
 * A free last-minute appointment.
 */
public class AvailableApptObj {

    /**
     * Date and time stay separate strings in whatever format the server sends.
     */
    private String appt_id, service, with, date, time, notes;

    public String getAppt_id() {
        return appt_id;
    }

    public void setAppt_id(String appt_id) {
        this.appt_id = appt_id;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getWith() {
        return with;
    }

    public void setWith(String with) {
        this.with = with;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
