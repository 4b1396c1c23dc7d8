/*
 * Contract for recording a club attendance from scanned QR text, reporting one of three outcomes
 * with title, message and button text, or a bare error, between initialize and destroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

public interface IAttendClubQRInteractor {

    void initialize();

    void attendClubWithQR(String qrText, IAttendCallback callback);

    void destroy();

    interface IAttendCallback {

        void onAttendSuccess(String title, String msg, String buttonText);

        void onAttendError(String title, String msg, String buttonText);

        void onAlreadyAttended(String title, String msg, String buttonText);

        void onError();

    }
}
