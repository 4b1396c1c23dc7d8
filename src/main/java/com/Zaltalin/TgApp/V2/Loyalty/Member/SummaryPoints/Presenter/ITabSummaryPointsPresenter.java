/*
 * Declares the actions the summary points view forwards to its presenter: lifecycle, button
 * clicks, term acceptance, camera permission results and a scanned QR text.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Presenter;

public interface ITabSummaryPointsPresenter {
    void onClickListener(int id);

    void onCreate();

    void onDestroy();

    void acceptTermOfUseLoyalty();

    void onManualAccessClick();

    void onCameraPermissionsGranted();

    void onCameraPermissionsDenied();

    void onReadedQR(String rawQrCodeText);
}
