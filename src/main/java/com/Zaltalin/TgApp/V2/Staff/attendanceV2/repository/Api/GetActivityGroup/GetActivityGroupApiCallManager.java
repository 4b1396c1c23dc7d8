/*
 * Sends an authenticated GET for the activity groups through the shared VolleyRequest helper and
 * passes the JSON reply to an IGetActivityGroupCallback via GetActivityGroupCallback. Token and
 * center id are read from the LOGIN_STAFF preferences once, at construction, so an existing
 * instance does not see a later login. Each call builds the URL, cancels pending requests under
 * its task tag, and then sends a new one under the same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetActivityGroupApiCallManager implements IGetActivityGroupApiCallManager {

    private String urlGetActivityGroup = "";
    /**
     * This string is handed both to getAsync and to cancelAll.
     */
    private String TASK_GET_ACTIVITY_GROUP = "get_activity_group";
    private final String token;
    private final int idCenter;

    public GetActivityGroupApiCallManager(){

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        // Without stored login data the token is empty and the center id is -1.
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void getActivityGroup(IGetActivityGroupCallback callback) {
        try {

            // Assign url
            urlGetActivityGroup =
                    ClassApplication.getContext().getString(R.string.url_base_reservas)
                            + ClassApplication.getContext().getResources().getString(R.string.url_get_activity_group);

            // Cancel request
            cancelGetActivityGroup();

            // Header
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new GetActivityGroupCallback(callback));
            vr.getAsync(urlGetActivityGroup, headers, false, TASK_GET_ACTIVITY_GROUP);

        } catch (Exception e) { }
    }

    @Override
    public void cancelGetActivityGroup() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_ACTIVITY_GROUP);
        } catch (Exception e){ e.printStackTrace(); }
    }
}
