/*
 * Cancels a task booking through CancelTaskBookingApiCallManager and reports the result to a
 * listener. The model passes itself as the API callback, so the manager's success or error call
 * comes back here and is forwarded as onCancelTaskBookingSuccess or onCancelTaskBookingError.
 */
package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask.CancelTaskBookingApiCallManager;
import com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask.IPutCancelTaskBookingCallback;

import org.json.JSONObject;

public class ConfirmCancelBookingTaskModelImpl implements IConfirmCancelBookingTaskModel, IPutCancelTaskBookingCallback {
    /**
     * May be null; results are then dropped.
     */
    private onFinishedListener listener;

    //Api
    private CancelTaskBookingApiCallManager cancelTaskBookingApiCallManager;

    public ConfirmCancelBookingTaskModelImpl(IConfirmCancelBookingTaskModel.onFinishedListener listener) {
        this.listener = listener;
        cancelTaskBookingApiCallManager = new CancelTaskBookingApiCallManager();
    }

    @Override
    public void cancelTaskBooking(ScheduleTask scheduleTask, Task task) {
        if (cancelTaskBookingApiCallManager != null) {
            cancelTaskBookingApiCallManager.cancelTaskBooking(this, scheduleTask, task);
        }
    }

    @Override
    public void cancelPutTaskBooking() {
        if (cancelTaskBookingApiCallManager != null) {
            cancelTaskBookingApiCallManager.cancelPutTaskBooking();
        }
    }

    /**
     * The response body is not read; any success just signals the listener.
     */
    @Override
    public void onPutCancelTaskBookingSuccess(JSONObject response) {
        if (listener != null) {
            listener.onCancelTaskBookingSuccess();
        }
    }

    /**
     * The error code and message are not forwarded, so the listener cannot tell one failure from
     * another.
     */
    @Override
    public void onPutCancelTaskBookingError(String errorCode, String message) {
        if (listener != null) {
            listener.onCancelTaskBookingError();
        }
    }
}
