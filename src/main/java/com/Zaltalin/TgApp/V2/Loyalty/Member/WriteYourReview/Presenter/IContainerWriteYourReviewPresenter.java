/*
 * Lifecycle and click entry points the container view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Presenter;

public interface IContainerWriteYourReviewPresenter {
    void onResume();
    void getInfoWriteYourReview();
    void onClickListener(int id);
    void onDestroy();
}
