package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity;

public interface IPostValidateBookingApiCallManager {


    /**
     * Both ids go into the URL in this order.
     */
    void validateBookActivity(IPostValidateBookingCallback callback, int idSchedule, int idBooking);

    /**
     * Request cancelation.
     */
    void cancelValidateBookingActivity();
}
