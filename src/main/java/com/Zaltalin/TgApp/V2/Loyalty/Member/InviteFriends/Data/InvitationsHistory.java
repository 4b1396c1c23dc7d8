/*
 * Parcelable bean holding an invitation's name, email and date as strings, filled through setters.
 * writeToParcel writes name, email and date, and the Parcel constructor reads them in that same
 * order. Changing one side without the other puts values in the wrong fields.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An invitation sent to a friend, pending or accepted.
 */
public class InvitationsHistory implements Parcelable {

    private String name;
    private String email;
    private String date;

    public InvitationsHistory() {
    }

    /**
     * Null strings survive the round trip, because Parcel writes and reads null strings as null.
     */
    protected InvitationsHistory(Parcel in) {
        name = in.readString();
        email = in.readString();
        date = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds instances through this, using the protected Parcel constructor; newArray
     * only allocates an empty array of the requested size.
     */
    public static final Creator<InvitationsHistory> CREATOR = new Creator<InvitationsHistory>() {
        @Override
        public InvitationsHistory createFromParcel(Parcel in) {
            return new InvitationsHistory(in);
        }

        @Override
        public InvitationsHistory[] newArray(int size) {
            return new InvitationsHistory[size];
        }
    };
}
