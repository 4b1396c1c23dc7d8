/*
 * Receives the registration result: the response JSON on success, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.RegistryDeviceFit;

import org.json.JSONObject;

public interface IRegistryDeviceFitCallback {
    void onRegistryDeviceFitSuccess(JSONObject data);

    void onRegistryDiviceFirError(String errorCode, String errorMessage);
}
