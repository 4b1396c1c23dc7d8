/*
 * Receives the user-info response as JSON, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo;

import org.json.JSONObject;

public interface IGetInfoUserCallback {
    void onGetInfoUserSuccess(JSONObject response);
    void onGetInfoUserError(String errCode, String errMessage);
}
