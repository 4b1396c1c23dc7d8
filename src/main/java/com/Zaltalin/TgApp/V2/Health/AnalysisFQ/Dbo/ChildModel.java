/*
 * Non-header entry of a sectioned list: it belongs to the section index given at construction and
 * reports its child text as its name.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;

public class ChildModel implements Section {

    /**
     * Null until setChild is called, so getName returns null before then.
     */
    private String child;
    private int section;

    public ChildModel(int section) {
        this.section = section;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public boolean isHeaderView() {
        return false;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    @Override
    public String getName() {
        return child;
    }

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
