/*
 * Represents a section heading row in a sectioned list. It reports itself as a header through both
 * checks the Section interface asks for, and its display name is the header text. The section
 * index is set at construction and can be changed later; the text stays null until setHeader is
 * called.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo;

import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.Section;

public class HeaderModel implements Section {

    private String header;
    private int section;

    public HeaderModel(int section) {
        this.section = section;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public boolean isHeaderView() {
        return true;
    }

    @Override
    public int sectionPosition() {
        return section;
    }

    @Override
    public String getName() {
        return header;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }
}
