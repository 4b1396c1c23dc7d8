/*
 * Contract for validating a scanned QR text against a schedule, with the outcome reported through
 * onBookingCallback.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.model;

public interface ICheckinScanQRActivityModel {

    interface onBookingCallback {
        void onBookingSuccess(String message);
        void onBookingError(String message, String errorCode);
    }

    void validateBooking(String qrText, int idSchedule);
}
