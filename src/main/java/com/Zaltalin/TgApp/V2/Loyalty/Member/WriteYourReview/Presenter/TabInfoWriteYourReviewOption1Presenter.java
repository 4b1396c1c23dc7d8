/*
 * Connects the first info tab view to its interactor: onResume asks for the tab data, and the
 * result or error goes to the view only if the view still exists. onDestroy clears both
 * references, after which onResume does nothing and late callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.ITabInfoWriteYourReviewOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.TabInfoWriteYourReviewOption1InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.ITabInfoWriteYourReviewOption1;

public class TabInfoWriteYourReviewOption1Presenter implements ITabInfoWriteYourReviewOption1Presenter, ITabInfoWriteYourReviewOption1Interactor.onFinishedListener{
    private ITabInfoWriteYourReviewOption1 iTabInfoWriteYourReviewOption1;
    private ITabInfoWriteYourReviewOption1Interactor iTabInfoWriteYourReviewOption1Interactor;

    public TabInfoWriteYourReviewOption1Presenter(ITabInfoWriteYourReviewOption1 iTabInfoWriteYourReviewOption1) {
        this.iTabInfoWriteYourReviewOption1 = iTabInfoWriteYourReviewOption1;
        this.iTabInfoWriteYourReviewOption1Interactor = new TabInfoWriteYourReviewOption1InteractorImpl();
    }

    @Override
    public void onResume() {
        if (iTabInfoWriteYourReviewOption1Interactor != null) {
            // The interactor answers synchronously from the shared feedback list, so this tab
            // shows data only if the container fetch has already succeeded; otherwise it gets an
            // unfilled object.
            iTabInfoWriteYourReviewOption1Interactor.getWSWriteYourReview(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTabInfoWriteYourReviewOption1 != null) {
            iTabInfoWriteYourReviewOption1 = null;
        }

        if (iTabInfoWriteYourReviewOption1Interactor != null) {
            iTabInfoWriteYourReviewOption1Interactor = null;
        }
    }

    @Override
    public void onErrorGetDataWriteYourReview() {
        if (iTabInfoWriteYourReviewOption1 != null) {
            iTabInfoWriteYourReviewOption1.onError();
        }
    }

    @Override
    public void onSuccessGetDataWriteYourReview(InfoDataViewPagerType2 infoWriteYourReview) {
        if (iTabInfoWriteYourReviewOption1 != null) {
            // Receives the object even when the interactor could not fill it, so the view must
            // cope with unset fields.
            iTabInfoWriteYourReviewOption1.setDataView(infoWriteYourReview);
        }
    }
}
