/*
 * Contract for the QR presenter: sends a QR code string, handles clicks and teardown.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

public interface IQRPresenter {

    void onDestroy();

    void sendQRCode(String info);

    void onClickListener(int idResource);
}
