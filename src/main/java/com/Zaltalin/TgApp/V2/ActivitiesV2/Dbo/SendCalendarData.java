/*
 * Holds a title and seven ints, year, month, day, hourInit, minuteInit, hourEnd and minuteEnd, and
 * passes them between components as a Parcelable. Values are stored as given; nothing checks their
 * ranges or that the end time comes after the start time.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

import android.os.Parcel;
import android.os.Parcelable;

public class SendCalendarData implements Parcelable {

    public static final Creator<SendCalendarData> CREATOR = new Creator<SendCalendarData>() {
        @Override
        public SendCalendarData createFromParcel(Parcel in) {
            return new SendCalendarData(in);
        }

        @Override
        public SendCalendarData[] newArray(int size) {
            return new SendCalendarData[size];
        }
    };
    private String title;
    private int year;
    private int month;
    private int day;
    private int hourInit;
    private int minuteInit;
    private int hourEnd;
    private int minuteEnd;

    /**
     * Only title is set, to an empty string. Every int keeps Java's default of 0, so all seven
     * read 0 until their setters are called.
     */
    public SendCalendarData() {
        title = "";
    }

    /**
     * Arguments go straight into the fields. month is kept exactly as passed, so whichever
     * numbering the caller uses must match what the reader of this object expects.
     */
    public SendCalendarData(String title, int year, int month, int day, int hourInit, int minuteInit, int hourEnd, int minuteEnd) {
        this.title = title;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hourInit = hourInit;
        this.minuteInit = minuteInit;
        this.hourEnd = hourEnd;
        this.minuteEnd = minuteEnd;
    }

    /**
     * Reads title first and then the seven ints in declaration order. This must mirror
     * writeToParcel because a Parcel stores values by position only; a mismatch shifts every later
     * int, for example putting the month value into year.
     */
    protected SendCalendarData(Parcel in) {
        title = in.readString();
        year = in.readInt();
        month = in.readInt();
        day = in.readInt();
        hourInit = in.readInt();
        minuteInit = in.readInt();
        hourEnd = in.readInt();
        minuteEnd = in.readInt();
    }

    /**
     * flags is not used; a null title is written as null and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(year);
        dest.writeInt(month);
        dest.writeInt(day);
        dest.writeInt(hourInit);
        dest.writeInt(minuteInit);
        dest.writeInt(hourEnd);
        dest.writeInt(minuteEnd);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHourInit() {
        return hourInit;
    }

    public void setHourInit(int hourInit) {
        this.hourInit = hourInit;
    }

    public int getMinuteInit() {
        return minuteInit;
    }

    public void setMinuteInit(int minuteInit) {
        this.minuteInit = minuteInit;
    }

    public int getHourEnd() {
        return hourEnd;
    }

    public void setHourEnd(int hourEnd) {
        this.hourEnd = hourEnd;
    }

    public int getMinuteEnd() {
        return minuteEnd;
    }

    public void setMinuteEnd(int minuteEnd) {
        this.minuteEnd = minuteEnd;
    }
}
