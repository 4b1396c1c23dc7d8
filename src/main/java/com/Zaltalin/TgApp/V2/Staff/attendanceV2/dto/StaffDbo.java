/*
 * Gson-mapped instructor record with id, name and photo URL. Fields absent from the JSON stay 0 or
 * null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The instructor who gives a scheduled lesson.
 */
public class StaffDbo {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("urlPhoto")
    private String urlPhoto;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }
}
