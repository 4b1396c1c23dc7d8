/*
 * Sends an authenticated PUT that cancels one task booking and reports the result through an
 * IPutCancelTaskBookingCallback. The URL combines the stored member id with the task's group-task
 * id, and the body carries the schedule entry's staff-assignment id. Credentials are read once, in
 * the constructor. Before each new request it cancels any earlier one under the same tag, then
 * queues the PUT via VolleyRequest with PutCancelTaskBookingCallback as the adapter.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.CancelScheduleTask;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelTaskBookingApiCallManager implements
        ICancelTaskBookingCallManager {

    /**
     * Fixed at construction from the "PreferenciaLogin" preferences; defaults are an empty string
     * for token and member id and -1 for center.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;

    private String urlPutCancelTaskBooking = "";
    /**
     * Shared by putAsync and cancelAll, so changing one without the other stops cancellation from
     * matching.
     */
    private String TASK_PUT_CANCEL_TASK_BOOKING = "put_cancel_task_booking";

    public CancelTaskBookingApiCallManager() {
        SharedPreferences sharedPref =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = sharedPref.getString("accessToken", "");
        idCenter = sharedPref.getInt("idCentro", -1);
        idMember = sharedPref.getString("idSocio", "");
    }

    @Override
    public void cancelTaskBooking(IPutCancelTaskBookingCallback callback, ScheduleTask scheduleTask,
                                  Task task) {
        try {
            // The endpoint is formatted with two arguments in order: member id, then the
            // group-task id turned into text.
            urlPutCancelTaskBooking =
                    ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) +
                            ClassApplication.getContext().getResources().getString(R.string.endpoint_put_cancel_task_booking,
                                    idMember, String.valueOf(task.getIdMemberGroupTask()));
            // Cancels before queuing, so repeated taps leave only the newest request pending under
            // this tag.
            cancelPutTaskBooking();

            IHeaders headers = new DefaultHeaders(token, idCenter);

            VolleyRequest vr = new VolleyRequest(new PutCancelTaskBookingCallback(callback));
            // A null task or scheduleTask, or a JSON failure, throws inside the try and is
            // swallowed, so neither callback method runs.
            vr.putAsync(urlPutCancelTaskBooking, params(scheduleTask), headers, false,
                    TASK_PUT_CANCEL_TASK_BOOKING);
        } catch (Exception e) {
        }
    }

    /**
     * Only the staff-assignment id goes in the body; the member and group task are identified by
     * the URL.
     */
    private JSONObject params(ScheduleTask scheduleTask) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("idStaffAssignTask", scheduleTask.getIdStaffAssignTask());
        return params;
    }

    @Override
    public void cancelPutTaskBooking() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_PUT_CANCEL_TASK_BOOKING);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
