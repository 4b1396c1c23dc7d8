/*
 * Contract for fetching the schedule of a selected task and for cancelling a pending fetch.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover;

import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface IGetScheduleTaskCallManager {

    void getScheduleTask(IGetScheduleTaskCallback callback, Task taskSelected);

    void cancelGetScheduleTask();

}
