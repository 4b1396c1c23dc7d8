/*
 * Lifecycle contract for the calendar screen's presenter, invoked on resume and on destroy.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

public interface ICalendarPresenter {

    void onResume();
    void onDestroy();
}
