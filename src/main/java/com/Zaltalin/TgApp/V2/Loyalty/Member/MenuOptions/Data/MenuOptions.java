/*
 * Plain mutable holder for a menu entry's type code, icon, title and text. Nothing is validated,
 * so the strings stay null and type stays 0 until their setters run.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data;

/**
 * An entry of the loyalty menu; type says which screen it opens.
 */
public class MenuOptions {

    /**
     * Defaults to 0 when never set, so an unset entry reads the same as one set to 0.
     */
    private int type;
    private String icon;
    private String title;
    private String text;

    public MenuOptions() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
}
