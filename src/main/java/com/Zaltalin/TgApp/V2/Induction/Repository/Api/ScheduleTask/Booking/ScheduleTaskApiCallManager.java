/*
 * Books a task by posting a JSON object to a members endpoint whose path is formatted with the
 * member id read at login. The body combines ids from the selected task and staff slot with the
 * date string as given. Each booking cancels requests still queued under its tag before
 * VolleyRequest sends the new one, and PostScheduleTaskCallback relays the result.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Booking;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleTaskApiCallManager implements IScheduleTaskCallManager {

    private String urlPostScheduleTask = "";
    /**
     * Tag placed on each booking request so that cancelScheduleTask can find it in the
     * application's queue.
     */
    private String TASK_POST_SCHEDULE_TASK = "schedule_task";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Session values are read once per instance; missing keys give an empty string or -1, and the
     * member id is formatted into the URL exactly as read.
     */
    public ScheduleTaskApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void scheduleTask(final IPostScheduleTaskCallback postScheduleTaskCallback, String dateSelected, AvailableTimes availableTimesSelected, Task taskSelected) {
        try {
            // 1.- Coger URL.
            urlPostScheduleTask = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_post_schedule_task, idMember);

            // 2. Cancelar búsqueda actual.
            cancelScheduleTask();

            // 3. Headers.
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // 4. Llamada al servicio
            VolleyRequest volleyRequest = new VolleyRequest(new PostScheduleTaskCallback(postScheduleTaskCallback));
            // getParams runs after the cancel, so if building the body throws a JSONException, the
            // earlier booking is already cancelled and no new one is sent.
            JSONObject params = getParams(dateSelected, availableTimesSelected, taskSelected);
            volleyRequest.postAsync(urlPostScheduleTask, params, headers, false, TASK_POST_SCHEDULE_TASK);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelScheduleTask() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_SCHEDULE_TASK);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Maps the inputs to body keys. For example, group task id 7, task id 3 and staff id 12 become
     * the values of idMemberGroupTask, idTask and idStaff, and dateSelected is stored unchanged
     * under dateTime. A null task or slot throws a NullPointerException, which the caller's catch
     * absorbs.
     */
    private JSONObject getParams(String dateSelected, AvailableTimes availableTimesSelected, Task taskSelected) throws JSONException {
        JSONObject params = new JSONObject();
        params.put("idMemberGroupTask", taskSelected.getIdMemberGroupTask());
        params.put("idTask", taskSelected.getIdTask());
        params.put("idStaff", availableTimesSelected.getIdStaff());
        params.put("dateTime", dateSelected);

        return params;
    }
}
