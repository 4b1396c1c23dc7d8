/*
 * Sends a scanned QR text and a schedule id to the validate-QR API manager and relays its answer
 * to the onBookingCallback given at construction. The class passes itself as the API callback, so
 * success and error come back through its own two methods.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode.IPostValidateQRCodeCallback;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode.PostValidateQRCodeApiCallManager;

import org.json.JSONObject;

/**
 * Checks in the member whose QR code was read, on the lesson being checked.
 */
public class CheckinScanQRActivityModelImpl implements ICheckinScanQRActivityModel, IPostValidateQRCodeCallback {

    private final onBookingCallback callback;
    private final PostValidateQRCodeApiCallManager postValidateQRCodeApiCallManager = new PostValidateQRCodeApiCallManager();

    public CheckinScanQRActivityModelImpl(onBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void validateBooking(String qrText, int idSchedule) {
        postValidateQRCodeApiCallManager.validateQRCode(this, qrText, idSchedule);
    }

    @Override
    public void onValidateQRCodeSuccess(JSONObject response) {
        // Only the message field of the response is passed on. A missing field yields optString's
        // default rather than an exception.
        callback.onBookingSuccess(response.optString("message"));
    }

    @Override
    public void onValidateQRCodeError(String errorCode, String message) {
        // The argument order flips here: the API reports code then message, while the callback
        // takes message then code.
        callback.onBookingError(message, errorCode);
    }
}
