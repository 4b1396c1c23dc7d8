/*
 * Posts a JSON body to validate one schedule, sending it with authentication headers through
 * VolleyRequest and reporting the outcome to an IPostValidateProgrammingCallback via
 * PostValidateProgrammingCallback. Token and center id are taken from the LOGIN_STAFF preferences
 * once, in the constructor. Each call builds the URL, cancels any request queued under its task
 * tag, and then sends the new post under that same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostValidateProgrammingApiCallManager implements IPostValidateProgrammingApiCallManager {

    private String urlPostValidateProgramming = "";
    private String TASK_POST_VALIDATE_PROGRAMMING = "post_validate_programming";
    private final String token;
    private final int idCenter;

    public PostValidateProgrammingApiCallManager(){
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void validateProgramming(IPostValidateProgrammingCallback callback, int idSchedule, JSONObject json) {

        try {

            // Assign url
            urlPostValidateProgramming =
                    ClassApplication.getContext().getString(R.string.url_base_reservas)
                            + ClassApplication.getContext().getResources().getString(R.string.url_validate_programming_v2, idSchedule);

            // Cancel request
            cancelValidateProgramming();

            // Header
            IHeaders headers = new DefaultHeaders(token, idCenter);

            // Request
            VolleyRequest vr = new VolleyRequest(new PostValidateProgrammingCallback(callback));
            // The json argument is passed as given as the body, and the task string is the same
            // tag that cancelValidateProgramming cancels by.
            vr.postAsync(urlPostValidateProgramming, json, headers, false, TASK_POST_VALIDATE_PROGRAMMING);

        } catch (Exception e) {}
    }

    @Override
    public void cancelValidateProgramming() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_VALIDATE_PROGRAMMING);
        } catch (Exception e){ e.printStackTrace(); }
    }
}
