/*
 * Access and booking-release times for one schedule as read from JSON: four time values kept as
 * strings and one flag. Gson fills each field from its SerializedName key, so absent strings stay
 * null and the flag stays false.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class ScheduleAccessDbo {

    /**
     * The with-booking and without-booking start times are independent strings. Nothing here
     * parses them, orders them or compares them with endTimeAccess.
     */
    @SerializedName("startTimeAccessWithBooking")
    private String startTimeAccessWithBooking;

    @SerializedName("startTimeAccessWithOutBooking")
    private String startTimeAccessWithOutBooking;

    @SerializedName("startTimeBookingRelease")
    private String startTimeBookingRelease;

    @SerializedName("endTimeAccess")
    private String endTimeAccess;

    /**
     * isBookingRelease is set separately from startTimeBookingRelease, so the time can be present
     * while the flag is false.
     */
    @SerializedName("isBookingRelease")
    private boolean isBookingRelease;

    public String getStartTimeAccessWithBooking() {
        return startTimeAccessWithBooking;
    }

    public void setStartTimeAccessWithBooking(String startTimeAccessWithBooking) {
        this.startTimeAccessWithBooking = startTimeAccessWithBooking;
    }

    public String getStartTimeAccessWithOutBooking() {
        return startTimeAccessWithOutBooking;
    }

    public void setStartTimeAccessWithOutBooking(String startTimeAccessWithOutBooking) {
        this.startTimeAccessWithOutBooking = startTimeAccessWithOutBooking;
    }

    public String getStartTimeBookingRelease() {
        return startTimeBookingRelease;
    }

    public void setStartTimeBookingRelease(String startTimeBookingRelease) {
        this.startTimeBookingRelease = startTimeBookingRelease;
    }

    public String getEndTimeAccess() {
        return endTimeAccess;
    }

    public void setEndTimeAccess(String endTimeAccess) {
        this.endTimeAccess = endTimeAccess;
    }

    public boolean isBookingRelease() {
        return isBookingRelease;
    }

    public void setBookingRelease(boolean bookingRelease) {
        isBookingRelease = bookingRelease;
    }
}
