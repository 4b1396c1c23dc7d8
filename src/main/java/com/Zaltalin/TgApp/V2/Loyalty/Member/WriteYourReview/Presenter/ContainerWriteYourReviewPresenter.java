/*
 * Drives the review container screen: getInfoWriteYourReview shows a progress bar and starts the
 * feedback fetch, and the interactor's callbacks hide it and show either the feedback or an error.
 * Pressing the detail button reads the pending feedback from the last fetch and asks the view to
 * navigate with it. onDestroy cancels the pending request and drops both references, and every
 * callback checks the view for null, so results that arrive after destruction are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.Feedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Data.PendingFeedback;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.ContainerWriteYourReviewInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.IContainerWriteYourReviewInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.IContainerWriteYourReview;

import java.util.List;

public class ContainerWriteYourReviewPresenter  implements IContainerWriteYourReviewPresenter, IContainerWriteYourReviewInteractor.onFinishedListener{
    private IContainerWriteYourReview iContainerWriteYourReview;
    private IContainerWriteYourReviewInteractor iContainerWriteYourReviewInteractor;

    public ContainerWriteYourReviewPresenter(IContainerWriteYourReview iContainerWriteYourReview) {
        this.iContainerWriteYourReview = iContainerWriteYourReview;
        // The interactor is created here, not injected, so each new presenter also resets the
        // shared static feedback list.
        this.iContainerWriteYourReviewInteractor = new ContainerWriteYourReviewInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void getInfoWriteYourReview() {
        if (iContainerWriteYourReview != null) {
            iContainerWriteYourReview.showProgressBar();
        }
        if (iContainerWriteYourReviewInteractor != null) {
            iContainerWriteYourReviewInteractor.getFeedback(this);
        }
    }

    @Override
    public void onClickListener(int id) {
        if (iContainerWriteYourReview != null) {
            // Only the detail button is handled; after onDestroy the view check stops this, since
            // both references are cleared together.
            if (id == R.id.btn_detail) {
                iContainerWriteYourReviewInteractor.getPendingFeedback(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (iContainerWriteYourReviewInteractor != null) {
            // Cancel before dropping the interactor, because afterwards there is no reference left
            // to cancel through.
            iContainerWriteYourReviewInteractor.cancelWSGetFeedback();
        }
        if (iContainerWriteYourReview != null) {
            iContainerWriteYourReview = null;
        }
        if (iContainerWriteYourReviewInteractor != null) {
            iContainerWriteYourReviewInteractor = null;
        }
    }

    @Override
    public void onErrorGetFeedback() {
        if (iContainerWriteYourReview != null){
            iContainerWriteYourReview.hideProgressBar();
            iContainerWriteYourReview.setErrorWriteYourReview();
        }
    }

    @Override
    public void onSuccessGetFeedback(List<Feedback> itemsFeedback) {
        if (iContainerWriteYourReview != null){
            iContainerWriteYourReview.hideProgressBar();
            iContainerWriteYourReview.setInfoWriteYourReview(itemsFeedback);
        }
    }

    @Override
    public void onSuccessGetPendingFeedback(List<PendingFeedback> itemsPendingFeedback, int pendingQuantity) {
        if (iContainerWriteYourReview != null){
            iContainerWriteYourReview.navigateToViewDetailWriteYourReview(itemsPendingFeedback, pendingQuantity);
        }
    }
}
