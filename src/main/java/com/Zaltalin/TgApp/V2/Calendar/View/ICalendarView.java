/*
 * Operations the calendar screen exposes to its presenter: component, font, listener and
 * week-selector setup, progress display, moving the selected day in both date widgets, showing
 * workout events and sessions, errors, and navigation to a session's routine list.
 */
package com.Zaltalin.TgApp.V2.Calendar.View;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.util.ArrayList;
import java.util.Date;

public interface ICalendarView {

    void initilizeComponents(View view);
    void setFont();
    void listener();
    void setupWeekDaysSelector(Bundle savedInstanceState);
    void initCompactCalendar();
    void loadEvents(String[] eventsWorkouts);
    void showProgressBar();
    void hideProgressBar();
    void logEventsByMonth(CompactCalendarView compactCalendarView);
    void setStyleCurrentSelectedDayBackgroundColor();
    void setDayInSelector(Date date);
    void setDayInWeekCalendarWidget(Date date);
    void onError(String message);
    void setCurrentDate(Date date);
    void loadSessions(ArrayList<ListedCalendar> itemsListCalendar);
    void navigateToRoutineTrainingList(ListedCalendar listedCalendar);

}
