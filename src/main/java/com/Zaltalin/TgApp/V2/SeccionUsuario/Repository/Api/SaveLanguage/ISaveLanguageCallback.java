/*
 * Receives the outcome of a save-language request: an error code with its message, or the response
 * JSON.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage;

import org.json.JSONObject;

public interface ISaveLanguageCallback {
    void onSaveLanguageError(String errorCode, String message);

    void onSaveLanguageSuccess(JSONObject response);
}
