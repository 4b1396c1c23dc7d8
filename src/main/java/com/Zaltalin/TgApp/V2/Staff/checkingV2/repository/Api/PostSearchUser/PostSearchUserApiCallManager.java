/*
 * Sends a POST that searches users by name, using a staff token and center id read once from the
 * LOGIN_STAFF preferences. Each searchUser call rebuilds the URL from string resources and cancels
 * any request still queued under the task tag. It then posts the name as JSON through
 * VolleyRequest, whose PostSearchUserCallback hands the outcome to the caller.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostSearchUser;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostSearchUserApiCallManager implements IPostSearchUserApiCallManager {

    /**
     * JSON body key under which the searched name is sent.
     */
    private static final String NAME_KEY = "Nombre";

    private String urlPostSearchUser = "";
    /**
     * Tag given to both postAsync and cancelAll; both must use the same string for cancelling to
     * reach this request.
     */
    private String TASK_POST_SEARCH_USER = "post_search_user";
    private final String token;
    private final int idCenter;

    /**
     * Constructor.
     */
    public PostSearchUserApiCallManager() {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        // These fields are final, so a login stored after construction is not seen by this
        // instance.
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);

    }


    /**
     * Request to search users by name.
     * <p>
     *
     * @param callback receives the result of the request
     * @param userNameToSearch name and surname of user to search by
     */
    @Override
    public void searchUser(IPostSearchUserCallback callback, String userNameToSearch) {
        try {
            urlPostSearchUser = ClassApplication.getContext().getString(R.string.url_base_training_web) +
                    ClassApplication.getContext().getResources().getString(R.string.url_search_user);

            // Cancelling first keeps only the newest search pending, so results of an older query
            // are not delivered after it.
            cancelPostSearchUser();

            JSONObject params = new JSONObject();
            params.put(NAME_KEY, userNameToSearch);

            IHeaders headers = new DefaultHeaders(token, idCenter, true);

            ////////////////// CALL TO SERVICE POST_SEARCH_USER
            VolleyRequest vr = new VolleyRequest(new PostSearchUserCallback(callback));

            vr.postAsync(urlPostSearchUser, params, headers, false, TASK_POST_SEARCH_USER);

        } catch (Exception ex) {
            // Nothing
        }
    }

    /**
     * Cancel post_search_user task.
     */
    @Override
    public void cancelPostSearchUser() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_SEARCH_USER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
