/*
 * Starts or cancels the request for a schedule's bookings.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules;

public interface IGetBookingsSchedulesApiCallManager {
    void getBookingsSchedules(IGetBookingsSchedulesCallback callback, int idSchedule);

    void cancelGetBookingsSchedules();
}
