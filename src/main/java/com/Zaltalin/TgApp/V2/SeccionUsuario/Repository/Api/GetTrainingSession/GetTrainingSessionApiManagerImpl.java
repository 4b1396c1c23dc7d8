/*
 * Loads the member's training session, with credentials and member id taken from the login
 * preferences at construction. getTrainingSession assembles the URL and cancels any pending
 * request with its tag. It then builds headers that also take a value from the idTgCustom resource
 * and sends an async GET, answered through GetTrainingSessionCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class GetTrainingSessionApiManagerImpl implements
        IGetTrainingSessionApiManager {

    private final String token;
    private final int idCenter;
    private final String idMember;
    private String urlGetTrainingSession = "";
    private String TASK_GET_TRAINING_SESSION = "get_training_session";

    public GetTrainingSessionApiManagerImpl() {
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
        this.idMember = sharedPreferences.getString("idSocio", "");
    }


    @Override
    public void getTrainingSession(IGetTrainingSessionCallback callback) {
        try {
            // The member id is concatenated between the base URL and the session path. For
            // idMember "42" the URL is base + "42" + session path, and an empty id joins the two
            // resources directly.
            urlGetTrainingSession = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + this.idMember + ClassApplication.getContext().getResources().getString(R.string.url_get_session);
            cancelGetTrainingSession();

            JSONObject params = new JSONObject();
            params.put("accessToken", this.token);
            params.put("idCentro", this.idCenter);

            // This uses the three-argument DefaultHeaders constructor, passing the idTgCustom
            // string resource along with the token and center id.
            IHeaders headers = new DefaultHeaders(this.token, this.idCenter, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            VolleyRequest vr = new VolleyRequest(new GetTrainingSessionCallback(callback));
            vr.getAsync(urlGetTrainingSession, headers, false, TASK_GET_TRAINING_SESSION);

        } catch (Exception ex) {

        }
    }


    @Override
    public void cancelGetTrainingSession() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_TRAINING_SESSION);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
