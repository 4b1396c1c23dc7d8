/*
 * Pairs a program date string with a Gson JsonArray of that date's schedules, and implements
 * Parcelable so it can be handed between components. The no-arg constructor leaves both fields
 * null until the setters fill them.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonArray;

public class CalendarDbo implements Parcelable {

    public static final Creator<CalendarDbo> CREATOR = new Creator<CalendarDbo>() {
        @Override
        public CalendarDbo createFromParcel(Parcel in) {
            return new CalendarDbo(in);
        }

        @Override
        public CalendarDbo[] newArray(int size) {
            return new CalendarDbo[size];
        }
    };
    private String dateProgram;
    private JsonArray schedules;

    public CalendarDbo() {
    }

    public CalendarDbo(String dateProgram, JsonArray schedules) {
        this.dateProgram = dateProgram;
        this.schedules = schedules;
    }

    /**
     * Reads back the date string in the position writeToParcel wrote it; both sides must change
     * together.
     */
    protected CalendarDbo(Parcel in) {
        dateProgram = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dateProgram);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDateProgram() {
        return dateProgram;
    }

    public void setDateProgram(String dateProgram) {
        this.dateProgram = dateProgram;
    }

    /**
     * Returns the stored array itself, not a copy, so edits made through it show up in this
     * object.
     */
    public JsonArray getSchedules() {
        return schedules;
    }

    public void setSchedules(JsonArray schedules) {
        this.schedules = schedules;
    }
}
