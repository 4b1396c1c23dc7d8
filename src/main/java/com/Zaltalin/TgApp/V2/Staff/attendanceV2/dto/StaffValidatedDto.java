/*
 * Gson-mapped id and name of a staff member. Absent fields stay 0 or null.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

/**
 * The staff member who validated a lesson.
 */
public class StaffValidatedDto {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
