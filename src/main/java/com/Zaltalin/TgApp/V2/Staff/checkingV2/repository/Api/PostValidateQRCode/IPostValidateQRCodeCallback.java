/*
 * Receives the QR validation outcome: the JSON response, or error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostValidateQRCode;

import org.json.JSONObject;

public interface IPostValidateQRCodeCallback {

    void onValidateQRCodeSuccess(JSONObject response);

    void onValidateQRCodeError(String errorCode, String message);
}
