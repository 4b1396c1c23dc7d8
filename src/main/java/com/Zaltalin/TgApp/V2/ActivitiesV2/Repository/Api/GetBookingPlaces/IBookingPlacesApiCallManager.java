/*
 * Contract for fetching booking places by activity id and for cancelling the fetch.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces;

public interface IBookingPlacesApiCallManager {

    void getBookingPlaces(IGetBookingPlacesCallback callback, int idActivityOnCenter);

    void cancelGetBookingPlaces();
}
