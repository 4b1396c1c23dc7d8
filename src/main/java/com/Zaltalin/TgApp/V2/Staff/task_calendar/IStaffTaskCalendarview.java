/*
 * Operations that the staff task calendar screen offers to the code driving it. They show and hide
 * loading, fill the task list, set up the weekly calendar and the day selector, and move the
 * selected day between the two.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;

import java.util.Date;
import java.util.List;

public interface IStaffTaskCalendarview {
    void showLoading();

    void hideLoading();

    void setDataInCalendarTaskList(List<CalendarTask> calendarTasks);

    void setupWeekCalendarSelector(Bundle savedInstanceState,
                                   FirstDayOfWeek firstDayOfWeek);

    void setupDaySelector();

    void setDayInSelector(Date day);

    void setDayInWeekCalendarWidget(Date date);

    Date getDayFromSelector();
}
