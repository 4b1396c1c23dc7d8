/*
 * Drives the monthly calendar screen. A date change from the view goes to the interactor, either
 * straight to a session lookup or first through sumMonth, and the interactor reports back through
 * the listener callbacks implemented here. Each lookup passes the date plus start and end bounds
 * that the interactor derives from it. onChangedDate ignores calls while requestExecuted is set,
 * and a successful session load or an error clears the flag. onDestroy cancels the interactor's
 * workout task and drops both references, and the other methods check those references for null
 * before using them.
 */
package com.Zaltalin.TgApp.V2.Calendar.Presenter;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.Zaltalin.TgApp.V2.Calendar.Model.CalendarViewInteractorImpl;
import com.Zaltalin.TgApp.V2.Calendar.Model.ICalendarViewInteractor;
import com.Zaltalin.TgApp.V2.Calendar.View.ICalendarView;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

/**
 * Acts as its own listener: the interactor calls back into onError, onSuccessSumMonth,
 * onSuccessProcessWorkouts and onSuccessGetWorkoutsSessions on this instance.
 */
public class CalendarViewPresenterImpl implements ICalendarViewPresenter,  ICalendarViewInteractor.onFinishedListener {

    private ICalendarView iCalendarView;
    private ICalendarViewInteractor iCalendarViewInteractor;
    // Blocks new date changes until the pending request has finished
    private boolean requestExecuted = false;


    public CalendarViewPresenterImpl(ICalendarView iCalendarView) {
        this.iCalendarView = iCalendarView;
        this.iCalendarViewInteractor = new CalendarViewInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iCalendarView != null){
            iCalendarView = null;
        }
        if (iCalendarViewInteractor != null){
            iCalendarViewInteractor.cancelTaskWorkoutSession();
            iCalendarViewInteractor = null;
        }
    }

    /**
     * Starts a lookup without reading or setting requestExecuted, so it is neither blocked by nor
     * blocks a pending onChangedDate request.
     */
    @Override
    public void getWorkoutsSessions(Date date) {
        if (iCalendarView != null){
            iCalendarView.showProgressBar();
        }
        if (iCalendarViewInteractor != null){
            iCalendarViewInteractor.getWorkoutSession(this, date,iCalendarViewInteractor.processStartDate(date),iCalendarViewInteractor.processEndDate(date));
        }
    }

    @Override
    public void onChangedDate(Date date, boolean changeMonth) {
        // A call made while requestExecuted is true is dropped, not queued; the flag is set before
        // any view work, so calls arriving during that work are ignored as well.
        if ((iCalendarView != null) && (iCalendarViewInteractor != null) && !requestExecuted) {
            requestExecuted = true;
            iCalendarView.setCurrentDate(date);
            // A month change goes through sumMonth first; the lookup then continues in
            // onSuccessSumMonth with the date it returns.
            if (changeMonth) {
                iCalendarViewInteractor.sumMonth(this, date);
            } else {
                iCalendarView.setDayInSelector(date);
                iCalendarView.setDayInWeekCalendarWidget(date);
                iCalendarView.showProgressBar();
                iCalendarViewInteractor.getWorkoutSession(this, date,iCalendarViewInteractor.processStartDate(date),iCalendarViewInteractor.processEndDate(date));
            }
        }
    }

    @Override
    public void onItemClickListener(ListedCalendar listedCalendar) {
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_CalendarScreen_Listado", null);
        if (iCalendarView != null) {
            iCalendarView.navigateToRoutineTrainingList(listedCalendar);
        }
    }

    @Override
    public void onError(String message) {
        // requestExecuted is reset only while the view is attached; after onDestroy the flag stays
        // set.
        if (iCalendarView != null) {
            requestExecuted = false;
            iCalendarView.hideProgressBar();
            iCalendarView.onError(message);
        }
    }

    /**
     * Intermediate step: the event markers go to the calendar widget first, then the raw array is
     * handed back to processWorkouts with the date formatted as a string by Funciones, again with
     * this presenter as listener.
     */
    @Override
    public void onSuccessProcessWorkouts(JSONArray JArrayWorkouts, Date date, String[] eventsWorkouts) {
        if (iCalendarView != null){
            iCalendarView.loadEvents(eventsWorkouts);
        }
        if (iCalendarViewInteractor != null){
            iCalendarViewInteractor.processWorkouts(this,JArrayWorkouts, Funciones.getDateStringFromDate(date));
        }
    }

    /**
     * End of a lookup: clears requestExecuted so onChangedDate accepts the next date, then hides
     * progress and shows the sessions.
     */
    @Override
    public void onSuccessGetWorkoutsSessions(ArrayList<ListedCalendar> itemsListedCalendar) {
        if (iCalendarView != null){
            requestExecuted = false;
            iCalendarView.hideProgressBar();
            iCalendarView.loadSessions(itemsListedCalendar);
        }
    }

    /**
     * Continues a month change with the date the interactor returns, repeating the non-month
     * branch of onChangedDate; requestExecuted stays set until the lookup ends.
     */
    @Override
    public void onSuccessSumMonth(Date date) {
        if (iCalendarView != null){
            iCalendarView.setDayInSelector(date);
            iCalendarView.setDayInWeekCalendarWidget(date);
            iCalendarView.showProgressBar();
        }
        if (iCalendarViewInteractor != null){
            iCalendarViewInteractor.getWorkoutSession(this, date,iCalendarViewInteractor.processStartDate(date),iCalendarViewInteractor.processEndDate(date));
        }
    }

}
