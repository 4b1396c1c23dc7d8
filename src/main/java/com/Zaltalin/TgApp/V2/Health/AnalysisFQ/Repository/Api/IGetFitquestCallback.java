/*
 * Receives the request outcome: raw JSON on success, or a bare error signal.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Repository.Api;

import org.json.JSONObject;

public interface IGetFitquestCallback {

    void onGetFitquestSuccess(JSONObject response);
    void onGetFitquestError();

}
