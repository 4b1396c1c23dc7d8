/*
 * Sends the access-member POST for a schedule through the Volley wrapper. The token, center id and
 * member id are read once from the login preferences at construction. Each new request first
 * cancels any still queued under the same tag, so only the latest stays active. The result reaches
 * the caller through AccessMemberCallback.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class AccessMemberApiCallManager implements IAccessMemberApiCallManager {

    private String urlAccessMember = "";

    private String token;
    private int idCenter;
    private String idMember;

    private final String TASK_ACCESS_MEMBER = "access_member";

    public AccessMemberApiCallManager() {
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = preferences.getString("accessToken", "");
        // Missing keys give -1 for the center id and the default strings for token and member id,
        // and these are used as they are in the URL and headers.
        idCenter = preferences.getInt("idCentro", -1);
        idMember = preferences.getString("idSocio", "");
    }

    @Override
    public void onAccessMember(IAccessMemberCallback callback, String idSchedule) {
        try {
            urlAccessMember = ClassApplication.getContext().getString(R.string.url_base_reservas)
                    + ClassApplication.getContext().getString(R.string.endpoint_access_member, idSchedule, idMember);

            cancelAccessMember();

            DefaultHeaders headers = new DefaultHeaders(token, idCenter);
            headers.addUserAgent();

            VolleyRequest volleyRequest = new VolleyRequest(new AccessMemberCallback(callback));
            volleyRequest.postAsync(urlAccessMember, null, headers, false, TASK_ACCESS_MEMBER);
        } catch (Exception ignored) {}
    }

    @Override
    public void cancelAccessMember() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_ACCESS_MEMBER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
