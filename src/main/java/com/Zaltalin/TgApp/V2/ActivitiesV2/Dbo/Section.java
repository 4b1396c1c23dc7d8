/*
 * Lets list items report whether they are section headers, and give their section index.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo;

public interface Section {
    boolean isHeader();
    int sectionPosition();
}
