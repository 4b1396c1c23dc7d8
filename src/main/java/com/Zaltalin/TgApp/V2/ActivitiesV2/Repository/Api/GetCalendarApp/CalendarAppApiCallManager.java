/*
 * Sends the GET request for calendar data between two dates and cancels it on demand. The
 * constructor reads the access token, center id and member id from the "PreferenciaLogin"
 * preferences once, so an instance keeps those values even if they change later. getCalendarApp
 * picks either an unauthenticated URL carrying a center id or an authenticated URL. It then
 * cancels any pending request under the same tag and queues a VolleyRequest, whose result reaches
 * the caller through GetCalendarAppCallback.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetCalendarApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class CalendarAppApiCallManager implements ICalendarAppApiCallManager {

    private String urlCalendarApp = "";
    /**
     * Used both as the request tag and in cancelAll, so each new call drops the previous pending
     * calendar request.
     */
    private String TASK_GET_CALENDAR_APP = "get_calendar_app";
    private final String token;
    private final int idCenter;
    private final String idMember;

    public CalendarAppApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        // Holds -1 when no center has been stored.
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }

    @Override
    public void getCalendarApp(IGetCalendarAppCallback callback, boolean cache, String startDate, String endDate, String origin) {
        // Any exception here, including one from a null origin, is dropped and neither callback
        // method runs.
        try {
            IHeaders headers;

            // Custom origin uses the unauthenticated endpoint, preferring the selected center if one is stored
            if(origin.equals(OriginGetCalendar.ORIGIN_CUSTOM)){
                // -1 means no center is stored under "idArrayCentros"; the login center is then
                // read fresh from preferences rather than taken from idCenter.
                if(getCustomCenterId() == -1){
                    urlCalendarApp = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_calendar_app_no_autentication, String.valueOf(getCenterId()), startDate, endDate);
                }else{
                    urlCalendarApp = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_calendar_app_no_autentication, String.valueOf( getCustomCenterId()), startDate, endDate);
                }
                // The token is empty, but the center header still uses the constructor-time
                // idCenter, whichever center id went into the URL.
                headers = new DefaultHeaders("", idCenter);
            }else{
                urlCalendarApp = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_calendar_app, startDate, endDate);
                headers = new DefaultHeaders(token, idCenter);
            }
            cancelGetCalendarApp();
            VolleyRequest vr = new VolleyRequest(new GetCalendarAppCallback(callback));
            vr.getAsync(urlCalendarApp, headers, cache, TASK_GET_CALENDAR_APP);
        } catch (Exception ignored) { }
    }

    private int getCustomCenterId() {
        return ClassApplication.getContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE).getInt(("idArrayCentros"), -1);
    }

    private int getCenterId(){
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro", -1);
    }

    @Override
    public void cancelGetCalendarApp() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_CALENDAR_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
