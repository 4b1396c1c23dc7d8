/*
 * Receives the last-weight response as JSON, or an error code with its message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight;

import org.json.JSONObject;

public interface IGetLastWeightCallback {
    void onGetLastWeightSuccess(JSONObject response);
    void onGetLastWeightError(String errorCode, String messageError);
}
