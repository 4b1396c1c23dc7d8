/*
 * Lifecycle and click contract for the check-in tutorial tab.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface ITabTutorialCheckInPresenter {

    void onResume();
    void onDestroy();
    void onClickListener(int idView);

}
