/*
 * Posts the member's notification preference as wantPreference to a members-API path formatted
 * with the stored member id. It uses a token and center id read once from PreferenciaLogin at
 * construction. Each call cancels pending requests under its tag before queuing a new one, so the
 * latest toggle wins. Replies go through PostCheckNotificationCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostCheckNotificationApiManagerImpl implements IPostCheckNotificationApiManager {
    private String urlPostCheckNotification = "";

    /**
     * Tag used both to queue and to cancel this request.
     */
    private String TASK_POST_CHECK_NOTIFICATION = "post_check_notification";
    private final String token;
    private final int idCenter;
    private final String idMember;


    public PostCheckNotificationApiManagerImpl() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = prefs.getString("accessToken", "");
        // Defaults of -1 and empty strings apply when nothing is stored; values are fixed at
        // construction.
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void postCheckNotification(IPostCheckNotificationCallback postCheckNotificationCallback,
                                      boolean stateCheck) {
        // Exceptions in building the URL or body are dropped without notifying the callback.
        try {
            urlPostCheckNotification = ClassApplication.getContext().getResources()
                    .getString(R.string.url_base_tg_members) +
                    ClassApplication.getContext().getResources()
                            .getString(R.string.url_check_notification, idMember);

            cancelPostCheckNotification();
            JSONObject jsonObject = new JSONObject();
            // The boolean is sent as an integer: true becomes wantPreference 1 and false becomes
            // 0.
            if (stateCheck) {
                jsonObject.put("wantPreference", 1);
            } else {
                jsonObject.put("wantPreference", 0);
            }
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest volleyRequest = new
                    VolleyRequest(new PostCheckNotificationCallback(postCheckNotificationCallback));
            volleyRequest.postAsync(urlPostCheckNotification,
                    jsonObject,
                    headers,
                    false,
                    TASK_POST_CHECK_NOTIFICATION);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelPostCheckNotification() {
        try {
            ClassApplication.getInstance()
                    .getRequestQueue()
                    .cancelAll(TASK_POST_CHECK_NOTIFICATION);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
