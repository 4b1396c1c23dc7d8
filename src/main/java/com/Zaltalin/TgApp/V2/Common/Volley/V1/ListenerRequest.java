/*
 * Request callback: a JSON object or array reply with its tag, or an error text and code.
 */
package com.Zaltalin.TgApp.V2.Common.Volley.V1;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ListenerRequest
{
    void onResponseJSONObject(JSONObject response, String TAG);

    void onResponseJSONArray(JSONArray response, String TAG);

    void onError(String response, String code);
}
