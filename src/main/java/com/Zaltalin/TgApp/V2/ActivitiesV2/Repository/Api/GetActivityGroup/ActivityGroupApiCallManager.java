/*
 * Fetches the activity group list with a GET that carries the login token and centre id, both read
 * from shared preferences at construction. getActivityGroup builds the URL from two string
 * resources and cancels earlier requests queued under the same task string. It then starts the
 * request with a GetActivityGroupCallback, which forwards the result to the caller.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class ActivityGroupApiCallManager implements IActivityGroupApiCallManager {

    private String urlGetActivityGroup = "";
    private String TASK_GET_ACTIVITY_GROUP = "get_activity_group";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Values stay fixed for this instance's lifetime; an absent token becomes an empty string and
     * an absent centre becomes -1.
     */
    public ActivityGroupApiCallManager(){

        SharedPreferences prefs =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                        Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");

    }

    @Override
    public void getActivityGroup(IGetActivityGroupCallback callback) {
        try {

            Context context = ClassApplication.getContext();
            Resources res = context.getResources();

            String urlBase = context.getString(R.string.url_base_reservas);
            // Takes no format arguments, unlike the delete and booking-places endpoints.
            String urlEndpoint = res.getString(R.string.url_activity_group);

            urlGetActivityGroup = urlBase + urlEndpoint;

            // Drops an earlier group request still queued under TASK_GET_ACTIVITY_GROUP before the
            // new one is added.
            cancelGetActivityGroup();

            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetActivityGroupCallback(callback));
            vr.getAsync(urlGetActivityGroup, headers, false, TASK_GET_ACTIVITY_GROUP);

        } catch (Exception ignored) { }
    }

    @Override
    public void cancelGetActivityGroup() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ACTIVITY_GROUP);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
