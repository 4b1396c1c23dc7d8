/*
 * Loads the calendar tasks for a chosen day and hands them to the view, acting both as the
 * screen's presenter and as the interactor's result listener. initialize and onChangedDate show a
 * loading state and ask the interactor for tasks, passing this object as the callback.
 * onSuccessGetTasks or onError then hides the loading state. Every method checks that the view is
 * not null before using it, so once destroy clears the view, late calls and callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.IStaffTaskCalendarview;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.CalendarTask;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.model.IStaffTaskCalendarInteractor;

import java.util.Date;
import java.util.List;

public class StaffTaskCalendarPresenter implements IStaffTaskCalendarPresenter, IStaffTaskCalendarInteractor.GetTasksListener
{
    /**
     * Set to null by destroy, and every method checks it before touching the screen.
     */
    private IStaffTaskCalendarview view;
    private IStaffTaskCalendarInteractor staffTaskCalendarInteractor;

    public StaffTaskCalendarPresenter(IStaffTaskCalendarview view, IStaffTaskCalendarInteractor staffTaskCalendarInteractor)
    {
        this.view = view;
        this.staffTaskCalendarInteractor = staffTaskCalendarInteractor;
    }


    @Override
    public void initialize()
    {
        if (view != null)
        {
            view.showLoading();
            Date date = view.getDayFromSelector();
            // When the selector has no day yet, the current moment is used instead.
            if (date == null) date = new Date();
            staffTaskCalendarInteractor.getTasks(this, date);
        }
    }

    @Override
    public void destroy()
    {
        view = null;
    }

    @Override
    public void onChangedDate(Date date)
    {
        if (view != null)
        {
            view.showLoading();
            view.setDayInSelector(date);
            // All three calls use the same date: the selector is updated before the tasks are
            // requested, and the week widget after.
            staffTaskCalendarInteractor.getTasks(this, date);
            view.setDayInWeekCalendarWidget(date);
        }
    }

    @Override
    public void configureCalendarWeekSelector(Bundle savedInstanceState)
    {
        if (view != null)
        {
            FirstDayOfWeek firstDayOfWeek;
            int regionalConfig = StaffLoginPreferences.getRegionalConfiguration();
            // A regional configuration of 1 starts the week on Monday, and any other value starts
            // it on Sunday.
            firstDayOfWeek = (regionalConfig == 1) ? FirstDayOfWeek.Monday : FirstDayOfWeek.Sunday;

            view.setupWeekCalendarSelector(savedInstanceState, firstDayOfWeek);
        }
    }

    //region Communicate with Model (callback)

    @Override
    public void onSuccessGetTasks(List<CalendarTask> calendarTaskList)
    {
        // Results that arrive after destroy are dropped because the view is null by then.
        if (view != null)
        {
            view.hideLoading();
            view.setDataInCalendarTaskList(calendarTaskList);
        }
    }

    @Override
    public void onError()
    {
        if (view != null)
        {
            // On failure only the loading indicator is hidden, so the task list keeps whatever it
            // showed before.
            view.hideLoading();
        }
    }

    //endregion
}
