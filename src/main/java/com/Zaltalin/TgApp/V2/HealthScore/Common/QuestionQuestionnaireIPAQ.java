/*
 * Holds one questionnaire question read from JSON: a title, the question text and its unit. Each
 * can be changed afterwards through its setter.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Common;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionQuestionnaireIPAQ {

    private String title;
    private String question;
    private String unit;

    /**
     * getString throws JSONException when a key is missing, so title, question and unit must all
     * be present. The exception passes to the caller and no object is built.
     */
    public QuestionQuestionnaireIPAQ(JSONObject jsonObj) throws JSONException {
        this.title = jsonObj.getString("title");
        this.question = jsonObj.getString("question");
        this.unit = jsonObj.getString("unit");
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
