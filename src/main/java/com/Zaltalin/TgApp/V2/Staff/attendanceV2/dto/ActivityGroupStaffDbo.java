/*
 * Pairs a group activity's basic record, read as an ActivityGroupCenterBasic, with its
 * translations, which Gson keeps as an untyped JsonArray.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

public class ActivityGroupStaffDbo {

    @SerializedName("activityGroupCenterBasic")
    private ActivityGroupCenterBasic activityGroupCenterBasic;

    /**
     * The array holds raw JSON elements, so readers must walk and convert each entry themselves.
     * It is null when the key is missing.
     */
    @SerializedName("activitiesGroupTranslate")
    private JsonArray activitiesGroupTranslate;

    public ActivityGroupCenterBasic getActivityGroupCenterBasic() {
        return activityGroupCenterBasic;
    }

    public void setActivityGroupCenterBasic(ActivityGroupCenterBasic activityGroupCenterBasic) {
        this.activityGroupCenterBasic = activityGroupCenterBasic;
    }

    public JsonArray getActivitiesGroupTranslate() {
        return activitiesGroupTranslate;
    }

    public void setActivitiesGroupTranslate(JsonArray activitiesGroupTranslate) {
        this.activitiesGroupTranslate = activitiesGroupTranslate;
    }
}
