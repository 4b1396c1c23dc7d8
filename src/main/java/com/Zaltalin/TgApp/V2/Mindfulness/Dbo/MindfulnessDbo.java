/*
 * Builds a mindfulness entry from a JSON object. Title and items are required, and a missing one
 * throws JSONException, while description and cover fall back to an empty string.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

public class MindfulnessDbo {

    private String title;
    private String description;
    private String cover;
    private String items;

    public MindfulnessDbo(JSONObject response) throws JSONException {
        this.title = response.getString("title");
        this.description = response.optString("description", "");
        this.cover = response.optString("cover", "");
        // Kept as the raw string value, and nothing here parses it further.
        this.items = response.getString("items");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getItems() {
        return items;
    }
}
