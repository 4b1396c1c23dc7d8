/*
 * Mirrors the booking part of a nested JSON record, with Gson binding each field through its
 * @SerializedName key. BookingsScheduleDtoV3 holds one of these beside a MemberDtoV3, and the
 * class only carries values, with no checks.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto;

import com.google.gson.annotations.SerializedName;

public class BookingMemberDtoV3 {

    @SerializedName("id")
    private int id;

    @SerializedName("idSchedule")
    private int idSchedule;

    /**
     * Both dates stay as unparsed Strings, and either is null when its key is missing or set to
     * JSON null.
     */
    @SerializedName("dateCreation")
    private String dateCreation;

    @SerializedName("dateAttended")
    private String dateAttended;

    @SerializedName("bookedSeat")
    private int bookedSeat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdSchedule() {
        return idSchedule;
    }

    public void setIdSchedule(int idSchedule) {
        this.idSchedule = idSchedule;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public String getDateAttended() {
        return dateAttended;
    }

    public void setDateAttended(String dateAttended) {
        this.dateAttended = dateAttended;
    }

    public int getBookedSeat() {
        return bookedSeat;
    }

    public void setBookedSeat(int bookedSeat) {
        this.bookedSeat = bookedSeat;
    }
}
