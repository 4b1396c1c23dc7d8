/*
 * Presenter contract for the recommend-app screen's lifecycle, closing and QR-loaded events.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Presenter;

public interface IRecommendAppPresenter {

    void onCreate();

    void onDestroy();

    void finish();

    void qrLoadedReader();
}
