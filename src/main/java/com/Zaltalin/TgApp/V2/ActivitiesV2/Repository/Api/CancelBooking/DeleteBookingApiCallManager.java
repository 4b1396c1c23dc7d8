/*
 * Sends an authenticated POST that deletes a booking for one activity, using login details read
 * from shared preferences when the manager is built. deteleBooking builds the URL and cancels
 * earlier requests queued under the same task string. It then hands the request to VolleyRequest
 * with a DeleteBookingCallback, which forwards the outcome to the caller's IDeleteBookingCallback.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.CancelBooking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteBookingApiCallManager implements IDeleteBookingApiCallManager{

    /**
     * Rewritten on every deteleBooking call, so it only holds the most recently built URL.
     */
    private String urlDeleteActivity = "";
    private String TASK_DELETE_BOOKING = "delete_booking";

    private final String token;
    private final int idCenter;
    private final String idMember;

    /**
     * Preferences are read once here, so a token or centre saved later is not seen by this
     * instance; missing keys give an empty token and a centre of -1.
     */
    public DeleteBookingApiCallManager(){

        SharedPreferences prefs =
                ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                        Context.MODE_PRIVATE);

        token = prefs.getString("accessToken", "");
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");

    }

    @Override
    public void deteleBooking(IDeleteBookingCallback callback, int idActivity, String connectionClientId) {
        try {

            Context context = ClassApplication.getContext();
            Resources res = context.getResources();

            String urlBase = context.getString(R.string.url_base_reservas);
            // The activity id is substituted into the format specifiers of the url_delete_booking
            // resource.
            String urlEndpoint = res.getString(R.string.url_delete_booking, idActivity);

            urlDeleteActivity = urlBase + urlEndpoint;

            // Drops earlier delete requests still queued under TASK_DELETE_BOOKING, the same
            // string passed as the task to postAsync, before the new one is added.
            cancelDeleteBooking();

            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new DeleteBookingCallback(callback));
            vr.postAsync(urlDeleteActivity, prepareParams(connectionClientId), headers, false, TASK_DELETE_BOOKING);

        } catch (Exception ignored) { }
    }

    private JSONObject prepareParams(String connectionClientId) throws JSONException {
        // Example: "abc" gives {"connectionClientId":"abc"}; with a null id, org.json removes the
        // key and the body is {}.
        return new JSONObject().put("connectionClientId", connectionClientId);
    }

    @Override
    public void cancelDeleteBooking() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_DELETE_BOOKING);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
