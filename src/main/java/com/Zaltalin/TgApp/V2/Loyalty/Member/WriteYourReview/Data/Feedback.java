/*
 * Mutable holder for the icon, title, subtitle, page description and points shown for one review
 * option. Every field is a string and stays null until its setter runs.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data;

/**
 * One way of earning points by writing a review.
 */
public class Feedback {

    private String icon;
    private String title;
    private String subtitle;
    private String pageDescription;
    /**
     * Points are kept as text exactly as set. Nothing here parses them or checks that they are a
     * number.
     */
    private String points;

    public Feedback() {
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

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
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
