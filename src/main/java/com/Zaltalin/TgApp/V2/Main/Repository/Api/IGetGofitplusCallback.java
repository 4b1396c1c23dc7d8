/*
 * Receives the result of a Gofitplus request: either the response JSON or an error message.
 */
package com.Zaltalin.TgApp.V2.Main.Repository.Api;

import org.json.JSONObject;

public interface IGetGofitplusCallback {
    void onGetGofitplusSuccess(JSONObject response);

    void onGetGofitplusError(String error);
}
