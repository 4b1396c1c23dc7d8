/*
 * Listener for the outcome of sending a weighing; a failure arrives only as a message string.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import org.json.JSONObject;

public interface ISendWeighingCallback {

    void onSendWeighingSuccess(JSONObject response);

    void onSendWeighingError(String errorMessage);

}
