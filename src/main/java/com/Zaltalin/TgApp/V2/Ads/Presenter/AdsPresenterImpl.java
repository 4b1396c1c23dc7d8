/*
 * Connects the ad screen to AdsInteractorImpl. onResume hands the ad to the interactor, whose
 * callbacks return here and are forwarded to the view. Clicks are mapped by view id to opening a
 * link, opening the virtual class, or saving the ad as seen. Saving triggers onClose, which picks
 * the next screen from the tag set in onResume. After onDestroy both references are null, so every
 * callback and click does nothing.
 */
package com.Zaltalin.TgApp.V2.Ads.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsInteractorImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsInteractor;
import com.Zaltalin.TgApp.V2.Ads.View.IAds;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class AdsPresenterImpl implements IAdsPresenter, IAdsInteractor.onFinishedListenerAds {

    private IAds iAds;
    private IAdsInteractor iAdsInteractor;

    public AdsPresenterImpl(IAds iAds) {
        this.iAds = iAds;
        iAdsInteractor = new AdsInteractorImpl();
    }

    @Override
    public void onResume(Ads ads, String TAG) {
        if (iAdsInteractor != null) {
            // The tag is set before getAds so that onClose, reached from a later click, navigates
            // by this call's tag.
            iAdsInteractor.setTAG(TAG);
            iAdsInteractor.getAds(this, ads);
        }
    }

    @Override
    public void onDestroy() {
        if (iAdsInteractor != null) {
            iAdsInteractor = null;
        }

        if (iAds != null) {
            iAds = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (iAds != null && iAdsInteractor != null) {

            if (id == R.id.iv_ads) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Image_Ad_Bloqueante", null);
                if (iAdsInteractor.getAdsObject().getInternalSection() == 1) {
                    // savedStatusAds calls onClose synchronously, so the tag-based navigation runs
                    // before loadVirtualClass.
                    iAdsInteractor.savedStatusAds(this, iAdsInteractor.getAdsObject());
                    iAds.loadVirtualClass();
                } else {
                    // With no ad set, getAdsObject returns a blank Ads, so internalSection is 0
                    // and a null url reaches loadUrl.
                    iAds.loadUrl(iAdsInteractor.getAdsObject().getUrl());
                }
            }

            if (id == R.id.btn_ads) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Link_Ad_Bloqueante", null);
                iAds.loadUrl(iAdsInteractor.getAdsObject().getUrlBtnAndroid());
            }

            if (id == R.id.iv_closeView) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_Ad_Bloqueante", null);
                iAdsInteractor.savedStatusAds(this, iAdsInteractor.getAdsObject());
            }
        }
    }

    @Override
    public void onSuccessGetAds(Ads ads) {
        if (iAds != null) {
            iAds.setDataAds(ads);
        }
    }

    @Override
    public void onShowIcCloseView(boolean status) {
        if (iAds != null) {
            iAds.showIcCloseView(status);
        }
    }

    @Override
    public void onShowBtnAndroid(boolean status) {
        if (iAds != null) {
            iAds.showBtnAndroid(status);
        }
    }

    @Override
    public void onClose() {
        if (iAds != null && iAdsInteractor != null) {
            // An empty tag goes to the main screen. getLoginUser and getLoginTg both open the user
            // tutorial, and getLoginStaff opens the staff one. Any other tag leads nowhere.
            if (iAdsInteractor.getTAGValue().equals("")) {
                iAds.navigateToMainActivity();
            } else if (iAdsInteractor.getTAGValue().equals("getLoginUser")) {
                iAds.navigateToContainerTutorialLoginUser(iAdsInteractor.getTAGValue());
            } else if (iAdsInteractor.getTAGValue().equals("getLoginStaff")) {
                iAds.navigateToContainerTutorialLoginStaff(iAdsInteractor.getTAGValue());
            } else if (iAdsInteractor.getTAGValue().equals("getLoginTg")) {
                iAds.navigateToContainerTutorialLoginUser(iAdsInteractor.getTAGValue());
            }
        }
    }
}
