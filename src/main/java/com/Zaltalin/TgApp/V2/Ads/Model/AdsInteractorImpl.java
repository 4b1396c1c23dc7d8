/*
 * Keeps the current ad and a caller-supplied tag for the presenter. When an ad arrives it pushes
 * display decisions to the listener, and when an ad is dismissed it records the ad's id through
 * AdsPreferences before signalling close.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public class AdsInteractorImpl implements IAdsInteractor {
    private Ads ads;
    private String TAG = "";

    public AdsInteractorImpl() {
    }

    @Override
    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    @Override
    public String getTAGValue() {
        return TAG;
    }

    @Override
    public void getAds(onFinishedListenerAds listenerAds, Ads ads) {
        this.ads = ads;

        // Only an empty button URL triggers a call, which hides the button; otherwise the listener
        // hears nothing about the button.
        if (this.ads.getUrlBtnAndroid().equals("")) {
            listenerAds.onShowBtnAndroid(false);
        }

        listenerAds.onShowIcCloseView(this.ads.isClosable());
        listenerAds.onSuccessGetAds(ads);
    }

    @Override
    public Ads getAdsObject() {
        return ads != null ? ads : new Ads();
    }

    @Override
    public void savedStatusAds(onFinishedListenerAds listenerAds, Ads ads) {
        AdsPreferences.saveAds(ads.getId());
        listenerAds.onClose();
    }
}
