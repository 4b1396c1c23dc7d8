/*
 * Sends the GET request for the member's tasks, signed with the token and center id saved at
 * login, and routes the reply through GetTaskMemberCallback to the caller's listener. Each new
 * request first cancels any pending one under the same tag, so only the latest can deliver.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class TaskMemberApiCallManager implements IInductionAsisstantCallManager {

    // Endpoints
    private String urlGetTaskMember = "";
    /**
     * Volley tag that lets cancelGetTaskMember find this class's pending requests in the shared
     * queue.
     */
    private String TASK_GET_TASK_MEMBER = "get_task_member";

    // Preferencias
    private final String token, idMember;
    private final int idCenter;

    /**
     * Login values are fixed at construction. Missing ones become an empty token and member id,
     * and a center id of -1.
     */
    public TaskMemberApiCallManager() {
        SharedPreferences sharedPref = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE );
        this.token = sharedPref.getString("accessToken", "");
        this.idCenter = sharedPref.getInt("idCentro", -1);
        this.idMember = sharedPref.getString("idSocio", "");
    }

    @Override
    public void getTaskMember(IGetTaskMemberCallback callback) {
        try {
            // Only the member id fills the endpoint format. The URL field keeps the last address
            // built.
            urlGetTaskMember = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_task_member, idMember);
            cancelGetTaskMember();
            IHeaders headers = new DefaultHeaders( token, idCenter );
            VolleyRequest vr = new VolleyRequest(new GetTaskMemberCallback(callback));
            vr.getAsync(urlGetTaskMember, headers, false, TASK_GET_TASK_MEMBER );
        } catch (Exception error) { }
    }

    @Override
    public void cancelGetTaskMember() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_TASK_MEMBER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
