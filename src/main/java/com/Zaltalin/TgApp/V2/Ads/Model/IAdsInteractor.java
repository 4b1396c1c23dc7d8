/*
 * Contract between the ad presenter and its interactor, plus the callbacks the interactor uses to
 * report what to show and when to close.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IAdsInteractor {

    interface onFinishedListenerAds {
        void onSuccessGetAds(Ads ads);
        void onShowIcCloseView(boolean status);
        void onShowBtnAndroid(boolean status);
        void onClose();
    }

    /**
     * Stores the TAG; getTAGValue returns it.
     */
    void setTAG(String TAG);

    String getTAGValue();

    Ads getAdsObject();

    void getAds(onFinishedListenerAds listener, Ads ads);

    void savedStatusAds(onFinishedListenerAds listener, Ads ads);
}
