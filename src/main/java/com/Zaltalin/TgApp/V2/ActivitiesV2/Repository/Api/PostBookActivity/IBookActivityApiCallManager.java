/*
 * Contract for booking an activity, optionally with a seat number, and cancelling the pending
 * booking.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.PostBookActivity;

public interface IBookActivityApiCallManager {
    void postBookActivity(IPostBookActivityCallback callback, boolean cache, int idActivity, String connectionClientId, boolean reservationWithSeats, int bookedSeat);
    void cancelPostBookActivity();
}
