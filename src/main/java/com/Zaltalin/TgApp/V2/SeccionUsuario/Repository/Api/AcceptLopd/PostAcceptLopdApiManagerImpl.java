/*
 * Sends a fixed wantPreference=1 JSON body to a members-API path formatted with the stored member
 * id. It authenticates with DefaultHeaders built from the token and center id. Credentials are
 * read once from the PreferenciaLogin preferences at construction. Results reach the caller
 * through PostAcceptoLopdCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostAcceptLopdApiManagerImpl implements IPostAcceptLopdApiManager {
    private String urlPostAcceptLopd = "";

    /**
     * Tag shared by postAcceptLopd and cancelPostAcceptLopd; cancelling matches requests by this
     * tag.
     */
    private String TASK_POST_ACCEPT_LOPD = "post_accept_lopd";
    private final String token;
    private final int idCenter;
    private final String idMember;


    public PostAcceptLopdApiManagerImpl() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = prefs.getString("accessToken", "");
        // If no login is stored, the center id falls back to -1 and the token and member id to
        // empty strings. These values do not change for the life of this instance.
        this.idCenter = prefs.getInt("idCentro", -1);
        this.idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void postAcceptLopd(IPostAcceptLopdCallback postAcceptLopdCallback) {
        // Any exception while building the URL or body is swallowed here, and then neither
        // callback method runs.
        try {
            urlPostAcceptLopd = ClassApplication.getContext().getResources()
                    .getString(R.string.url_base_tg_members) +
                    ClassApplication.getContext().getResources()
                            .getString(R.string.url_accept_lopd, idMember);

            // Earlier requests with this tag are cancelled first, so repeated taps leave only the
            // newest request to deliver a result.
            cancelPostAcceptLopd();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("wantPreference", 1);
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest volleyRequest = new
                    VolleyRequest(new PostAcceptoLopdCallback(postAcceptLopdCallback));
            volleyRequest.postAsync(urlPostAcceptLopd,
                    jsonObject,
                    headers,
                    false,
                    TASK_POST_ACCEPT_LOPD);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelPostAcceptLopd() {
        try {
            ClassApplication.getInstance()
                    .getRequestQueue()
                    .cancelAll(TASK_POST_ACCEPT_LOPD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
