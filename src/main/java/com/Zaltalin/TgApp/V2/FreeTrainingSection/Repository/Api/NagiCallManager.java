/*
 * Sends an authenticated GET for a member-specific endpoint through the shared Volley queue and
 * hands the result to an IGetNagiCallback. Credentials are read from the login preferences once,
 * in the constructor, so a later login change needs a new instance. Each getNagi call first
 * cancels any request still queued under its tag, so only the newest fetch is left to report back.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class NagiCallManager implements INagiApiCallManager {

    /**
     * Rebuilt on every getNagi call, because the first assignment there discards the previous URL.
     */
    private String urlNagi = "";
    private String TASK_GET_NAGI = "get_nagi";
    private final String token;
    private final int idCenter;
    private final String idMember;

    public NagiCallManager(){
        // Missing keys fall back to the defaults given in each call instead of failing.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getNagi(IGetNagiCallback callback, String endpoint) {
        try {
            urlNagi = ClassApplication.getContext().getString(R.string.url_base_tg_members);
            // Appends to the base URL a resource template filled with the member id and then the
            // endpoint, in that order.
            urlNagi += ClassApplication.getContext().getResources().getString(R.string.url_external_app_scheme,
                    String.valueOf(idMember), endpoint);

            // The old request is cancelled before the new one is queued, so the new request, which
            // uses the same tag, is not cancelled itself.
            cancelTaskGetNagi();
            IHeaders header = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest volleyRequest = new VolleyRequest(new GetNagiCallback(callback));
            volleyRequest.getAsync(urlNagi, header, false, TASK_GET_NAGI);
        } catch (Exception e) {}
    }

    @Override
    public void cancelTaskGetNagi() {
        try {
            // Cancels requests queued under this tag; any failure here is printed and not
            // rethrown.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_NAGI);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
