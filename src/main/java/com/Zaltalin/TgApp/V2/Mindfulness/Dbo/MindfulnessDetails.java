/*
 * A mindfulness detail item that is built from a JSON object and can then be passed between
 * screens as a Parcelable. The JSON constructor requires title, type, url and description and
 * throws JSONException if any is missing. Only cover is optional.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class MindfulnessDetails implements Parcelable {

    private String title;
    private String type;
    private String link;
    private String description;
    private String cover;

    public MindfulnessDetails(JSONObject response) throws JSONException {
        this.title = response.getString("title");
        this.type = response.getString("type");
        // The JSON key is "url", but the value is stored and returned as link.
        this.link = response.getString("url");
        this.description = response.getString("description");
        // A missing cover becomes an empty string rather than null.
        this.cover = response.optString("cover", "");
    }

    /**
     * Fields must be read in the exact order writeToParcel writes them: title, type, link,
     * description, cover.
     */
    protected MindfulnessDetails(Parcel in) {
        title = in.readString();
        type = in.readString();
        link = in.readString();
        description = in.readString();
        cover = in.readString();
    }

    public static final Creator<MindfulnessDetails> CREATOR = new Creator<MindfulnessDetails>() {
        @Override
        public MindfulnessDetails createFromParcel(Parcel in) {
            return new MindfulnessDetails(in);
        }

        @Override
        public MindfulnessDetails[] newArray(int size) {
            return new MindfulnessDetails[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without changing the Parcel constructor would swap fields when
        // an item is restored.
        dest.writeString(title);
        dest.writeString(type);
        dest.writeString(link);
        dest.writeString(description);
        dest.writeString(cover);
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getLink() {
        return link;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }
}
