/*
 * Sends the GET request for one page of history and cancels it on demand. The token, center id and
 * member id are read from the "PreferenciaLogin" preferences once, at construction, and are reused
 * for every call. Each call cancels the pending history request before queuing a new one, and the
 * result reaches the caller through GetHistoryCallback.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetHistory;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class HistoryApiCallManager implements IHistoryApiCallManager {

    private String urlHistory = "";
    private String TASK_GET_HISTORY = "get_history";
    private String token;
    private final int idCenter;
    private final String idMember;

    public HistoryApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");

    }

    @Override
    public void getHistory(IGetHistoryCallback callback, String iDisplayLength, String iDisplayStart, String sortDir) {
        try {
            // Member id, page length, start offset and sort direction fill the url_history
            // resource's placeholders in that order; when no member is stored, idMember is the
            // empty string.
            urlHistory = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_history, idMember, iDisplayLength, iDisplayStart, sortDir);
            // Cancelling first means only the newest history request can deliver a result.
            cancelGetHistory();
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetHistoryCallback(callback));
            // The cache flag is always false here, unlike the calendar call, where the caller
            // chooses it.
            vr.getAsync(urlHistory, headers, false, TASK_GET_HISTORY);
        } catch (Exception ignored) { }
    }

    @Override
    public void cancelGetHistory() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_HISTORY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
