/*
 * Header row of a sectioned list holding only a title; isSecction always returns true.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class SecctionAADD implements ISecctionListView {

    private String title;

    public SecctionAADD(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSecction() {
        return true;
    }
}
