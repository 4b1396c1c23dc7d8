/*
 * Result of the entry request: the JSON response, or an error code and title.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.repository.api.canAccessQR;

import org.json.JSONObject;

public interface IPostCanAccessQRCallback {

    void onPostCanAccessQRSuccess(JSONObject response);

    void onPostCanAccessQRError(String code, String title);
}
