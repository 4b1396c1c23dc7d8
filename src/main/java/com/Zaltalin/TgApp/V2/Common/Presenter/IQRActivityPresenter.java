package com.Zaltalin.TgApp.V2.Common.Presenter;

/**
 * Interfaz con las funciones de QRActivityPresenter.
 */
public interface IQRActivityPresenter {

    /**
     * Builds and fills the view.
     */
    void onCreate();

    void onDestroy();

    void onClick();
}
