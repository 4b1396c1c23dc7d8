/*
 * Books a member onto a schedule by POSTing to the reservations service through the shared Volley
 * wrapper, with both ids in the URL and an empty JSON body. Results reach an
 * IPostBookActivityCallback through PostBookActivityCallback. Credentials are read once at
 * construction, and a new booking first cancels pending requests with the same tag.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostBookActivityApiCallManager implements IPostBookActivityApiCallManager {

    private final String token;
    private final int idCenter;
    private String urlPostBookActivity = "";
    private String TASK_POST_BOOK_ACTIVITY = "post_book_activity";

    public PostBookActivityApiCallManager() {
        // Reads token and center id from the staff login preferences, keeping the given defaults
        // when a key is absent.
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        this.token = prefsLoginStaff.getString("TOKEN", "");
        this.idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void bookActivity(IPostBookActivityCallback callback, int idSchedule, int idMember) {
        try {
            String urlBase = ClassApplication.getContext().getString(R.string.url_base_reservas);
            // idSchedule and idMember fill the resource's format placeholders in that order.
            String requestUrl = ClassApplication.getContext().getResources().getString(R.string.url_book_activity_v2, idSchedule, idMember);
            this.urlPostBookActivity = urlBase + requestUrl;
            // Drops an earlier booking still queued under this tag; exceptions in this block are
            // swallowed, so the callback may never be called.
            cancelBookActivity();

            JSONObject params = new JSONObject();
            IHeaders headers = new DefaultHeaders(token, idCenter);
            VolleyRequest vr = new VolleyRequest(new PostBookActivityCallback(callback));
            vr.postAsync(urlPostBookActivity, params, headers, false, TASK_POST_BOOK_ACTIVITY);
        } catch (Exception e) {

        }
    }

    @Override
    public void cancelBookActivity() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_BOOK_ACTIVITY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
