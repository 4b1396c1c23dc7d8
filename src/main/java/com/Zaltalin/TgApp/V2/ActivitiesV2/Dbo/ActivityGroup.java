/*
 * Joins an activity group's record for a centre with its translated display name. The ids and
 * group name come from one JSON object and the translation from a second. It is not Parcelable, so
 * it cannot go into an Intent or Bundle as is.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGroup {

    private int id;

    private int idGroupActivity;

    private int idCenter;

    private String groupActivity;

    private String translate;

    public ActivityGroup(int id, int idGroupActivity, int idCenter, String groupActivity, String translate) {
        this.id = id;
        this.idGroupActivity = idGroupActivity;
        this.idCenter = idCenter;
        this.groupActivity = groupActivity;
        this.translate = translate;
    }

    /**
     * Both objects must hold their keys; a missing id, idGroupActivity, idCenter, groupActivity or
     * translate throws JSONException. Example: basic {id:3, idGroupActivity:7, idCenter:1,
     * groupActivity:"Yoga"} with translate {translate:"Yoga class"} gives getGroupActivity()
     * "Yoga" and getTranslate() "Yoga class".
     */
    public ActivityGroup(JSONObject activityGroupCenterBasic, JSONObject activitiesGroupTranslate) throws JSONException {
        this.id = activityGroupCenterBasic.getInt("id");
        this.idGroupActivity = activityGroupCenterBasic.getInt("idGroupActivity");
        this.idCenter = activityGroupCenterBasic.getInt("idCenter");
        this.groupActivity = activityGroupCenterBasic.getString("groupActivity");

        this.translate = activitiesGroupTranslate.getString("translate");
    }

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

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }
}
