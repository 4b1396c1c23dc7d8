package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.Date;

/**
 * Actions the calendar view forwards to its presenter.
 */
public interface ICalendarViewPresenter {

    void onResume();
    void onDestroy();
    void getWorkoutsSessions(Date date);
    /**
     * changeMonth chooses the sumMonth path over a direct lookup.
     */
    void onChangedDate(Date date, boolean changeMonth);
    void onItemClickListener(ListedCalendar listedCalendar);


}
