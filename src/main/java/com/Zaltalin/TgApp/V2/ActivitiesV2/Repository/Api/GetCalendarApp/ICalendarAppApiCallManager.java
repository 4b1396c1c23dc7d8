/*
 * Contract for requesting calendar data over a date range and cancelling the pending request.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp;

public interface ICalendarAppApiCallManager {
    void getCalendarApp(IGetCalendarAppCallback callback, boolean cache, String startDate, String endDate, String origin);
    void cancelGetCalendarApp();
}
