/*
 * Lifecycle hooks the first info tab view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

public interface ITabInfoWriteYourReviewOption1Presenter {
    void onResume();
    void onDestroy();
}
