/*
 * Declares how to start a task-booking cancel for a given schedule entry and task, and how to
 * abort it.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface ICancelTaskBookingCallManager {

    void cancelTaskBooking(IPutCancelTaskBookingCallback callback, ScheduleTask scheduleTask,
                           Task task);

    void cancelPutTaskBooking();
}
