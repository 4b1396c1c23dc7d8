/*
 * Resume and destroy hooks for a Session screen presenter.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

public interface ISessionPresenter {
    void onResume();
    void onDestroy();
}
