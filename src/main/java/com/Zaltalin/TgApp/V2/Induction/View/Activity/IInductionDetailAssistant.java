/*
 * View contract for a task's detail: setup steps and the AvailableTimes list, given through
 * setTaskAvailabilityList or update. It also covers a progress indicator, toasts, a calendar
 * reminder built from SendCalendarData, and a move to the cancel confirmation with a ScheduleTask
 * and its Task.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

public interface IInductionDetailAssistant {

    void initComponents();

    void setToolbar();

    void setFont();

    void setTaskAvailabilityList(ArrayList<AvailableTimes> timeList );

    void update(ArrayList<AvailableTimes> timeList );

    void navigateToConfirmCancelBookingTask(ScheduleTask scheduleTask, Task task);

    void showToast(String msg);

    void addCalendarReminder(SendCalendarData data);

    void showProgressBar();

    void hideProgress();

}
