/*
 * Contract between the review container presenter and its data source: getFeedback starts an
 * asynchronous fetch whose outcome arrives through onFinishedListener, and getPendingFeedback
 * later reads the pending items from that fetch.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

import org.json.JSONObject;

public interface IContainerWriteYourReviewInteractor {
    void getFeedback(onFinishedListener listener);
    void processDataFeedback(JSONObject response);
    void getPendingFeedback(onFinishedListener listener);
    void cancelWSGetFeedback();
    /**
     * One listener receives the feedback result, the pending-feedback result and the error.
     */
    interface onFinishedListener {
        void onSuccessGetFeedback(List<Feedback> itemsFeedback);
        void onSuccessGetPendingFeedback(List<PendingFeedback> itemsPendingFeedback, int pendingQuantity);
        void onErrorGetFeedback();
    }
}
