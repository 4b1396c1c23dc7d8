/*
 * Presenter contract for the QR screen: lifecycle, sending a read code, and clicks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

public interface IScanQRRecommendAppPresenter {

    void onCreate();

    void onDestroy();

    void sendQRCode(String qrreaded);

    void listener(int id);
}
