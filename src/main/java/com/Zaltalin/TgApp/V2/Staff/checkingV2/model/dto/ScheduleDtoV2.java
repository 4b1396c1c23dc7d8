/*
 * Carries one schedule entry as Gson deserializes it from JSON, with every field tied to a key
 * through @SerializedName. It has getters only, so its values come solely from Gson filling the
 * fields by reflection. GetBookingParser reads idSchedule, activityCapacity and countBookings from
 * it to build a ScheduleV2.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto;

import com.google.gson.annotations.SerializedName;

public class ScheduleDtoV2
{

    /**
     * With no setters, a test or caller that needs other values must build the object through Gson
     * from a JSON string. Keys missing from that JSON leave 0, null or false.
     */
    @SerializedName("idActivity")
    private int idActivity;

    @SerializedName("idActivityGroup")
    private int idActivityGroup;

    @SerializedName("nameActivity")
    private String nameActivity;

    @SerializedName("colorActivity")
    private String colorActivity;

    @SerializedName("idScaleDifficulty")
    private int idScaleDifficulty;

    @SerializedName("idStaff")
    private int idStaff;

    @SerializedName("nameStaff")
    private String nameStaff;

    @SerializedName("lastNameStaff")
    private String lastNameStaff;

    @SerializedName("fullNameStaff")
    private String fullNameStaff;

    @SerializedName("photoActivity")
    private String photoActivity;

    @SerializedName("idRoom")
    private int idRoom;

    @SerializedName("nameRoom")
    private String nameRoom;

    @SerializedName("idSchedule")
    private int idSchedule;

    @SerializedName("dayOfWeek")
    private int dayOfWeek;

    @SerializedName("minutesOfActivity")
    private int minutesOfActivity;

    /**
     * GetBookingParser passes activityCapacity and countBookings to ScheduleV2 as its second and
     * third constructor arguments.
     */
    @SerializedName("activityCapacity")
    private int activityCapacity;

    @SerializedName("onlineCapacity")
    private int onlineCapacity;

    @SerializedName("placesForRow")
    private int placesForRow;

    /**
     * timeInit, timeEnd and dateOfDay stay as raw Strings, and dayOfWeek and minutesOfActivity are
     * plain ints with no range enforced here.
     */
    @SerializedName("timeInit")
    private String timeInit;

    @SerializedName("timeEnd")
    private String timeEnd;

    @SerializedName("dateOfDay")
    private String dateOfDay;

    /**
     * Both flags keep the "is" prefix in their JSON keys, and the getters isDividedIntoPlaces and
     * isOnline read them. A missing key leaves a flag false.
     */
    @SerializedName("isDividedIntoPlaces")
    private boolean isDividedIntoPlaces;

    @SerializedName("isOnline")
    private boolean isOnline;

    @SerializedName("countBookings")
    private int countBookings;

    public int getIdActivity() {
        return idActivity;
    }

    public String getNameActivity() {
        return nameActivity;
    }

    public String getColorActivity() {
        return colorActivity;
    }

    public int getIdScaleDifficulty() {
        return idScaleDifficulty;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public String getNameStaff() {
        return nameStaff;
    }

    public String getLastNameStaff() {
        return lastNameStaff;
    }

    public String getFullNameStaff() {
        return fullNameStaff;
    }

    public String getPhotoActivity() {
        return photoActivity;
    }

    public int getIdRoom() {
        return idRoom;
    }

    public String getNameRoom() {
        return nameRoom;
    }

    public int getIdSchedule() {
        return idSchedule;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public int getMinutesOfActivity() {
        return minutesOfActivity;
    }

    public int getActivityCapacity() {
        return activityCapacity;
    }

    public int getOnlineCapacity() {
        return onlineCapacity;
    }

    public int getPlacesForRow() {
        return placesForRow;
    }

    public String getTimeInit() {
        return timeInit;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public String getDateOfDay() {
        return dateOfDay;
    }

    public boolean isDividedIntoPlaces() {
        return isDividedIntoPlaces;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public int getCountBookings() {
        return countBookings;
    }

    public int getIdActivityGroup() {
        return idActivityGroup;
    }
}
