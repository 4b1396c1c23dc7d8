/*
 * Result of the packs request: raw JSON on success, or a code and message.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Repository.Api;

import org.json.JSONObject;

public interface IGetNewMeVideosCallback {

    void onGetNewMeVideosSuccess(JSONObject response);

    void onGetNewMeVideosError(String errorCode, String error);
}
