/*
 * Title and points of a review not yet written, carried between components as a Parcelable. Both
 * are strings and are null until set or read from a Parcel.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A review the member has not written yet.
 */
public class PendingFeedback implements Parcelable {

    private String title;
    private String points;

    public PendingFeedback() {
    }

    /**
     * Reads title then points. This must mirror the order in writeToParcel, or the two values come
     * back swapped.
     */
    protected PendingFeedback(Parcel in) {
        title = in.readString();
        points = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads: title first, points second.
        dest.writeString(title);
        dest.writeString(points);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable so Android can rebuild single instances and arrays.
     */
    public static final Creator<PendingFeedback> CREATOR = new Creator<PendingFeedback>() {
        @Override
        public PendingFeedback createFromParcel(Parcel in) {
            return new PendingFeedback(in);
        }

        @Override
        public PendingFeedback[] newArray(int size) {
            return new PendingFeedback[size];
        }
    };
}
