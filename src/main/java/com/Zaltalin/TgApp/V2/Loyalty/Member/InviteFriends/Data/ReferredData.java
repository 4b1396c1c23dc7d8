/*
 * Parcelable bean of a referred friend. It is built either empty and filled through setters, or
 * all at once with five strings. GridViewMembersAdapter shows it by name and points. historyVisits
 * stays a raw string here and is never parsed by this class.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A friend who joined through an invitation; historyVisits is the JSON array of the dates of the friend's visits.
 */
public class ReferredData implements Parcelable {

    private String icon;
    private String name;
    private String text;
    /**
     * Kept as a String, so GridViewMembersAdapter's setText shows it as text and does not treat it
     * as a resource id.
     */
    private String points;
    private String historyVisits;

    public ReferredData() {
    }

    /**
     * Arguments go icon, name, text, points, historyVisits. All five are Strings, so swapped
     * arguments still compile.
     */
    public ReferredData(String icon, String name, String text, String points, String historyVisits) {
        this.icon = icon;
        this.name = name;
        this.text = text;
        this.points = points;
        this.historyVisits = historyVisits;
    }

    /**
     * Reads the five strings in the order writeToParcel writes them; a new field must be added at
     * the same position in both.
     */
    protected ReferredData(Parcel in) {
        icon = in.readString();
        name = in.readString();
        text = in.readString();
        points = in.readString();
        historyVisits = in.readString();
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getHistoryVisits() {
        return historyVisits;
    }

    public void setHistoryVisits(String historyVisits) {
        this.historyVisits = historyVisits;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(name);
        dest.writeString(text);
        dest.writeString(points);
        dest.writeString(historyVisits);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this, using the protected Parcel constructor; newArray
     * only allocates an empty array.
     */
    public static final Creator<ReferredData> CREATOR = new Creator<ReferredData>() {
        @Override
        public ReferredData createFromParcel(Parcel in) {
            return new ReferredData(in);
        }

        @Override
        public ReferredData[] newArray(int size) {
            return new ReferredData[size];
        }
    };
}
