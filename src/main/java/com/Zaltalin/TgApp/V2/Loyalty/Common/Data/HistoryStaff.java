/*
 * Plain bean with a no-argument constructor and a setter for each of its six text fields, so a
 * parser or the caller can fill it one field at a time. History extends it without changes for the
 * member side.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Data;

/**
 * One row of the points or rewards history, as the history service sends it.
 */
public class HistoryStaff {

    private String icon;
    private String title;
    private String text;
    /**
     * Points are stored as text, so whatever formatting the service sends is shown as it is.
     */
    private String points;
    private String date;
    private String hour;

    public HistoryStaff() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHour() {
        return hour;
    }

    public void setHour(String hour) {
        this.hour = hour;
    }
}
