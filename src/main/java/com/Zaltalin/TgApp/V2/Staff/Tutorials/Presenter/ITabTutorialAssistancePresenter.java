/*
 * Lifecycle and click contract for the assistance tutorial tab.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Presenter;

public interface ITabTutorialAssistancePresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idView);

}
