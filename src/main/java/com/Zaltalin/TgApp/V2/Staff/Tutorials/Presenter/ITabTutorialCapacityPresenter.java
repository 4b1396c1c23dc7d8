/*
 * Lifecycle and click contract for the capacity tutorial tab.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface ITabTutorialCapacityPresenter {

    void onResume();

    void onDestroy();
    void onClickListener(int idView);

}
