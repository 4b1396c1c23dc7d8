/*
 * Receives either the server's JSON response or an API error code and description for an exit-QR
 * post.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.exitQR;

import org.json.JSONObject;

public interface IPostExitQRCallback {
    void onPostExitQRSuccess(JSONObject response);
    void onPostExitQRError(String apiErrorCode,String description);
}
