/*
 * Lifecycle and click entry points the ad view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Ads.Presenter;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IAdsPresenter {
    void onResume(Ads ads, String TAG);

    void onDestroy();

    void onClickListener(int id);
}
