/*
 * Receives the language response as JSON, or an error code with its message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLanguage;

import org.json.JSONObject;

public interface IGetLanguageCallback {
    void onGetLanguageSuccess(JSONObject response);
    void onGetLanguageError(String errorCode, String messageError);
}
