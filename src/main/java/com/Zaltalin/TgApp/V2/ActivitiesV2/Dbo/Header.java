/*
 * Implements Section as a header entry: isHeader always returns true, and sectionPosition returns
 * the section index given to the constructor, alongside a date string.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

public class Header implements Section {

    private int section;
    private String date;

    public Header(int section, String date) {
        this.section = section;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public int sectionPosition() {
        return section;
    }
}
