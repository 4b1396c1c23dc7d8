/*
 * Listener for one Nagi fetch: the JSON body, or a failure signal.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Repository.Api;

import org.json.JSONObject;

public interface IGetNagiCallback {
    void onGetNagiSuccess(JSONObject response);

    void onGetNagiError();
}
