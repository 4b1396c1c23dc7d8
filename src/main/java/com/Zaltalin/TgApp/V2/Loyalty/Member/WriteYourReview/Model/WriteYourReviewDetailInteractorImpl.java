/*
 * Keeps its own copy of the pending feedback passed in and returns it to the listener
 * synchronously.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.ArrayList;
import java.util.List;

public class WriteYourReviewDetailInteractorImpl implements IWriteYourReviewDetailInteractor{
    private List<PendingFeedback> itemsPendingFeddback;
    private int pendingQuality;

    public WriteYourReviewDetailInteractorImpl() {
        itemsPendingFeddback = new ArrayList<>();
        pendingQuality = 0;
    }

    @Override
    public void getDataPendingValuations(onFinishedListener listener, List<PendingFeedback> itemsPendingFeddback, int pendingQuality) {
        // Copying instead of keeping the caller's list means later changes to that list don't
        // reach this interactor; clearing first drops the items from any previous call.
        this.itemsPendingFeddback.clear();
        this.itemsPendingFeddback.addAll(itemsPendingFeddback);
        this.pendingQuality = pendingQuality;
        listener.onSuccessGetDataPendingValuations(this.itemsPendingFeddback, this.pendingQuality);
    }
}
