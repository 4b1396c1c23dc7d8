/*
 * Contract for starting a booking deletion by activity id and for cancelling it.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking;

public interface IDeleteBookingApiCallManager {

    void deteleBooking(IDeleteBookingCallback callback, int idActivity, String connectionClientId);

    void cancelDeleteBooking();
}
