/*
 * Contract for the first info tab: getWSWriteYourReview fills an InfoDataViewPagerType2 and hands
 * it to the listener, which also has an error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface ITabInfoWriteYourReviewOption1Interactor {
    void getWSWriteYourReview(onFinishedListener listener);
    interface onFinishedListener {
        void onSuccessGetDataWriteYourReview(InfoDataViewPagerType2 infoWriteYourReview);
        void onErrorGetDataWriteYourReview();
    }
}
