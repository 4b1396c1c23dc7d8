/*
 * Sends a POST that validates a booking identified by a schedule id and a booking id, using the
 * staff token and center id read once from the LOGIN_STAFF preferences. validateBookActivity
 * formats both ids into the URL and cancels any request still queued under the task tag. It then
 * posts an empty JSON body through VolleyRequest, and PostValidateBookingCallback passes the
 * outcome to the caller.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateActivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostValidateBookingApiCallManager implements IPostValidateBookingApiCallManager {


    private String urlPostValidateBookingActivity = "";
    /**
     * Shared by postAsync and cancelAll; renaming one without the other stops cancellation from
     * matching.
     */
    private String TASK_POST_VALIDATE_BOOKING = "post_validate_booking";
    private final String token;
    private final int idCenter;

    /**
     * Constructor.
     */
    public PostValidateBookingApiCallManager() {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);

    }

    @Override
    public void validateBookActivity(IPostValidateBookingCallback callback, int idSchedule, int idBooking) {
        try {
            // getString with arguments applies String.format to the resource, so the ids must
            // match its placeholders.
            urlPostValidateBookingActivity = ClassApplication.getContext().getString(R.string.url_base_reservas) +
                    ClassApplication.getContext().getResources().getString(R.string.url_validate_booking_activity_v2, idSchedule, idBooking);

            // Cancelling before sending keeps only the latest validation pending.
            cancelValidateBookingActivity();

            // The ids travel in the URL, so the body stays an empty JSON object.
            JSONObject params = new JSONObject();
            IHeaders headers = new DefaultHeaders(token, idCenter);

            ////////////////// CALL TO SERVICE POST_VALIDATE_BOOKING (comprobación de la validación de reserva de una sesión)
            VolleyRequest vr = new VolleyRequest(new PostValidateBookingCallback(callback));
            vr.postAsync(urlPostValidateBookingActivity, params, headers, false, TASK_POST_VALIDATE_BOOKING);

        } catch (Exception ex) {
            // Nothing
        }
    }


    @Override
    public void cancelValidateBookingActivity() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_VALIDATE_BOOKING);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
