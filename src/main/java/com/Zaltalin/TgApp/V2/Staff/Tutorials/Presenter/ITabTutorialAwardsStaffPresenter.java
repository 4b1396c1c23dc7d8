/*
 * Lifecycle and click contract for the awards tutorial tab.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface ITabTutorialAwardsStaffPresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idView);

}
