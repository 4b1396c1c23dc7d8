/*
 * Staff record filled by Gson from JSON and passed between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A staff member of the center, as listed for the lesson validation.
 */
public class ListStaffDbo implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("lastName")
    private String lastName;

    /**
     * Fields are read as id, name, lastName, exactly the order writeToParcel writes them. Adding a
     * field means changing both methods in step, or every later read is shifted.
     */
    protected ListStaffDbo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        lastName = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ListStaffDbo> CREATOR = new Creator<ListStaffDbo>() {
        @Override
        public ListStaffDbo createFromParcel(Parcel in) {
            return new ListStaffDbo(in);
        }

        @Override
        public ListStaffDbo[] newArray(int size) {
            return new ListStaffDbo[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(lastName);
    }
}
