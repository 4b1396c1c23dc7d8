/*
 * Pulls the Result string out of the d object of a validation response. When that lookup throws,
 * the error is printed and result becomes "1".
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.lesson_validation;

import org.json.JSONException;
import org.json.JSONObject;

public class ValidateLessonResponseParserV2 {

    private String result;

    public ValidateLessonResponseParserV2(JSONObject jsonObject) {
        try {
            JSONObject realObject = jsonObject.getJSONObject("d");
            this.result = realObject.getString("Result");
        } catch (JSONException e) {
            e.printStackTrace();
            this.result = "1";
        }
    }

    public String getResult() {
        return this.result;
    }
}
