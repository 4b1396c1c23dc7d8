/*
 * Row of title and value text for a list that mixes these rows with section headers; isSecction
 * returning false marks it as a plain row.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class MoreDetails implements ISecctionListView {

    private String title;
    private String value;

    public MoreDetails(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean isSecction() {
        return false;
    }
}
