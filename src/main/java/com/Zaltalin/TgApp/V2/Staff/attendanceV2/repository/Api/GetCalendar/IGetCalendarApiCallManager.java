/*
 * Contract for fetching the calendar between two date strings and for cancelling that fetch.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar;

public interface IGetCalendarApiCallManager {

    void getCalendar(IGetCalendarCallback callback, String startDate, String endDate);
    void cancelGetCalendar();
}
