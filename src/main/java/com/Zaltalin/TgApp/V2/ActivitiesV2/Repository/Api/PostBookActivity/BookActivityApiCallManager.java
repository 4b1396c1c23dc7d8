/*
 * Posts a booking for one activity and cancels it on demand. The token and center id are read from
 * the "PreferenciaLogin" preferences once, at construction. postBookActivity formats the activity
 * id into the URL, builds the JSON body, cancels any pending booking under the same tag and queues
 * the request, whose result reaches the caller through PostBookActivityCallback. Exceptions are
 * dropped and no callback runs; this includes a JSONException from building the body.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.PostBookActivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BookActivityApiCallManager implements IBookActivityApiCallManager {


    private String urlBookActivity = "";
    /**
     * The same value serves as the request tag and as the key for cancelAll.
     */
    private String TASK_POST_BOOK_ACTIVITY = "post_book_activity";
    private final String token;
    private final int idCenter;
    private final String idMember;

    public BookActivityApiCallManager() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");
    }


    @Override
    public void postBookActivity(IPostBookActivityCallback callback, boolean cache, int idActivity, String connectionClientId, boolean reservationWithSeats, int bookedSeat) {
        try {
            urlBookActivity = ClassApplication.getContext().getString(R.string.url_base_reservas) + ClassApplication.getContext().getResources().getString(R.string.url_book_activity, idActivity);
            // A booking still pending is cancelled, so its callback is not delivered, even though
            // the server may already have received it.
            cancelPostBookActivity();
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new PostBookActivityCallback(callback));
            vr.postAsync(urlBookActivity, prepareParams(connectionClientId, reservationWithSeats, bookedSeat), headers, cache, TASK_POST_BOOK_ACTIVITY);
        } catch (Exception ignored) { }
    }

    /**
     * Example: ("c1", true, 5) gives {"connectionClientId":"c1","bookedSeat":5}, while ("c1",
     * false, 5) gives {"connectionClientId":"c1"}, ignoring the seat.
     */
    private JSONObject prepareParams(String connectionClientId, boolean reservationWithSeats, int bookedSeat) throws JSONException {
        return reservationWithSeats ? new JSONObject().put("connectionClientId", connectionClientId).put("bookedSeat", bookedSeat) : new JSONObject().put("connectionClientId", connectionClientId);
    }

    @Override
    public void cancelPostBookActivity() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_BOOK_ACTIVITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
