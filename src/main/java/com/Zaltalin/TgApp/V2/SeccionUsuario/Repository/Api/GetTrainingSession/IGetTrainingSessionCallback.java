/*
 * Receives the training-session response as JSON, or an error code with its message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession;

import org.json.JSONObject;

public interface IGetTrainingSessionCallback {
    void onGetTrainingSessionSuccess(JSONObject response);
    void onGetTrainingSessionError(String errorCode, String messageError);
}
