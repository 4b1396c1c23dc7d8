/*
 * Sends a POST that checks a scanned QR code for a schedule, using the staff token and center id
 * read once from the LOGIN_STAFF preferences. validateQRCode builds the URL with idSchedule and
 * cancels any pending request under the task tag. It then parses the code text as the JSON body
 * and posts it through VolleyRequest, with PostValidateQRCodeCallback relaying the outcome.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

public class PostValidateQRCodeApiCallManager implements IPostValidateQRCodeApiCallManager {

    private String urlValidateQRCode = "";
    /**
     * Must match between postAsync and cancelAll for cancellation to find the request.
     */
    private String TASK_POST_VALIDATE_QR_CODE = "post_validate_qr_code";
    private final String token;
    private final int idCenter;

    public PostValidateQRCodeApiCallManager() {

        SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = prefsLoginStaff.getString("TOKEN", "");
        idCenter = prefsLoginStaff.getInt("ID_CENTRO", -1);
    }

    @Override
    public void validateQRCode(IPostValidateQRCodeCallback callback, String qrCode, int idSchedule) {
        try {
            urlValidateQRCode = ClassApplication.getContext().getString(R.string.url_base_reservas) +
                    ClassApplication.getContext().getResources().getString(R.string.url_post_validate_qr_code, idSchedule);

            // Runs before parsing, so even an unreadable scan cancels the earlier pending
            // validation.
            cancelValidateQRCode();

            // The scanned QR code content is sent as the JSON body
            JSONObject params = new JSONObject(qrCode);
            IHeaders headers = new DefaultHeaders(token, idCenter);

            ////////////////// CALL TO SERVICE POST_VALIDATE_QR_CODE
            VolleyRequest vr = new VolleyRequest(new PostValidateQRCodeCallback(callback));
            vr.postAsync(urlValidateQRCode, params, headers, false, TASK_POST_VALIDATE_QR_CODE);

        } catch (Exception e) {
            // A code that is not a JSON object, such as the plain text abc, makes the JSONObject
            // constructor throw. It ends here, and the caller gets code 0 with the QR access
            // message.
            callback.onValidateQRCodeError("0", ClassApplication.getContext().getString(R.string.msg_error_access_qr));
        }
    }

    @Override
    public void cancelValidateQRCode() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_POST_VALIDATE_QR_CODE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
