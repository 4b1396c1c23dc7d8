/*
 * Asks the members API, through Volley, for the last sync date of a device. The constructor reads
 * the access token and center id from the login preferences once. Each getLastSyncDate call builds
 * the URL from string resources, cancels any request queued under the same tag, and sends an
 * asynchronous GET with those headers. The result reaches the caller's IGetLastSyncDateCallback
 * through a GetLastSyncDateCallback wrapper.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

/**
 * Implementación de Volley para llama a la API, y obtener la fecha de la última sincronización.
 */
public class GetLastSyncDateApiCallManager implements IGetLastSyncDateApiCallManager {

    /**
     * The tag is a fixed string, so cancelAll on it cancels pending requests from every instance
     * of this class, not only this one.
     */
    private final String TASK_GET_LAST_SYNC_DATE = "get_last_sync_date";

    private String token;
    private int idCenter;
    private String urlGetLastSyncDate = "";

    public GetLastSyncDateApiCallManager() {
        SharedPreferences sharedPreferences = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // When no values are stored, the defaults are an empty token and center -1. They are read
        // only here, so a later login is not seen by an existing instance.
        this.token = sharedPreferences.getString("accessToken", "");
        this.idCenter = sharedPreferences.getInt("idCentro", -1);
    }

    @Override
    public void getLastSyncDate(String idDevice, final IGetLastSyncDateCallback callback) {
        // An exception thrown anywhere in this block is swallowed, and the callback is not called
        // from here.
        try {
            // idDevice is passed as a format argument to url_get_data_last_sync, and the result is
            // appended to the base URL.
            urlGetLastSyncDate = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getString(R.string.url_get_data_last_sync, idDevice);

            // Cancelling the earlier request first means that, of overlapping calls, only the
            // newest one is expected to deliver a result.
            cancalGetLastSyncDate();

            DefaultHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest volleyRequest = new VolleyRequest(new GetLastSyncDateCallback(callback));
            volleyRequest.getAsync(urlGetLastSyncDate, headers, false, TASK_GET_LAST_SYNC_DATE);

        } catch (Exception ex) {
            // TODO: Implementar Logger
        }
    }

    @Override
    public void cancalGetLastSyncDate() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_LAST_SYNC_DATE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
