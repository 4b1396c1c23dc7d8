/*
 * A list entry that carries only a header title. isSecction always returns true, which marks it as
 * a section row for code that handles ISecctionListView items.
 */
package com.Zaltalin.TgApp.V2.Training.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

public class MoreDetailsHeader implements ISecctionListView {

    private String titleHeader;

    public MoreDetailsHeader(String titleHeader) {
        this.titleHeader = titleHeader;
    }

    public String getTitleHeader() {
        return titleHeader;
    }

    public void setTitleHeader(String titleHeader) {
        this.titleHeader = titleHeader;
    }

    @Override
    public boolean isSecction() {
        return true;
    }
}
