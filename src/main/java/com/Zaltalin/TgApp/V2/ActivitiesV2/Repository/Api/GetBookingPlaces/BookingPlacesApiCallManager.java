/*
 * Fetches the booking places of one activity at the centre with an authenticated GET. The token
 * and centre id are read from shared preferences once, in the constructor. getBookingPlaces
 * formats the endpoint with the activity id and cancels earlier requests queued under its task
 * string. It then starts the request with a GetBookingPlacesCallback, which relays the result.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetBookingPlaces;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

public class BookingPlacesApiCallManager implements IBookingPlacesApiCallManager {

    private String urlBookingPlaces = "";
    private String TASK_GET_BOOKING_PLACES = "get_booking_places";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * An absent token gives an empty string and an absent centre gives -1; both are passed
     * unchanged to DefaultHeaders.
     */
    public BookingPlacesApiCallManager(){

        SharedPreferences prefs =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                        Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");

    }

    @Override
    public void getBookingPlaces(IGetBookingPlacesCallback callback, int idActivityOnCenter) {
        try {

            Context context = ClassApplication.getContext();
            Resources res = context.getResources();

            String urlBase = context.getString(R.string.url_base_reservas);
            // idActivityOnCenter fills the format specifiers of url_booking_places.
            String urlEndpoint = res.getString(R.string.url_booking_places, idActivityOnCenter);

            urlBookingPlaces = urlBase + urlEndpoint;

            // Lets a new query replace any earlier places request still queued under
            // TASK_GET_BOOKING_PLACES.
            cancelGetBookingPlaces();

            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new GetBookingPlacesCallback(callback));
            vr.getAsync(urlBookingPlaces, headers, false, TASK_GET_BOOKING_PLACES);

        } catch (Exception ignored) { }
    }

    @Override
    public void cancelGetBookingPlaces() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_GET_BOOKING_PLACES);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
