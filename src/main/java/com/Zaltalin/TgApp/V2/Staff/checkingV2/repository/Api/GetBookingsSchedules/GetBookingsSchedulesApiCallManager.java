/*
 * Fetches the bookings of one schedule from the reservations service as a GET through the shared
 * Volley wrapper, reporting to an IGetBookingsSchedulesCallback. Credentials are read once at
 * construction, and each new call first cancels pending requests with the same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.GetBookingsSchedules;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class GetBookingsSchedulesApiCallManager implements IGetBookingsSchedulesApiCallManager {

    private final String token;
    private final int idCenter;
    private String urlGetBookingsSchedules = "";
    private String TASK_GET_BOOKINGS_SCHEDULES = "get_bookings_schedules";

    public GetBookingsSchedulesApiCallManager() {
        // Token and center id come from the staff login preferences; a missing key keeps the given
        // default, and this instance does not pick up a later login.
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        this.token = prefsLoginStaff.getString("TOKEN", "");
        this.idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    public void getBookingsSchedules(IGetBookingsSchedulesCallback callback, int idSchedule) {
        try {
            String urlBase = ClassApplication.getContext().getString(R.string.url_base_reservas);
            // The schedule id fills the path resource's placeholder, and the result is appended to
            // the base URL.
            String requestUrl = ClassApplication.getContext().getResources().getString(R.string.url_get_bookings_schedules, idSchedule);
            this.urlGetBookingsSchedules = urlBase + requestUrl;
            // Cancelling first leaves only the newest request alive; any exception in this block
            // is swallowed, so the callback may never fire.
            cancelGetBookingsSchedules();

            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetBookingsSchedulesCallback(callback));
            vr.getAsync(urlGetBookingsSchedules, headers, false, TASK_GET_BOOKINGS_SCHEDULES);
        } catch (Exception e) {

        }
    }

    public void cancelGetBookingsSchedules() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_BOOKINGS_SCHEDULES);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
