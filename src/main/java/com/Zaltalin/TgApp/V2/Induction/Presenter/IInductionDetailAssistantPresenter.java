/*
 * Contract for the task-detail presenter. onCreate receives the task to show; callers can then
 * reload slot availability for another date or book or cancel a chosen slot.
 */
package com.Zaltalin.TgApp.V2.Induction.Presenter;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.Date;

public interface IInductionDetailAssistantPresenter {

    void onCreate(Task task);

    void onDestroy();

    void getTaskAvailability(int idTask, Date date, boolean convertUTC);

    void scheduleTask(AvailableTimes availableTimes, Task task);
}
