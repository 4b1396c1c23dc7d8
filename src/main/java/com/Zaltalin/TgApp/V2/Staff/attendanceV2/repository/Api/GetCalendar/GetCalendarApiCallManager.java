/*
 * Requests the staff calendar for a date range with an authenticated GET through VolleyRequest and
 * passes the JSON reply to an IGetCalendarCallback via GetCalendarCallback. Token and center id
 * come from the LOGIN_STAFF preferences once, at construction, and default to an empty token and
 * -1. Each call builds the URL, cancels requests queued on the app-wide queue under its task tag,
 * and then sends the new one under that same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetCalendar;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetCalendarApiCallManager implements IGetCalendarApiCallManager {

    private String urlGetCalendar = "";
    private String TASK_GET_CALENDAR_STAFF = "get_calendar_staff";
    private final String token;
    private final int idCenter;

    public GetCalendarApiCallManager(){
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void getCalendar(IGetCalendarCallback callback, String startDate, String endDate) {
        try {
            // Assign url
            urlGetCalendar =
                    ClassApplication.getContext().getString(R.string.url_base_reservas)
                            + ClassApplication.getContext().getResources().getString(R.string.url_get_calendar_staff, startDate, endDate);
            // Cancel request
            cancelGetCalendar();

            // Header
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new GetCalendarCallback(callback));
            vr.getAsync(urlGetCalendar, headers, false, TASK_GET_CALENDAR_STAFF);
        }
        catch (Exception e) {}
    }

    @Override
    public void cancelGetCalendar() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_CALENDAR_STAFF);
        } catch (Exception e){ e.printStackTrace(); }
    }
}
