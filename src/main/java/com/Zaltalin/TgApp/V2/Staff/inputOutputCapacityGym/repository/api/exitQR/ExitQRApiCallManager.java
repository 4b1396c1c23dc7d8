/*
 * Sends a staff member's exit-QR scan to the booking server as an asynchronous POST and passes the
 * outcome to an IPostExitQRCallback through a PostExitQRCallback adapter. The staff token and
 * center id are read once from the LOGIN_STAFF preferences when the object is built, and they go
 * into the header of every request. Each call cancels any pending request with the same tag before
 * it queues a new one.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultStaffHeader;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class ExitQRApiCallManager implements IExitQRApiCallManager {
    private String urlPostExitQR;

    /**
     * Volley tag shared by exitQR and cancelExitQR; cancelAll matches queued requests by this
     * value.
     */
    private String TASK_POST_EXIT_QR;

    private final String tokenStaff;
    private final int idCenter;

    public ExitQRApiCallManager() {
        this.urlPostExitQR= "";
        this.TASK_POST_EXIT_QR ="post_exit_qr";

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        tokenStaff = prefsLoginStaff.getString("TOKEN", "");
        // If no login is stored, the token is empty and the center is 0, and no error is raised; a
        // later login does not update an existing instance.
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
    }

    @Override
    public void exitQR(IPostExitQRCallback callback, String qr, int idRoom) {
        try {
            this.urlPostExitQR = ClassApplication.getContext().getResources().getString(R.string.url_base_booking_qr)+
                    ClassApplication.getContext().getResources().getString(R.string.endpoint_post_exit_qr);
            cancelExitQR();
            // The qr text must itself be a JSON object; otherwise the JSONException is caught
            // below and the caller gets error code "0" with an empty description.
            JSONObject paramsBody = new JSONObject(qr);
            // An idRoom of -1 means no room, and the body is sent without an idRoom key.
            if (idRoom != -1){
                paramsBody.put("idRoom",idRoom);
            }

            IHeaders headers = new DefaultStaffHeader(
                    this.tokenStaff,
                    String.valueOf(this.idCenter));

            VolleyRequest vr = new VolleyRequest(new PostExitQRCallback(callback));
            vr.postAsync(this.urlPostExitQR, paramsBody, headers, false, this.TASK_POST_EXIT_QR);
        } catch (Exception e) {
            callback.onPostExitQRError("0", "");
        }
    }

    @Override
    public void cancelExitQR() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.TASK_POST_EXIT_QR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
