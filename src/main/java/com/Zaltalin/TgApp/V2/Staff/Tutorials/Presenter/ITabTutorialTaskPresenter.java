/*
 * Lifecycle and click contract for the task tutorial tab.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface ITabTutorialTaskPresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idView);

}
