/*
 * Contract for validating a scanned QR code against a schedule and cancelling that request.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode;

public interface IPostValidateQRCodeApiCallManager {

    void validateQRCode(IPostValidateQRCodeCallback callback, String QRCode, int idSchedule);

    /**
     * Request cancelation.
     */
    void cancelValidateQRCode();
}
