/*
 * Holds three yes/no flags, built either from plain values or from a JSON object whose keys have
 * the same names, with a getter and setter for each.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationShow {

    private boolean gamificationTerms;
    private boolean appDownloadQuestion;
    private boolean experienceSurvey;


    public NotificationShow(boolean gamificationTerms, boolean appDownloadQuestion, boolean experienceSurvey) {
        this.gamificationTerms = gamificationTerms;
        this.appDownloadQuestion = appDownloadQuestion;
        this.experienceSurvey = experienceSurvey;
    }

    /**
     * Each key must be present with a boolean value, or with a string that org.json turns into
     * one; otherwise getBoolean throws JSONException and no object is built. For example
     * {"gamificationTerms":true,"appDownloadQuestion":false,"experienceSurvey":false} sets only
     * the first flag.
     */
    public NotificationShow(JSONObject response) throws JSONException {
        gamificationTerms = response.getBoolean("gamificationTerms");
        appDownloadQuestion = response.getBoolean("appDownloadQuestion");
        experienceSurvey = response.getBoolean("experienceSurvey");
    }

    public boolean isGamificationTerms() {
        return gamificationTerms;
    }

    public void setGamificationTerms(boolean gamificationTerms) {
        this.gamificationTerms = gamificationTerms;
    }

    public boolean isAppDownloadQuestion() {
        return appDownloadQuestion;
    }

    public void setAppDownloadQuestion(boolean appDownloadQuestion) {
        this.appDownloadQuestion = appDownloadQuestion;
    }

    public boolean isExperienceSurvey() {
        return experienceSurvey;
    }

    public void setExperienceSurvey(boolean experienceSurvey) {
        this.experienceSurvey = experienceSurvey;
    }
}
