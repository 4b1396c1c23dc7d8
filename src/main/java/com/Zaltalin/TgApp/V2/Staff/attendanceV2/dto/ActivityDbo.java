/*
 * Gson-mapped record of an activity: id, name, photo URL and the id of its activity group. Fields
 * absent from the JSON stay 0 or null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The activity of a scheduled lesson.
 */
public class ActivityDbo {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("urlPhoto")
    private String urlPhoto;

    @SerializedName("idGroupActivity")
    private int idGroupActivity;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }
}
