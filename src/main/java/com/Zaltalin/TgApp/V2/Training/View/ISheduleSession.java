/*
 * Declares session scheduling: date and time pickers lead to year, month, day, hour and minute
 * ints passed to checkCalendarData and addCalendarEvent, with labels updated from a Calendar or
 * from hour and minute.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import java.util.Calendar;

public interface ISheduleSession {

    void setToolbar();
    void setFont();
    void createToDatePickerDialog();
    void createToTimePickerDialog();
    void checkCalendarData(int year, int month, int day, int hour, int minute);
    void updateLabelDateValue(Calendar newCalendar);
    void updateLabelHourValue(int hour, int minute);
    void addCalendarEvent(int year, int month, int day, int hour, int minute);
    void notificationError(String title);
    void listener();
}
