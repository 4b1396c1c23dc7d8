/*
 * Connects the second info tab view to its interactor: onResume requests the tab data, and
 * onSuccessData hands it to the view if the view is still attached. There is no error path, so an
 * empty feedback list reaches the view as an unfilled object. onDestroy clears both references, so
 * later onResume calls and callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.ITabInfoWriteYourReviewOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model.TabInfoWriteYourReviewOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.View.ITabInfoWriteYourReviewOption2;

public class TabInfoWriteYourReviewOption2Presenter implements ITabInfoWriteYourReviewOption2Presenter, ITabInfoWriteYourReviewOption2Interactor.onFinishedListener{
    private ITabInfoWriteYourReviewOption2 iTabInfoWriteYourReviewOption2;
    private ITabInfoWriteYourReviewOption2Interactor iTabInfoWriteYourReviewOption2Interactor;

    public TabInfoWriteYourReviewOption2Presenter(ITabInfoWriteYourReviewOption2 iTabInfoWriteYourReviewOption2) {
        this.iTabInfoWriteYourReviewOption2 = iTabInfoWriteYourReviewOption2;
        this.iTabInfoWriteYourReviewOption2Interactor = new TabInfoWriteYourReviewOption2InteractorImpl();
    }

    @Override
    public void onResume() {
        if (iTabInfoWriteYourReviewOption2Interactor != null) {
            // Runs synchronously against the static feedback list, so the result reflects whatever
            // the container's last fetch left there.
            iTabInfoWriteYourReviewOption2Interactor.getData(this);
        }
    }

    @Override
    public void onDestroy() {
        if (iTabInfoWriteYourReviewOption2 != null) {
            iTabInfoWriteYourReviewOption2 = null;
        }

        if (iTabInfoWriteYourReviewOption2Interactor != null) {
            iTabInfoWriteYourReviewOption2Interactor = null;
        }
    }

    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        if (iTabInfoWriteYourReviewOption2 != null) {
            iTabInfoWriteYourReviewOption2.setDataView(dataInfoFrameworkType1);
        }
    }
}
