/*
 * Reads one video group from JSON. "name" and "videos" are required, so a missing key throws
 * JSONException. A missing "description" becomes "". The videos value is kept as text and is not
 * parsed.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Dbo;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMeVideosDbo {

    private String title;
    private String description;
    private String items;

    public NewMeVideosDbo(JSONObject response) throws JSONException {
        this.title = response.getString("name");
        this.description = response.optString("description", "");
        this.items = response.getString("videos");
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getItems() {
        return items;
    }
}
