/*
 * Presenter for the calendar screen that holds the view and creates its own
 * CalendarInteractorImpl. onResume does nothing, and onDestroy drops both references.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.V2.Calendar.Model.CalendarInteractorImpl;
import com.Zaltalin.TgApp.V2.Calendar.Model.ICalendarInteractor;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendar;

public class CalendarPresenterImpl implements ICalendarPresenter {

    private ICalendar iCalendar;
    private ICalendarInteractor iCalendarInteractor;


    public CalendarPresenterImpl(ICalendar iCalendar) {
        this.iCalendar = iCalendar;
        this.iCalendarInteractor = new CalendarInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    /**
     * Sets both fields to null so the presenter stops holding the view after teardown; the
     * interactor is released without any cancel call.
     */
    @Override
    public void onDestroy() {
        if (iCalendar != null) {
            iCalendar = null;
        }
        if (iCalendarInteractor != null) {
            iCalendarInteractor = null;
        }
    }
}
