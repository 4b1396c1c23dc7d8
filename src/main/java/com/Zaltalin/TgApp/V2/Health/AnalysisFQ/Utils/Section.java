/*
 * Item of a sectioned list: header flags, section position and name.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils;

public interface Section {

    boolean isHeader();

    boolean isHeaderView();

    int sectionPosition();

    String getName();

}
