/*
 * Resume and destroy hooks for the container tab presenter.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Presenter;

public interface IContainerTabPresenter {
    void onResume();
    void onDestroy();
}
