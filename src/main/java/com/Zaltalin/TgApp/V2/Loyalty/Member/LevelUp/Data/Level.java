/*
 * Mutable holder for a level's icon, title and subtitle strings. The empty constructor leaves all
 * three null, and callers fill them through the setters before display.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data;

/**
 * One level of the loyalty programme.
 */
public class Level {

    private String icon;
    private String title;
    private String subtitle;

    public Level() {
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
}
