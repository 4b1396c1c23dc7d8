/*
 * Calls the QR check-in screen makes into its presenter, from creation to teardown.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.presenter;

public interface ICheckinScanQRActivityPresenter
{
    void onCreate();

    void onDestroy();

    void onQRCodeRead(String qrText, int idSchedule);

    void acceptModalCapacityExceeded();
}
