/*
 * Receives the logout response as JSON, or an error code with its message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout;

import org.json.JSONObject;

public interface ILogoutCallback {
    void onLogoutSuccess(JSONObject response);
    void onLogoutError(String errorCode, String messageError);
}
