/*
 * Holds one external app entry parsed from a JSON array; equality, hash and the option id depend
 * only on label and apiId, never on urlPhoto.
 */
package com.Zaltalin.TgApp.V2.Main.Data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExternalApp {

    public final String apiId;
    public final String label;
    public String urlPhoto;

    /**
     * Any malformed JSON or missing key is printed, and the items parsed so far are returned, so
     * the list may be partial or empty but is never null.
     */
    public static List<ExternalApp> buildFromJsonArray(String jsonArrayString) {
        List<ExternalApp> options = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(jsonArrayString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Keys map as btnText to label and endpoint to apiId.
                options.add(new ExternalApp(jsonObject.getString("btnText"), jsonObject.getString("endpoint"), jsonObject.getString("urlPhoto")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    public ExternalApp(String label, String apiId) {
        this.label = label;
        this.apiId = apiId;
    }

    public ExternalApp(String label, String apiId, String urlPhoto) {
        this.label = label;
        this.apiId = apiId;
        this.urlPhoto = urlPhoto;
    }

    public int getOptionId() {
        return hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExternalApp that = (ExternalApp) o;

        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return apiId != null ? apiId.equals(that.apiId) : that.apiId == null;

    }

    @Override
    public int hashCode() {
        // With both fields null this gives 31 * 31 = 961; distinct pairs can share a value, and so
        // share an option id.
        int result = 31 + (label != null ? label.hashCode() : 0);
        result = 31 * result + (apiId != null ? apiId.hashCode() : 0);
        return result;
    }
}
