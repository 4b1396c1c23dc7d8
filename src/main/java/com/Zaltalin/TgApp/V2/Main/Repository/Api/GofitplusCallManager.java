/*
 * Builds and sends a GET request for an external app entry of the logged-in member, using login
 * data read once from the PreferenciaLogin preferences when the manager is created. Each request
 * carries the TASK_GET_GOFITPLUS tag, so starting a new one first cancels any still queued under
 * that tag. The response reaches the caller through GetGofitplusCallback.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GofitplusCallManager implements IGofitplusApiCallManager {

    /**
     * These three values are read in the constructor only, so a later login change needs a new
     * manager; missing keys give an empty token, centre id -1 and an empty member id.
     */
    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlGofitplus = "";
    private String TASK_GET_GOFITPLUS = "get_gofitplus";


    public GofitplusCallManager() {
        SharedPreferences settings = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = settings.getString("accessToken", "");
        this.idCenter = settings.getInt("idCentro", -1);
        this.idMember = settings.getString("idSocio", "");
    }


    public void getGofitplus(IGetGofitplusCallback callback, String appName) {
        try {
            urlGofitplus = ClassApplication.getContext().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getResources().getString(R.string.url_external_app_scheme, String.valueOf(this.idMember), appName);
            // Cancels requests already queued under the same tag in the application's request
            // queue before the new one is sent.
            cancelTaskGetGofitplus();
            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new GetGofitplusCallback(callback));
            vr.getAsync(urlGofitplus, headers, false, TASK_GET_GOFITPLUS);
        } catch (Exception ex) {

        }
    }


    public void cancelTaskGetGofitplus() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_GOFITPLUS);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
