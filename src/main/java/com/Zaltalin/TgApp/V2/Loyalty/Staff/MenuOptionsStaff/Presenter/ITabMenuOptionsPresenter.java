/*
 * Calls the fragment makes on its presenter: start the load, tear down, and handle a tapped entry.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

public interface ITabMenuOptionsPresenter {
    void onResume();

    void onDestroy();

    void onItemClick(MenuOptions menuOptions);
}
