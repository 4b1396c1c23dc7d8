/*
 * Holds six strings describing a member's current loyalty level and the next one, and lets Android
 * carry that bundle between components through a Parcel. The Parcel constructor reads the fields
 * back in the same order that writeToParcel writes them. CREATOR is the entry the platform uses to
 * rebuild instances. The setters let a holder fill an empty instance after construction.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data;

import android.os.Parcel;
import android.os.Parcelable;

public class Details implements Parcelable{

    private String icon;
    private String currentLevelName;
    private String currentLevelColor;
    private String nextLevelName;
    private String nextLevelColor;
    private String nextLevelDate;

    public Details() {
    }

    /**
     * Parameters map one to one onto fields in the same order, so for example currentNameLevel
     * fills currentLevelName and nextDateLevel fills nextLevelDate.
     */
    public Details(String icon, String currentNameLevel, String currentColorLevel, String nextNameLevel, String nextColorLevel, String nextDateLevel) {
        this.icon = icon;
        this.currentLevelName = currentNameLevel;
        this.currentLevelColor = currentColorLevel;
        this.nextLevelName = nextNameLevel;
        this.nextLevelColor = nextColorLevel;
        this.nextLevelDate = nextDateLevel;
    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field must change both methods, or values land in the wrong fields. A null
     * field is written and read back as null.
     */
    protected Details(Parcel in) {
        icon = in.readString();
        currentLevelName = in.readString();
        currentLevelColor = in.readString();
        nextLevelName = in.readString();
        nextLevelColor = in.readString();
        nextLevelDate = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(icon);
        dest.writeString(currentLevelName);
        dest.writeString(currentLevelColor);
        dest.writeString(nextLevelName);
        dest.writeString(nextLevelColor);
        dest.writeString(nextLevelDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCurrentLevelName() {
        return currentLevelName;
    }

    public void setCurrentLevelName(String currentLevelName) {
        this.currentLevelName = currentLevelName;
    }

    public String getCurrentLevelColor() {
        return currentLevelColor;
    }

    public void setCurrentLevelColor(String currentLevelColor) {
        this.currentLevelColor = currentLevelColor;
    }

    public String getNextLevelName() {
        return nextLevelName;
    }

    public void setNextLevelName(String nextLevelName) {
        this.nextLevelName = nextLevelName;
    }

    public String getNextLevelColor() {
        return nextLevelColor;
    }

    public void setNextLevelColor(String nextLevelColor) {
        this.nextLevelColor = nextLevelColor;
    }

    public String getNextLevelDate() {
        return nextLevelDate;
    }

    public void setNextLevelDate(String nextLevelDate) {
        this.nextLevelDate = nextLevelDate;
    }

    /**
     * The platform calls this to rebuild a Details from a Parcel through the protected
     * constructor. newArray returns an array of nulls of the requested size.
     */
    public static final Parcelable.Creator<Details> CREATOR = new Parcelable.Creator<Details>() {
        @Override
        public Details createFromParcel(Parcel in) {
            return new Details(in);
        }

        @Override
        public Details[] newArray(int size) {
            return new Details[size];
        }
    };
}
