/*
 * Presenter contract for choosing how the download survey is answered, plus a QR-read hook.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Presenter;

public interface ISelectionTypeOfSurveyDownloadAppPresenter {

    void onCreate();

    void onDestroy();

    void onClickListener(int id);

    void onReadedQR();
}
