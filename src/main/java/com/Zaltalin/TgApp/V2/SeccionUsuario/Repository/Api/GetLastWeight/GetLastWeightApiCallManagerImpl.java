/*
 * Requests the member's last recorded weight. The constructor takes a snapshot of the token,
 * center id and member id from the login preferences. getLastWeight formats these into the
 * endpoint, cancels any earlier request with the same tag and sends an async GET, answered through
 * GetLastWeightCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetLastWeightApiCallManagerImpl implements
        IGetLastWeightApiManager {

    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlGetLastWeight = "";
    private String TASK_GET_LAST_WEIGHT = "get_last_weight";

    public GetLastWeightApiCallManagerImpl() {
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
        // A missing member id becomes an empty string, and that empty value is what the URL then
        // carries.
        this.idMember = sharedPreferences.getString("idSocio", "");
    }

    @Override
    public void getLastWeight(IGetLastWeightCallback callback) {
        try {
            // The endpoint resource is formatted with idMember as its argument, so the id fills
            // the resource's placeholder rather than being appended.
            urlGetLastWeight = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_last_weight, this.idMember);
            cancelGetLastWeight();

            IHeaders headers = new DefaultHeaders(this.token, this.idCenter);
            VolleyRequest vr = new VolleyRequest(new GetLastWeightCallback(callback));
            vr.getAsync(urlGetLastWeight, headers, false, TASK_GET_LAST_WEIGHT);

        } catch (Exception ex) {

        }
    }

    @Override
    public void cancelGetLastWeight() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_LAST_WEIGHT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
