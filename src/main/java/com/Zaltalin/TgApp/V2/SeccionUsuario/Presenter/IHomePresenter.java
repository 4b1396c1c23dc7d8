/*
 * Home presenter: tab setup, Fit sync check and teardown.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

public interface IHomePresenter {

    void onCreate();

    public void checkSyncDataFit();

    void onDestroy();
}
