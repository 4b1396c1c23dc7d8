/*
 * Mutable holder for an interaction's icon and title plus the page title, page description and
 * points. Every field is a string and is null until its setter runs.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data;

/**
 * One way a staff member earns points through interactions with the club.
 */
public class InteractionClub {

    private String icon;
    private String title;
    private String pageTitle;
    private String pageDescription;
    /**
     * Stored as text exactly as set. Nothing here checks that it is numeric.
     */
    private String points;

    public InteractionClub() {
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

    public String getPageTitle() {
        return pageTitle;
    }

    public void setPageTitle(String pageTitle) {
        this.pageTitle = pageTitle;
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
