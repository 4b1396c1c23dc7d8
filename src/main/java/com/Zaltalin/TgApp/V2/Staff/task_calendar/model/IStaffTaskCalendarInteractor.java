/*
 * Contract for fetching a day's calendar tasks asynchronously, reporting through GetTasksListener,
 * and for clearing the cached response.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.model;

import java.util.Date;
import java.util.List;

public interface IStaffTaskCalendarInteractor {

    interface GetTasksListener {
        void onSuccessGetTasks(List<CalendarTask> calendarTaskList);
        void onError();
    }

    void getTasks(GetTasksListener listener, Date date);
    void deleteGetTasksCache();
}
