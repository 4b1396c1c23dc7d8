/*
 * Fetches the staff list with an authenticated GET via VolleyRequest and forwards the JSON reply
 * to an IGetListStaffCallback through GetListStaffCallback. Credentials are read from the
 * LOGIN_STAFF preferences once, when the manager is constructed, and default to an empty token and
 * center id -1. Each call builds the URL, cancels queued requests under its task tag, and then
 * issues a new one under that tag.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetListStaffApiCallManager implements IGetListStaffApiCallManager {

    private String urlGetListStaff = "";
    private String TASK_GET_LIST_STAFF = "get_list_staff";
    private final String token;
    private final int idCenter;

    public GetListStaffApiCallManager(){

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void getListStaff(IGetListStaffCallback callback) {
        try {

            // Assign url
            urlGetListStaff =
                    ClassApplication.getContext().getString(R.string.url_base_tg_center)
                            + ClassApplication.getContext().getResources().getString(R.string.url_get_list_staff);

            // Cancel request
            cancelGetListStaff();

            // Header
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new GetListStaffCallback(callback));
            vr.getAsync(urlGetListStaff, headers, false, TASK_GET_LIST_STAFF);

        } catch (Exception e) {}
    }

    @Override
    public void cancelGetListStaff() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_LIST_STAFF);
        } catch (Exception e){ e.printStackTrace(); }
    }
}
