package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

/**
 * View contract for the review list screen; each method is a UI step the presenter drives.
 */
public interface IContainerWriteYourReview {
    void actionBar();
    void initComponents(List<Feedback> feedbacks);
    void listener();
    void setFont();
    void setInfoWriteYourReview(List<Feedback> feedbacks);
    void setErrorWriteYourReview();
    /**
     * The whole pending list travels with the number of pending reviews, which the detail screen
     * shows.
     */
    void navigateToViewDetailWriteYourReview(List<PendingFeedback> itemsPendingFeedback, int pendingQuantity);
    void setTextBtn();
    void showProgressBar();
    void hideProgressBar();
}
