/*
 * A recurring schedule group as read from JSON: its id, the activity id, a start time, first and
 * last schedule values and a week day number. Gson fills the fields from their SerializedName
 * keys, so missing ints read as 0 and missing strings as null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class ScheduleGroupDbo {

    @SerializedName("id")
    private int id;

    @SerializedName("idActivity")
    private int idActivity;

    /**
     * The start time and the schedule bounds stay as strings and are not parsed here.
     */
    @SerializedName("timeStart")
    private String timeStart;

    @SerializedName("firstSchedule")
    private String firstSchedule;

    @SerializedName("lastSchedule")
    private String lastSchedule;

    /**
     * weekDay is a plain int with no range check, so a 0 can mean either a missing key or a real
     * value.
     */
    @SerializedName("weekDay")
    private int weekDay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdActivity() {
        return idActivity;
    }

    public void setIdActivity(int idActivity) {
        this.idActivity = idActivity;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public void setTimeStart(String timeStart) {
        this.timeStart = timeStart;
    }

    public String getFirstSchedule() {
        return firstSchedule;
    }

    public void setFirstSchedule(String firstSchedule) {
        this.firstSchedule = firstSchedule;
    }

    public String getLastSchedule() {
        return lastSchedule;
    }

    public void setLastSchedule(String lastSchedule) {
        this.lastSchedule = lastSchedule;
    }

    public int getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(int weekDay) {
        this.weekDay = weekDay;
    }
}
