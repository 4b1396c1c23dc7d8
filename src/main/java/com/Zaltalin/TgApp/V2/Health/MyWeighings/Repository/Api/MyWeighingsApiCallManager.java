/*
 * Builds the paged request for the logged-in member's weighings and starts it asynchronously on
 * the application's request queue. The task tag lets the request be cancelled. The login token,
 * center and member id are read once from shared preferences at construction and reused for every
 * request. Each call first cancels any earlier request with the same tag, then wraps the caller's
 * listener in a GetMyWeighingsCallback.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class MyWeighingsApiCallManager implements IMyWeighingsCallManager {

    private String urlGetMyWeighings = "";
    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * These values are fixed at construction, so a manager created before login keeps the
     * defaults: an empty token, an empty member id and center -1.
     */
    public MyWeighingsApiCallManager() {
        SharedPreferences sharedPreferences;
        sharedPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("accessToken", "");
        idCenter = sharedPreferences.getInt("idCentro", -1);
        idMember = sharedPreferences.getString("idSocio", "");
    }


    @Override
    public void getMyWeighings(IGetMyWeighingsCallback callback, String TASK_GET_MY_WEIGHINGS,
                               boolean useCachedRequest, String sSortDir, String iDisplayStart, String iDisplayLength) {

        // If building or queueing the request throws, the exception is printed and swallowed, and
        // the listener receives no call.
        try {

            // Endpoint
            urlGetMyWeighings = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_weighings, idMember);

            // Endpoint positional parameters
            urlGetMyWeighings = urlGetMyWeighings + "?sSortDir_0=" + sSortDir
                    + "&iDisplayStart=" + iDisplayStart
                    + "&iDisplayLength=" + iDisplayLength;

            // Cancel all
            cancelGetMyWeighings(TASK_GET_MY_WEIGHINGS);

            // Headers
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new GetMyWeighingsCallback(callback));
            // With sort "desc", start "0" and length "10", the URL ends in
            // "?sSortDir_0=desc&iDisplayStart=0&iDisplayLength=10". The values are appended
            // exactly as given.
            vr.getAsync(urlGetMyWeighings, headers, useCachedRequest, TASK_GET_MY_WEIGHINGS);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void cancelGetMyWeighings(String TASK_GET_MY_WEIGHINGS) {

        try {

            // Volley's cancelAll stops every queued or in-flight request carrying this tag, and a
            // cancelled request delivers no response to its listener.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_MY_WEIGHINGS);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
