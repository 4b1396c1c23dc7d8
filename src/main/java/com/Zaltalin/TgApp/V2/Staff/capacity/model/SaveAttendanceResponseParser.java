/*
 * Reads the Result code from a save reply at d.Result. If the JSON lacks that path, it falls back
 * to "1", so callers see a code other than "0" and treat the save as failed.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveAttendanceResponseParser {
    private String result;

    public SaveAttendanceResponseParser(JSONObject jsonObject) {
        try {

            this.result = jsonObject.getJSONObject("d").getString("Result");

        } catch (JSONException e) {
            e.printStackTrace();
            result = "1";
        }

    }

    public String getResult() {
        return result;
    }
}
