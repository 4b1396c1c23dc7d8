/*
 * Contract for the week selector's date logic: weekday lookup, day arithmetic, building a week's
 * day numbers for a chosen first weekday, and holding the current date.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.interactor;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

public interface ICalendarWeekSelectorInteractor {
    int getDayOfTheWeek(Date date);

    Date getDateAddingDays(Date date, int days);

    int[] getWeeklyCalendarDays(Date date, FirstDayOfWeek firstDayOfWeek);

    boolean isSunday(Date date);

    Date getCurrentDate();

    void setCurrentDate(Date currentDate);
}
