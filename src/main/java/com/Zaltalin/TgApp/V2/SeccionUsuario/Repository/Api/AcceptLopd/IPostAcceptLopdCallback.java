/*
 * Outcome of the acceptance post: the JSON response, or an error code with its message.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd;

import org.json.JSONObject;

public interface IPostAcceptLopdCallback {
    void onPostAcceptoLopdSuccess(JSONObject response);
    void onPostAcceptLopdError(String errCode, String errMessage);
}
