/*
 * Parcelable holder of one date string, so visits can travel in an Intent or Bundle. The Parcel
 * carries only that string: writeToParcel writes it and the Parcel constructor reads it back.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Date of one visit to the club.
 */
public class HistoryVisits implements Parcelable {

    private String date;

    public HistoryVisits() {
    }

    public HistoryVisits(String date) {
        this.date = date;
    }

    protected HistoryVisits(Parcel in) {
        date = in.readString();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this, using the protected Parcel constructor; newArray
     * only allocates an empty array.
     */
    public static final Creator<HistoryVisits> CREATOR = new Creator<HistoryVisits>() {
        @Override
        public HistoryVisits createFromParcel(Parcel in) {
            return new HistoryVisits(in);
        }

        @Override
        public HistoryVisits[] newArray(int size) {
            return new HistoryVisits[size];
        }
    };
}
