/*
 * Contract for the pending-reviews detail screen: the caller passes in the pending items and their
 * count, and the interactor returns them through onSuccessGetDataPendingValuations.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

public interface IWriteYourReviewDetailInteractor {
    void getDataPendingValuations(onFinishedListener listener, List<PendingFeedback> itemsPendingFeddback, int pendingQuality);
    interface onFinishedListener {
        void onSuccessGetDataPendingValuations(List<PendingFeedback> itemsPendingFeddback, int pendingQuality);
    }
}
