/*
 * Gson-mapped availability of a task on one date: its duration, the offered start times as
 * strings, the staff member, and the rooms that can be used.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TaskAvailability {
    @SerializedName("date")
    private String date;
    @SerializedName("duration")
    private int duration;
    /**
     * Arrives as a JSON string array and stays null when the key is absent, so callers that loop
     * over it must check for null first.
     */
    @SerializedName("availableTimes")
    private String[] availableTimes;
    @SerializedName("staff")
    private StaffTask staff;
    /**
     * Also null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("rooms")
    private List<Rooms> rooms;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String[] getAvailableTimes() {
        return availableTimes;
    }

    public void setAvailableTimes(String[] availableTimes) {
        this.availableTimes = availableTimes;
    }

    public StaffTask getStaff() {
        return staff;
    }

    public void setStaff(StaffTask staff) {
        this.staff = staff;
    }

    public List<Rooms> getRooms() {
        return rooms;
    }

    public void setRooms(List<Rooms> rooms) {
        this.rooms = rooms;
    }
}
