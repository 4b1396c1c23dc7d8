/*
 * Contract that a menu-options view's lifecycle and item taps use to drive its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;

public interface ITabMenuOptionsPresenter {

    void onResume();
    void onDestroy();
    void onItemClick(MenuOptions itemMenuOptions);
}
