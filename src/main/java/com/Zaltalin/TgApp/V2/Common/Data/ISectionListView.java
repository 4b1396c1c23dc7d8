/*
 * Declares a single boolean check, isSecction, for list entries to implement.
 */
package com.Zaltalin.TgApp.V2.Common.Data;

public interface ISectionListView {

    boolean isSecction();

}
