/*
 * Contract for the session scheduling presenter: updates the hour and date labels, checks date and
 * time values, reports errors and adds a calendar event from year, month, day, hour and minute.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import java.util.Calendar;

public interface ISheduleSessionPresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idResource);

    void updateLabelHourValue(int hour, int min);

    void updateLabelDateValue(Calendar calendar);

    void checkCalendarData(int year, int month, int day, int hour, int min);

    void showNotificationError(String error);

    void addCalendarEvent(int year, int month, int day, int hour, int min);


}
