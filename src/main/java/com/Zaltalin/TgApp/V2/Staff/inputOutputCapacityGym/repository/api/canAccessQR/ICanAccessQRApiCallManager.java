/*
 * Starts and cancels the entry request for a scanned QR in one room.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR;

public interface ICanAccessQRApiCallManager {

    void canAccessQR(IPostCanAccessQRCallback callback, String qr, int idRoom);
    void cancelCanAccessQR();
}
