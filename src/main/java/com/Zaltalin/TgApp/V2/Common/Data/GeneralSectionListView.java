package com.Zaltalin.TgApp.V2.Common.Data;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

/**
 * List row that marks a section header with a title and a subtitle.
 */
public class GeneralSectionListView implements ISecctionListView {

    private String title;
    private String subtitle;

    public GeneralSectionListView(String title, String subtitle)
    {
        this.title=title;
        this.subtitle=subtitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    @Override
    public boolean isSecction() {
        return true;
    }
}
