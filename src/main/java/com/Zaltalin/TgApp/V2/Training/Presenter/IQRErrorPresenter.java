/*
 * Contract for the QR error screen presenter: teardown and clicks by resource id.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

public interface IQRErrorPresenter {

    void onDestroy();

    void onClickListener(int idResource);
}
