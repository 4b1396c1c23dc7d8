/*
 * Booking details for one schedule as Gson reads them from JSON: counts of booked places and
 * seats, plus flags for access, reservation, numbered seating and starting by staff. Gson fills
 * the fields directly from their SerializedName keys, not through the setters, so renaming an
 * accessor does not change what is read. Absent int keys read as 0 and absent boolean keys as
 * false.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class BookingInfoDbo {

    @SerializedName("idSchedule")
    private int idSchedule;

    @SerializedName("bookedPlaces")
    private int bookedPlaces;

    @SerializedName("isAccessOpen")
    private boolean isAccessOpen;

    @SerializedName("isReservable")
    private boolean isReservable;

    /**
     * Gson reads this field only from the key "mustStaffByStaff", which differs from the field and
     * accessor names. Renaming the field keeps the mapping, but changing the key string breaks it.
     */
    @SerializedName("mustStaffByStaff")
    private boolean mustStartByStaff;

    @SerializedName("maxSeatOnline")
    private int maxSeatOnline;

    @SerializedName("seatByRow")
    private int seatByRow;

    @SerializedName("isNumberedSeat")
    private boolean isNumberedSeat;

    public int getIdSchedule() {
        return idSchedule;
    }

    public void setIdSchedule(int idSchedule) {
        this.idSchedule = idSchedule;
    }

    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }

    public boolean isAccessOpen() {
        return isAccessOpen;
    }

    public void setAccessOpen(boolean accessOpen) {
        isAccessOpen = accessOpen;
    }

    public boolean isReservable() {
        return isReservable;
    }

    public void setReservable(boolean reservable) {
        isReservable = reservable;
    }

    public boolean isMustStartByStaff() {
        return mustStartByStaff;
    }

    public void setMustStartByStaff(boolean mustStartByStaff) {
        this.mustStartByStaff = mustStartByStaff;
    }

    public int getMaxSeatOnline() {
        return maxSeatOnline;
    }

    public void setMaxSeatOnline(int maxSeatOnline) {
        this.maxSeatOnline = maxSeatOnline;
    }

    public int getSeatByRow() {
        return seatByRow;
    }

    public void setSeatByRow(int seatByRow) {
        this.seatByRow = seatByRow;
    }

    public boolean isNumberedSeat() {
        return isNumberedSeat;
    }

    public void setNumberedSeat(boolean numberedSeat) {
        isNumberedSeat = numberedSeat;
    }
}
