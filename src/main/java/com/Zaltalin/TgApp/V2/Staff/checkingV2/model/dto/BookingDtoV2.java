/*
 * Holds one booking as Gson maps it from a JSON object, with each field bound to its key by
 * @SerializedName and plain getters and setters around them. GetBookingParser builds a list of
 * these from the response's bookings array. It copies only the booking id, member photo, full
 * member name, validated flag and place into BookingV2. The other fields are carried but not read
 * there.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto;

import com.google.gson.annotations.SerializedName;

public class BookingDtoV2
{
    /**
     * Gson fills fields by reflection rather than through the setters. A key missing from the JSON
     * leaves the Java default here: 0 for the ints, null for the Strings and false for the
     * boolean.
     */
    @SerializedName("idBooking")
    private int idBooking;

    @SerializedName("origin")
    private int origin;

    /**
     * GetBookingParser passes place to BookingV2 as its last constructor argument, and a missing
     * key arrives there as 0.
     */
    @SerializedName("place")
    private int place;

    @SerializedName("type")
    private int type;

    /**
     * The four date-time values stay as raw Strings. Nothing in this class parses or checks their
     * format, so any reader must parse them itself.
     */
    @SerializedName("dateTimeCreated")
    private String dateTimeCreated;

    @SerializedName("dateTimeValidated")
    private String dateTimeValidated;

    @SerializedName("dateTimeInit")
    private String dateTimeInit;

    @SerializedName("dateTimeEnd")
    private String dateTimeEnd;

    @SerializedName("idMember")
    private int idMember;

    @SerializedName("nameMember")
    private String nameMember;

    @SerializedName("lastNameMember")
    private String lastNameMember;

    @SerializedName("fullNameMember")
    private String fullNameMember;

    @SerializedName("photoMember")
    private String photoMember;

    @SerializedName("tokenMember")
    private String tokenMember;

    @SerializedName("idRoom")
    private int idRoom;

    /**
     * The JSON key keeps the "is" prefix, while the accessors are isValidated and setValidated.
     * Renaming the Java field is harmless because the annotation fixes the key, but changing the
     * key here would stop Gson filling it, leaving it false.
     */
    @SerializedName("isValidated")
    private boolean isValidated;


    public int getIdBooking() {
        return idBooking;
    }

    public void setIdBooking(int idBooking) {
        this.idBooking = idBooking;
    }

    public int getOrigin() {
        return origin;
    }

    public void setOrigin(int origin) {
        this.origin = origin;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDateTimeCreated() {
        return dateTimeCreated;
    }

    public void setDateTimeCreated(String dateTimeCreated) {
        this.dateTimeCreated = dateTimeCreated;
    }

    public String getDateTimeValidated() {
        return dateTimeValidated;
    }

    public void setDateTimeValidated(String dateTimeValidated) {
        this.dateTimeValidated = dateTimeValidated;
    }

    public String getDateTimeInit() {
        return dateTimeInit;
    }

    public void setDateTimeInit(String dateTimeInit) {
        this.dateTimeInit = dateTimeInit;
    }

    public String getDateTimeEnd() {
        return dateTimeEnd;
    }

    public void setDateTimeEnd(String dateTimeEnd) {
        this.dateTimeEnd = dateTimeEnd;
    }

    public int getIdMember() {
        return idMember;
    }

    public void setIdMember(int idMember) {
        this.idMember = idMember;
    }

    public String getNameMember() {
        return nameMember;
    }

    public void setNameMember(String nameMember) {
        this.nameMember = nameMember;
    }

    public String getLastNameMember() {
        return lastNameMember;
    }

    public void setLastNameMember(String lastNameMember) {
        this.lastNameMember = lastNameMember;
    }

    public String getFullNameMember() {
        return fullNameMember;
    }

    public void setFullNameMember(String fullNameMember) {
        this.fullNameMember = fullNameMember;
    }

    public String getPhotoMember() {
        return photoMember;
    }

    public void setPhotoMember(String photoMember) {
        this.photoMember = photoMember;
    }

    public String getTokenMember() {
        return tokenMember;
    }

    public void setTokenMember(String tokenMember) {
        this.tokenMember = tokenMember;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public void setIdRoom(int idRoom) {
        this.idRoom = idRoom;
    }

    public boolean isValidated() {
        return isValidated;
    }

    public void setValidated(boolean validated) {
        isValidated = validated;
    }
}
