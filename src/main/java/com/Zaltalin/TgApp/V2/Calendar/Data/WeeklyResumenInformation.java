/*
 * Carries a weekly summary: a Borg scale entry, a workout header id and an objective, with ids and
 * texts. It is built from explicit values, left empty and then set, or parsed from a JSONObject
 * whose keys match the field names.
 */
package com.Zaltalin.TgApp.V2.Calendar.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class WeeklyResumenInformation {

    /**
     * These defaults remain for whatever the JSON constructor fails to read: 0 for ids and empty
     * strings for text.
     */
    private int idScaleBorg = 0;
    private int idWorkoutHeader = 0;
    private String objetiveDescription = "";
    private String objetive = "";
    private String scaleBorg = "";
    private int idObjetive = 0;

    public WeeklyResumenInformation(){};

    public WeeklyResumenInformation(int idScaleBorg, int idWorkoutHeader, String objetiveDescription, String objetive, String scaleBorg, int idObjetive) {
        this.idScaleBorg = idScaleBorg;
        this.idWorkoutHeader = idWorkoutHeader;
        this.objetiveDescription = objetiveDescription;
        this.objetive = objetive;
        this.scaleBorg = scaleBorg;
        this.idObjetive = idObjetive;
    }

    public WeeklyResumenInformation(JSONObject response){
        // Keys are read in field order, and the first missing or mistyped one throws. For example,
        // if "objetive" is absent, idScaleBorg, idWorkoutHeader and objetiveDescription keep their
        // parsed values, while objetive, scaleBorg and idObjetive stay at their defaults.
        try {
            this.idScaleBorg = response.getInt("idScaleBorg");
            this.idWorkoutHeader = response.getInt("idWorkoutHeader");
            this.objetiveDescription = response.getString("objetiveDescription");
            this.objetive = response.getString("objetive");
            this.scaleBorg = response.getString("scaleBorg");
            this.idObjetive = response.getInt("idObjetive");
        } catch (JSONException e) {
            // The exception is only printed, so callers get a partly filled object rather than an
            // error.
            e.printStackTrace();
        }
    }

    public int getIdScaleBorg() {
        return idScaleBorg;
    }

    public void setIdScaleBorg(int idScaleBorg) {
        this.idScaleBorg = idScaleBorg;
    }

    public int getIdWorkoutHeader() {
        return idWorkoutHeader;
    }

    public void setIdWorkoutHeader(int idWorkoutHeader) {
        this.idWorkoutHeader = idWorkoutHeader;
    }

    public String getObjetiveDescription() {
        return objetiveDescription;
    }

    public void setObjetiveDescription(String objetiveDescription) {
        this.objetiveDescription = objetiveDescription;
    }

    public String getObjetive() {
        return objetive;
    }

    public void setObjetive(String objetive) {
        this.objetive = objetive;
    }

    public String getScaleBorg() {
        return scaleBorg;
    }

    public void setScaleBorg(String scaleBorg) {
        this.scaleBorg = scaleBorg;
    }

    public int getIdObjetive() {
        return idObjetive;
    }

    public void setIdObjetive(int idObjetive) {
        this.idObjetive = idObjetive;
    }
}
