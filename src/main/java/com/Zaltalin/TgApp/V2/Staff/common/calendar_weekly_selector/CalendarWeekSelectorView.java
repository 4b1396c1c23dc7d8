/*
 * Lists the operations a presenter uses to drive the weekly day selector: labels and day numbers
 * for the seven columns, which button is highlighted, the optional month calendar and its marked
 * date, the calendar button's visibility, and the first-day-of-week and date-limit settings.
 */
package com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import java.util.Date;

public interface CalendarWeekSelectorView {

    void setWeekDaysText();

    void setupWeekDaysSelector();

    void setSelectedDayButton(int pos);

    void setCalendarDate(Date date);

    void setDate(Date date);

    void prepareCalendar(Bundle savedInstanceState, FragmentManager fragmentManager);

    void showCalendar();

    void hideCalendar();

    boolean isShownCalendar();

    void setDays(int[] weekDays);

    void setFirstDayOfWeek( FirstDayOfWeek firstDayOfWeekActual);

    FirstDayOfWeek getFirstDayOfWeek();

    void showCalendarButton();

    void hideCalendarButton();

    Date getCurrentDate();

    void setLimitToCurrentDate(boolean limitToCurrentDate);

    /**
     * Both arguments are button indexes: 0 to 6 for the days and 7 for the calendar button in
     * CalendarWeekSelector.
     */
    void changeViewSelected(int previousPosSelectedButton, int posSelected);


}
