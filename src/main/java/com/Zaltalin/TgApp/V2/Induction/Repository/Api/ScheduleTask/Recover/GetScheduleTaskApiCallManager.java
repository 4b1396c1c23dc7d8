/*
 * Fetches the member's schedule for one task with a GET to a URL that carries the member id, task
 * id and group task id. Headers come from the token and center id read at login. Each fetch
 * cancels requests still queued under its tag, and GetScheduleTaskCallback relays the JSON
 * response or the error.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.ScheduleTask.Recover;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

public class GetScheduleTaskApiCallManager implements IGetScheduleTaskCallManager {

    private String urlGetScheduleTask = "";
    /**
     * Tag on each fetch, so that cancelGetScheduleTask can find it in the application's queue.
     */
    private String TASK_GET_SCHEDULE_TASK = "get_schedule_task";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * The token, center id and member id are fixed at construction; missing keys give an empty
     * string or -1.
     */
    public GetScheduleTaskApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getScheduleTask(final IGetScheduleTaskCallback getScheduleTaskCallback, Task taskSelected) {
        // taskSelected is read while building the URL, before the cancel step, so a null task
        // throws here and leaves the earlier fetch running.
        try {
            // 1.- Coger URL.
            urlGetScheduleTask = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_schedule_task,
                    idMember, String.valueOf(taskSelected.getIdTask()), String.valueOf(taskSelected.getIdMemberGroupTask()));

            // 2. Cancelar búsqueda actual.
            cancelGetScheduleTask();

            // 3. Headers.
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // 4. Llamada al servicio
            VolleyRequest volleyRequest = new VolleyRequest(new GetScheduleTaskCallback(getScheduleTaskCallback));
            // No body is sent; every input travels in the URL.
            volleyRequest.getAsync(urlGetScheduleTask, headers, false, TASK_GET_SCHEDULE_TASK);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelGetScheduleTask() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_SCHEDULE_TASK);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
