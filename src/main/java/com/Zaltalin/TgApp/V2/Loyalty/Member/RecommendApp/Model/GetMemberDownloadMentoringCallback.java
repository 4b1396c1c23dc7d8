/*
 * Adapts the generic request callback to the download-mentoring listener. A successful response is
 * parsed into a MemberDownloadMentoring and handed on. A request error and a parse failure both
 * end in the listener's single error call.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Model;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.RecommendApp.Data.MemberDownloadMentoring;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class GetMemberDownloadMentoringCallback implements VolleyRequest.IRequestCallback {
    private final IGetMemberDownloadMentoringCallback callback;

    public GetMemberDownloadMentoringCallback(IGetMemberDownloadMentoringCallback callback) {
        this.callback = callback;
    }

    private void processMemberDownloadMentoring(JSONObject jsonRoot) throws JSONException {
        // Parsing finishes before the success call, so a malformed body never reaches
        // onGetMemberDownloadMentoringSuccess.
        callback.onGetMemberDownloadMentoringSuccess(new MemberDownloadMentoring(jsonRoot));
    }

    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        try {
            processMemberDownloadMentoring(response);
        } catch (Exception e) {
            // Any exception inside the try is reported as an error, including one thrown by the
            // listener's own success handler.
            e.printStackTrace();
            callback.onGetMemberDownloadMentoringError();
        }
    }

    @Override
    public void onRequestError(@Nullable VolleyError error, String errorType, String errorMessage, String tag) {
        // The VolleyError, error type, message and tag are all dropped; the listener only learns
        // that the request failed.
        callback.onGetMemberDownloadMentoringError();
    }
}
