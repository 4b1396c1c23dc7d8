/*
 * Contract for booking a task at a chosen date and staff time slot, and for cancelling a pending
 * booking.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking;

import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface IScheduleTaskCallManager {

    void scheduleTask(IPostScheduleTaskCallback callback, String dateSelected, AvailableTimes availableTimesSelected, Task taskSelected);

    void cancelScheduleTask();
}
