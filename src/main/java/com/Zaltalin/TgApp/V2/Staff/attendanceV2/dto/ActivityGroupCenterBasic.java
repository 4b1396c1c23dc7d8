/*
 * Holds one group activity record as Gson reads it from JSON, with each field's key given by its
 * SerializedName. Keys missing from the JSON leave the int fields at 0 and the String fields null,
 * so callers cannot tell an absent id from a real zero by the value alone.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.annotations.SerializedName;

public class ActivityGroupCenterBasic {

    @SerializedName("id")
    private int id;

    @SerializedName("idGroupActivity")
    private int idGroupActivity;

    @SerializedName("idCenter")
    private int idCenter;

    @SerializedName("groupActivity")
    private String groupActivity;

    /**
     * Kept as a plain string; nothing here checks its form.
     */
    @SerializedName("urlPhoto")
    private String urlPhoto;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIdGroupActivity() {
        return idGroupActivity;
    }

    public void setIdGroupActivity(int idGroupActivity) {
        this.idGroupActivity = idGroupActivity;
    }

    public int getIdCenter() {
        return idCenter;
    }

    public void setIdCenter(int idCenter) {
        this.idCenter = idCenter;
    }

    public String getGroupActivity() {
        return groupActivity;
    }

    public void setGroupActivity(String groupActivity) {
        this.groupActivity = groupActivity;
    }

    public String getUrlPhoto() {
        return urlPhoto;
    }

    public void setUrlPhoto(String urlPhoto) {
        this.urlPhoto = urlPhoto;
    }
}
