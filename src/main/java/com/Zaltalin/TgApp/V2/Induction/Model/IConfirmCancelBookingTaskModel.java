/*
 * Contract for cancelling a task booking: cancelTaskBooking starts the call for a ScheduleTask and
 * its Task, cancelPutTaskBooking stops it, and onFinishedListener receives success or error.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public interface IConfirmCancelBookingTaskModel {
    void cancelTaskBooking(ScheduleTask scheduleTask, Task task);

    void cancelPutTaskBooking();

    interface onFinishedListener {
        void onCancelTaskBookingSuccess();

        void onCancelTaskBookingError();
    }
}
