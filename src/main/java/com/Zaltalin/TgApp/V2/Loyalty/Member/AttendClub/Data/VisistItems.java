/*
 * Bean of five text fields, filled through setters after the no-argument constructor. points stays
 * a string, so it is shown as sent and never parsed as a number.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data;

/**
 * One way of earning points by attending the club.
 */
public class VisistItems {

    private String icon;
    private String title;
    private String text;
    /**
     * Text for a detail page, kept apart from the shorter text field.
     */
    private String pageDescription;
    private String points;

    public VisistItems() {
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

    public String getPageDescription() {
        return pageDescription;
    }

    public void setPageDescription(String pageDescription) {
        this.pageDescription = pageDescription;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
