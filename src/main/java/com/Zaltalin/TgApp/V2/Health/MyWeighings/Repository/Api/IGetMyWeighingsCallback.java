/*
 * Listener that receives the outcome of fetching the member's weighings.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

import org.json.JSONObject;

public interface IGetMyWeighingsCallback {

    void onGetMyWeighingsSuccess(JSONObject response);

    void onGetMyWeighingsError();

}
