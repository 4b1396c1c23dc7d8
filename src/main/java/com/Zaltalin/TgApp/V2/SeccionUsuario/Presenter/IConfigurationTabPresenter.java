/*
 * Operations the settings tab view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

public interface IConfigurationTabPresenter {
    void onDestroy();

    void getOptions();

    void onConfigurationItemClick(long id, int densityDpi);

    void downloadMyData(String typeDialog);
}
