/*
 * Contract for sending an exit QR and cancelling that pending request.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR;

public interface IExitQRApiCallManager {
    void exitQR(IPostExitQRCallback callback, String qr, int idRoom);
    void cancelExitQR();
}
