// Stand-in for the scale SDK's FatResult: a weighing as a scale frame carries it (weight, fat %, impedance, time, unit).
package com.peldadex.scaleblesdk.ble.model;

public class FatResult {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int weekOfYear;
    private int userId;
    private float weight;
    private float fat;
    private int resistance;
    private boolean suspectedData;
    private boolean unitIsKG = true;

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

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setWeekOfYear(int weekOfYear) {
        this.weekOfYear = weekOfYear;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /** In the scale's unit (see isUnitIsKG). */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    /** Body fat in percent; 0 when the scale could not measure it. */
    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public int getResistance() {
        return resistance;
    }

    public void setResistance(int resistance) {
        this.resistance = resistance;
    }

    public void setSuspectedData(boolean suspectedData) {
        this.suspectedData = suspectedData;
    }

    public boolean isUnitIsKG() {
        return unitIsKG;
    }

    public void setUnitIsKG(boolean unitIsKG) {
        this.unitIsKG = unitIsKG;
    }

    @Override
    public String toString() {
        return "FatResult{userId=" + userId + ", weight=" + weight + (unitIsKG ? "kg" : "lb") + ", fat=" + fat
                + ", resistance=" + resistance + ", suspected=" + suspectedData + ", time=" + year + "-" + month + "-" + day
                + " " + hour + ":" + minute + ":" + second + ", weekOfYear=" + weekOfYear + "}";
    }
}
