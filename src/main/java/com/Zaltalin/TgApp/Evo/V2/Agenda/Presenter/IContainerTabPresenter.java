/*
 * Lifecycle calls the tab container view makes on its presenter.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

public interface IContainerTabPresenter {

    void onResume();

    void onDestroy();

}
