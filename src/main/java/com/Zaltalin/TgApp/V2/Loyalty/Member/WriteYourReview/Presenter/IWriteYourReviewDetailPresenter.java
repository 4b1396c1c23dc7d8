/*
 * Entry points for the detail view; onResume takes the pending items and count the screen was
 * opened with.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

public interface IWriteYourReviewDetailPresenter {
    void onResume(List<PendingFeedback> itemsPendingFeddback, int pendingQuality);
    void onItemClickListener();
    void onDestroy();
}
