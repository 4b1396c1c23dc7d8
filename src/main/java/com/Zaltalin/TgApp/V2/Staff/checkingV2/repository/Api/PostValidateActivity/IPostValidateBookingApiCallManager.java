package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity;

public interface IPostValidateBookingApiCallManager {


    /**
     * The implementation names these parameters idSchedule and idBooking, in that order, for the
     * URL.
     */
    void validateBookActivity(IPostValidateBookingCallback callback, int idBook, int validation);

    /**
     * Request cancelation.
     */
    void cancelValidateBookingActivity();
}
