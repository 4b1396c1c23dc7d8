/*
 * Contract for the second info tab: getData builds a DataInfoFrameworkType1 and delivers it
 * through the listener, which has no error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface ITabInfoWriteYourReviewOption2Interactor {
    void getData(ITabInfoWriteYourReviewOption2Interactor.onFinishedListener listener);
    interface onFinishedListener {
        void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1);
    }
}
