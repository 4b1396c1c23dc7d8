/*
 * Issues the authenticated GET for the packs list. The access token, centre id and member id are
 * read once at construction from the login preferences. getNewMeVideos joins the base URL and
 * packs endpoint from resources and cancels any earlier request with the same tag. It then sends
 * an async GET with default headers and returns the result through a GetNewMeVideosCallback
 * adapter.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class NewMeVideosApiCallManager implements INewMeVideosApiCallManager {

    private final String token;
    private final int idCenter;
    private final String idMember;

    private String urlGetNewMeVideos = "";
    /**
     * The same tag marks each new request and is what cancelGetNewMeVideos matches, so the two
     * must stay equal.
     */
    private String TASK_GET_NEWME_VIDEOS = "get_newme_videos";

    public NewMeVideosApiCallManager() {

        SharedPreferences preferencias = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        // Missing preferences give an empty token and centre id -1, which are still sent as
        // headers.
        this.token = preferencias.getString("accessToken", "");
        this.idCenter = preferencias.getInt("idCentro", -1);
        this.idMember = preferencias.getString("idSocio", "");
    }

    @Override
    public void getNewMeVideos(IGetNewMeVideosCallback callback) {

        try {

            urlGetNewMeVideos = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_center) +
                    ClassApplication.getContext().getResources().getString(R.string.endpoint_get_packs);

            // Cancelling first leaves at most one packs request in flight, so repeated calls do
            // not deliver stale duplicate results.
            cancelGetNewMeVideos();

            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetNewMeVideosCallback(callback));
            vr.getAsync(urlGetNewMeVideos, headers, false, TASK_GET_NEWME_VIDEOS);

        }catch (Exception ex){

            //Falta dialogo de error
        }
    }

    @Override
    public void cancelGetNewMeVideos() {
        try {
            // cancelAll matches by tag across the whole shared queue, so it also cancels packs
            // requests started by other instances.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_NEWME_VIDEOS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
