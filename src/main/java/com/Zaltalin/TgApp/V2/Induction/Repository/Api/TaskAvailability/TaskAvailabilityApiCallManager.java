/*
 * Sends the GET request for a task's availability on one date, signed with the token and center id
 * saved at login, and routes the reply through GetTaskAvailabilityCallback to the caller's
 * listener. Each new request first cancels any pending one under the same tag, so only the latest
 * can deliver.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

/**
 * Implementación de las operaciones que se pueden realizar sobre la disponibilidad de una tarea
 */
public class TaskAvailabilityApiCallManager implements ITaskAvailabilityCallManager {

    private String urlGetTaskAvailability = "";
    /**
     * Volley tag set on each request and used by cancelGetTaskAvailability to find it in the
     * shared queue.
     */
    private String TASK_GET_TASK_AVAILABILITY = "get_task_availability";

    // Preferencias
    private final String token, idMember;
    private final int idCenter;

    /**
     * Login values are read once per instance. Missing ones fall back to an empty token and member
     * id, and to a center id of -1.
     */
    public TaskAvailabilityApiCallManager() {
        SharedPreferences sharedPref = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE );
        this.token = sharedPref.getString("accessToken", "");
        this.idCenter = sharedPref.getInt("idCentro", -1);
        this.idMember = sharedPref.getString("idSocio", "");
    }

    @Override
    public void getTaskAvailability(IGetTaskAvailabilityCallback callback,
                                    int idTask, String date) {
        try {
            // The member id, task id and date fill the endpoint format in that order, and the
            // result follows the base URL.
            urlGetTaskAvailability = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_task_availability, idMember, String.valueOf(idTask), date);
            cancelGetTaskAvailability();
            IHeaders headers = new DefaultHeaders( token, idCenter );
            VolleyRequest vr = new VolleyRequest(new GetTaskAvailabilityCallback(callback));
            vr.getAsync(urlGetTaskAvailability, headers, false, TASK_GET_TASK_AVAILABILITY );
        } catch (Exception error) { }
    }

    @Override
    public void cancelGetTaskAvailability() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_TASK_AVAILABILITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
