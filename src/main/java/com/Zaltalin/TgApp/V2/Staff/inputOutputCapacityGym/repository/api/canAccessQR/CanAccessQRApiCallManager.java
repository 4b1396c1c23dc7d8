/*
 * Sends a scanned QR as an entry request to the booking endpoint. The staff token and centre id
 * are read once from the LOGIN_STAFF preferences when the manager is built, with defaults "" and
 * 0. Each call first cancels any earlier request with the same tag, then posts the QR JSON with
 * staff headers. Volley results come back through PostCanAccessQRCallback, and build failures come
 * back as code "0".
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultStaffHeader;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class CanAccessQRApiCallManager implements ICanAccessQRApiCallManager {
    private String urlPostCanAccessQR = "";
    /**
     * The same tag is used to post and to cancel, so that only one entry request is in flight.
     */
    private String TASK_POST_CAN_ACCESS_QR = "post_can_access_qr";
    private final String tokenStaff;
    private final int idCenter;

    public CanAccessQRApiCallManager() {
        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        this.tokenStaff = prefsLoginStaff.getString("TOKEN", "");
        this.idCenter = prefsLoginStaff.getInt("ID_CENTRO", 0);
    }

    @Override
    public void canAccessQR(IPostCanAccessQRCallback callback, String qr, int idRoom) {
        try {
            // The URL is rebuilt from resources on every call: base booking URL plus the entry
            // endpoint.
            urlPostCanAccessQR = ClassApplication.getContext().getResources().getString(R.string.url_base_booking_qr) +
                    ClassApplication.getContext().getResources().getString(R.string.endpoint_post_can_access_qr);

            // Cancelling first drops an answer still pending from a previous scan.
            cancelCanAccessQR();
            // The scanned text itself becomes the request body, so it must be a JSON object;
            // anything else throws and the error callback gets code "0".
            JSONObject paramsBody = new JSONObject(qr);
            // -1 means the general centre, so no room field is added.
            if (idRoom != -1) {
                paramsBody.put("idRoom", idRoom);
            }
            IHeaders headers = new DefaultStaffHeader(tokenStaff, String.valueOf(idCenter));
            VolleyRequest vr = new VolleyRequest(new PostCanAccessQRCallback(callback));
            vr.postAsync(urlPostCanAccessQR, paramsBody, headers, false, TASK_POST_CAN_ACCESS_QR);
        } catch (Exception e) {
            // Any exception while building or posting is reported as code "0" with an empty title.
            callback.onPostCanAccessQRError("0", "");
        }
    }

    @Override
    public void cancelCanAccessQR() {
        try {
            // Cancels every queued request with this tag; a failure is only printed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_CAN_ACCESS_QR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
