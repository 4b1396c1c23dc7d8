/*
 * Holds a staff id, a name and a selection flag, and can travel in a Bundle or Intent as a
 * Parcelable. The Parcel constructor must read the fields in exactly the order writeToParcel
 * writes them: id, name, then the flag.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A staff member who may have recommended the app; checked marks the one the member picks.
 */
public class StaffListSurveyDownloadPoints implements Parcelable {

    private int idStaff;
    private String name;
    private boolean checked;

    public StaffListSurveyDownloadPoints() {
    }

    protected StaffListSurveyDownloadPoints(Parcel in) {
        idStaff = in.readInt();
        name = in.readString();
        // The flag is stored as one byte, and any non-zero byte reads back as checked.
        checked = in.readByte() != 0;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public void setIdStaff(int idStaff) {
        this.idStaff = idStaff;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idStaff);
        dest.writeString(name);
        // The boolean goes out as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte((byte) (checked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances and arrays from a
     * Parcel.
     */
    public static final Creator<StaffListSurveyDownloadPoints> CREATOR = new Creator<StaffListSurveyDownloadPoints>() {
        @Override
        public StaffListSurveyDownloadPoints createFromParcel(Parcel in) {
            return new StaffListSurveyDownloadPoints(in);
        }

        @Override
        public StaffListSurveyDownloadPoints[] newArray(int size) {
            return new StaffListSurveyDownloadPoints[size];
        }
    };
}
