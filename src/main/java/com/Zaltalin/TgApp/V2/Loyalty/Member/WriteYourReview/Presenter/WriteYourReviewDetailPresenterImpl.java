/*
 * Feeds the pending-review detail view: onResume passes the pending items and count it is given to
 * the interactor, which copies them and calls back onSuccessGetDataPendingValuations, and the
 * presenter then hands the copy to the view. Item clicks ask the view to open the survey, with no
 * data passed. onDestroy clears both references, so later resumes, clicks and callbacks do
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.IWriteYourReviewDetailInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.WriteYourReviewDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.IWriteYourReviewDetail;

import java.util.List;

public class WriteYourReviewDetailPresenterImpl implements IWriteYourReviewDetailPresenter, IWriteYourReviewDetailInteractor.onFinishedListener{
    private IWriteYourReviewDetailInteractor iWriteYourReviewDetailInteractor;
    private IWriteYourReviewDetail iWriteYourReviewDetail;

    public WriteYourReviewDetailPresenterImpl(IWriteYourReviewDetail iWriteYourReviewDetail) {
        this.iWriteYourReviewDetail = iWriteYourReviewDetail;
        this.iWriteYourReviewDetailInteractor = new WriteYourReviewDetailInteractorImpl();
    }

    @Override
    public void onResume(List<PendingFeedback> itemsPendingFeddback, int pendingQuality) {
        if (iWriteYourReviewDetailInteractor != null){
            // The callback runs before this call returns, so the view is updated synchronously on
            // every resume.
            iWriteYourReviewDetailInteractor.getDataPendingValuations(this, itemsPendingFeddback, pendingQuality);
        }
    }

    @Override
    public void onDestroy() {
        if (iWriteYourReviewDetail != null){
            iWriteYourReviewDetail = null;
        }

        if (iWriteYourReviewDetailInteractor != null){
            iWriteYourReviewDetailInteractor = null;
        }
    }

    @Override
    public void onItemClickListener() {
        // Every item click leads to the same navigation, since no position or item is passed in.
        if (iWriteYourReviewDetail != null){
            iWriteYourReviewDetail.navigateToSurvey();
        }
    }

    @Override
    public void onSuccessGetDataPendingValuations(List<PendingFeedback> itemsPendingFeddback, int pendingQuality) {
        if (iWriteYourReviewDetail != null){
            iWriteYourReviewDetail.setDataView(itemsPendingFeddback, pendingQuality);
        }
    }
}
