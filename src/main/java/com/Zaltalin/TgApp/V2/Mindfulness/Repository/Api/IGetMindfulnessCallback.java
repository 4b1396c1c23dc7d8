/*
 * Result contract for the list fetch: the raw JSON response on success, or a bare error signal.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api;

import org.json.JSONObject;

public interface IGetMindfulnessCallback {
    void onGetMindfulnessSuccess(JSONObject response);
    void onGetMindfulnessError();
}
