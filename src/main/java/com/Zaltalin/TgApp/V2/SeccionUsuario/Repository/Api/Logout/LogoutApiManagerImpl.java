/*
 * Sends the logout request, using login credentials read at construction. logout builds the
 * services URL and cancels any pending request tagged TASK_LOGOUT. It then posts a JSON body
 * holding the access token, center id and device token, with the result delivered through
 * LogoutCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class LogoutApiManagerImpl implements
        ILogoutApiManager {

    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlLogout = "";
    /**
     * cancelLogout matches on this tag value, and the same field is what postAsync receives.
     */
    private String TASK_LOGOUT = "post_accept_lopd";

    public LogoutApiManagerImpl() {
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
        this.idMember = sharedPreferences.getString("idSocio", "");
    }

    @Override
    public void logout(ILogoutCallback callback) {
        try {
            urlLogout = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_logout);
            cancelLogout();

            JSONObject params = new JSONObject();
            params.put("accessToken", this.token);
            params.put("idCentro", this.idCenter);
            // The device token is read at call time from a separate preference file, unlike the
            // credentials fixed in the constructor.
            params.put("token", this.getDeviceToken());

            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new LogoutCallback(callback));
            vr.postAsync(urlLogout, params, headers, false, TASK_LOGOUT);

        } catch (Exception ex) {
        }
    }

    private String getDeviceToken() {
        // Returns an empty string when no device token has been stored.
        SharedPreferences sharedPreferencesToken = ClassApplication.getContext().getSharedPreferences( "DeviceToken", Context.MODE_PRIVATE);
        return sharedPreferencesToken.getString("ValorDeviceToken", "");
    }

    @Override
    public void cancelLogout() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_LOGOUT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
