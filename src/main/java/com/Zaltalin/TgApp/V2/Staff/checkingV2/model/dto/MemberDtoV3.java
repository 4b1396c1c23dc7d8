/*
 * Gson-mapped member record. Gson fills the fields by reflection from the JSON keys id, name,
 * lastName and urlPhoto, and absent keys leave 0 or null.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model.dto;

import com.google.gson.annotations.SerializedName;

/**
 * A member as the user search returns it.
 */
public class MemberDtoV3 {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("urlPhoto")
    private String urlPhoto;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }
}
