/*
 * Requests the logged-in user's info from the services base URL plus a fixed endpoint. Credentials
 * are read once from PreferenciaLogin at construction. Each call cancels pending requests with the
 * same tag before queuing a new POST. The reply goes through GetInfoUserCallback to the caller's
 * IGetInfoUserCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class GetInfoUserApiCallManager implements IGetInfoUserApiCallManager {

    private String urlGetInfoUser = "";

    private String TASK_GET_INFO_USER = "get_info_user";
    private final String token;
    private final int idCenter;
    private final String idMember;


    public GetInfoUserApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = prefs.getString("accessToken", "");
        this.idCenter = prefs.getInt("idCentro", -1);
        // Missing preferences give an empty token and member id and a center id of -1.
        this.idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getInfoUser(IGetInfoUserCallback getInfoUserCallback) {
        try {
            // The base URL differs from the members-API one used by the accept and notification
            // managers, and the path takes no member id.
            urlGetInfoUser = ClassApplication.getContext().getResources()
                    .getString(R.string.url_base_servicios) +
                    ClassApplication.getContext().getResources()
                            .getString(R.string.endpoint_getinfousuario);

            // Cancelling first leaves at most one pending info request alive for delivery.
            cancelGetInfoUser();
            JSONObject jsonObject = new JSONObject();
            // The token and center id go both in the JSON body and in the DefaultHeaders built
            // below.
            jsonObject.put("accessToken", token);
            jsonObject.put("idCentro", idCenter);
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest volleyRequest = new
                    VolleyRequest(new GetInfoUserCallback(getInfoUserCallback));
            volleyRequest.postAsync(urlGetInfoUser,
                    jsonObject,
                    headers,
                    false,
                    TASK_GET_INFO_USER);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelGetInfoUser() {
        try { ClassApplication.getInstance()
                .getRequestQueue()
                .cancelAll(TASK_GET_INFO_USER);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
