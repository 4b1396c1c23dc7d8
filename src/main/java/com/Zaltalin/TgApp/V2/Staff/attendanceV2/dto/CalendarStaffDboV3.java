/*
 * One day of the staff calendar as read from JSON: the day as a string and the lessons scheduled
 * on it, each one a LessonDtoV3.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalendarStaffDboV3 {

    @SerializedName("dateProgram")
    private String dateProgram;

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("schedules")
    private List<LessonDtoV3> schedules;

    public String getDateProgram() {
        return dateProgram;
    }

    public void setDateProgram(String dateProgram) {
        this.dateProgram = dateProgram;
    }

    public List<LessonDtoV3> getSchedules() {
        return schedules;
    }

    public void setSchedules(List<LessonDtoV3> schedules) {
        this.schedules = schedules;
    }
}
