/*
 * Fetches the language list from the members service. Credentials are read from the login
 * preferences once, at construction. Each getLanguage call builds the URL, cancels any earlier
 * language request by its tag, then sends an async GET whose outcome reaches the caller through
 * GetLanguageCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetLanguageApiCallManager implements IGetLanguageApiCallManager {

    private String urlGetLanguage = "";
    private String token;
    private int idCenter;
    private final String TASK_GET_LANGUAGE;

    public GetLanguageApiCallManager() {
        TASK_GET_LANGUAGE = "task_get_language";
        // The token falls back to an empty string and the center id to -1 when the login
        // preferences lack them. Both stay fixed for this instance's lifetime, so a new login
        // needs a new manager to be seen.
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
    }

    @Override
    public void getLanguage(IGetLanguageCallback callback) {
        try {
            urlGetLanguage = ClassApplication.getContext().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getString(R.string.endpoint_get_languages);
            // Cancelling first means a repeated call replaces, rather than stacks on, an earlier
            // pending request with the same tag.
            cancelGetLanguage();

            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new GetLanguageCallback(callback));
            vr.getAsync(urlGetLanguage, headers, false, TASK_GET_LANGUAGE);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void cancelGetLanguage() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_LANGUAGE);
        } catch (Exception ex) {
        }
    }
}
