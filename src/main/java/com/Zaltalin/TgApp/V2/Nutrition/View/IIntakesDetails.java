/*
 * View contract for one menu's intake details; setDataView receives the menu to show.
 */
package com.Zaltalin.TgApp.V2.Nutrition.View;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

public interface IIntakesDetails {
    // region View methods
    void setToolbar();

    void setFont();

    void setDataView(Menu itemMenu);
    // endregion
}
