// Stand-in for the scale SDK's Weight: a weight-only reading (kg) with its time, as the scale sends it while measuring.
package com.peldadex.scaleblesdk.model;

public class Weight {

    private int year;
    private int month;
    private int date;
    private int hour;
    private int minute;
    private int second;
    private int weekOfYear;
    private int userId;
    private float weight;

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        return "Weight{userId=" + userId + ", weight=" + weight + ", time=" + year + "-" + month + "-" + date
                + " " + hour + ":" + minute + ":" + second + ", weekOfYear=" + weekOfYear + "}";
    }
}
