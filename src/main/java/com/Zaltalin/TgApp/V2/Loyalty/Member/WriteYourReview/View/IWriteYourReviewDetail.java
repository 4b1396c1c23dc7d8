/*
 * View contract for a screen that shows a list of pending feedback with a count, sets up its bar,
 * fonts and listeners, and moves to the survey.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;

import java.util.List;

public interface IWriteYourReviewDetail {

    void actionBar();
    void setFont();
    void listener();
    void navigateToSurvey();
    void setDataView(List<PendingFeedback> feedbacks, int pendingQuality);
}
