/*
 * Lifecycle hooks the second info tab view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

public interface ITabInfoWriteYourReviewOption2Presenter {
    void onResume();
    void onDestroy();
}
