/*
 * Calls a week-selector view makes on its presenter: drawing the week, moving the highlight,
 * toggling the pop-up calendar and setting or reading the date. The two methods taking a listener
 * are the ones given a way to report date changes.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.presenter;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

import java.util.Date;

public interface ICalendarWeekSelectorPresenter {

    void initialize();

    void setSelectedDayButton(Date currentDate);

    void changeDateWhenDayButtonIsClicked(int previousPosSelectedButton, int posSelectedButton, boolean limitToCurrentDate, CalendarWeekSelector.CalendarWeekSelectorListener listener);

    void calendarButtonIsClicked();

    void onSelectDateFromCalendar(Date date, CalendarWeekSelector.CalendarWeekSelectorListener listener);

    void updateWeekDays(Date date);

    void setDate(Date date);

    void onChangeFirstDayOfWeek();

    Date getCurrentDate();
}
