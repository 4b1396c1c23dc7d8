/*
 * Presenter that links the summary points view with the interactor. onCreate shows a progress bar
 * and requests the points; the result decides whether to fetch and show the loyalty terms, open a
 * survey or just display the points. Accepting the terms clears the cached points response and
 * reruns onCreate, so the summary reloads from the server. onDestroy cancels all three requests
 * and drops both references, and the callbacks check the view for null so late responses change
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.NotificationShow;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Model.ITabSummaryPointsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Model.TabSummaryPointsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.View.ITabSummaryPoints;

public class TabSummaryPointsPresenterImpl implements ITabSummaryPointsPresenter, ITabSummaryPointsInteractor.onFinishedListener {

    private ITabSummaryPoints iTabPoints;
    private ITabSummaryPointsInteractor iTabPointsInteractor;

    public TabSummaryPointsPresenterImpl(ITabSummaryPoints iTabPoints) {
        this.iTabPoints = iTabPoints;
        this.iTabPointsInteractor = new TabSummaryPointsInteractorImpl();
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.btn_exchangePoints) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LoyaltyScreen_CanjearPuntos", null);
            // Switches the static pager in MemberPointsFragment to page 2 without animation; the
            // other button selects page 1.
            MemberPointsFragment.pager.setCurrentItem(2, false);
        } else if (id == R.id.btn_getPoint) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LoyaltyScreen_ConsegurPuntos", null);
            MemberPointsFragment.pager.setCurrentItem(1, false);
        }
    }

    @Override
    public void onCreate() {
        if (iTabPoints != null)
            iTabPoints.showProgressBarSync();
        if (iTabPointsInteractor != null)
            iTabPointsInteractor.getWSPointsRewards(this);
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled before the references are dropped so their responses do
        // not arrive afterwards.
        if (iTabPointsInteractor != null) {
            iTabPointsInteractor.cancelWSGetPointsRewards();
            iTabPointsInteractor.cancelWSGetTermOfUserLoyaltyMembers();
            iTabPointsInteractor.cancelAccepTermOfUserLoyalty();
        }
        // With the view set to null, each callback below skips all view updates.
        if (iTabPoints != null)
            iTabPoints = null;
        if (iTabPointsInteractor != null)
            iTabPointsInteractor = null;
    }

    @Override
    public void acceptTermOfUseLoyalty() {
        if (iTabPointsInteractor != null)
            iTabPointsInteractor.acceptTermOfUseLoyalty(this);
    }

    @Override
    public void onManualAccessClick() {
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_LoyaltyScreen_RegAccesoManual", null);
        // The view reports the permission result back through onCameraPermissionsGranted or
        // onCameraPermissionsDenied.
        iTabPoints.askCameraPermissions();
    }

    @Override
    public void onCameraPermissionsGranted() {
        iTabPoints.navigateToScanQR();
    }

    @Override
    public void onCameraPermissionsDenied() {
        iTabPoints.showNoPermissionsError();
    }

    @Override
    public void onReadedQR(String rawQrCodeText) {
        iTabPoints.navigateToLoyaltyQR(rawQrCodeText);
    }

    @Override
    public void onSuccessGetPointsReward(int userPoints, String pointsName,
                                         boolean enableQRVisits,NotificationShow notificationShow) {
        if (iTabPoints != null) {
            // The terms check comes first and wins over the survey flags; in that branch the
            // progress bar stays visible and no points are shown until
            // onSuccessGetTermOfUseLoyalty hides it.
            if (notificationShow.isGamificationTerms()) {
                iTabPointsInteractor.getWSTermOfUseLoyalty(this);
            } else if (notificationShow.isAppDownloadQuestion()) {
                iTabPoints.hideProgressBarSync();
                iTabPoints.setDataPoints(userPoints, pointsName);
                iTabPoints.setManualVisitsWithQR(enableQRVisits);
                iTabPoints.navigateToSurveyPoinstForDownloadApp();
            }
            else if(notificationShow.isExperienceSurvey()) {
                iTabPoints.hideProgressBarSync();
                iTabPoints.setDataPoints(userPoints, pointsName);
                iTabPoints.setManualVisitsWithQR(enableQRVisits);
                // The cached points response is cleared before opening the experience survey, so
                // the next fetch goes to the network.
                iTabPointsInteractor.deleteCacheGetPointsRewards();
                iTabPoints.navigateToExperienceSurvey();
            }
            else {
                iTabPoints.hideProgressBarSync();
                iTabPoints.setDataPoints(userPoints, pointsName);
                iTabPoints.setManualVisitsWithQR(enableQRVisits);
            }
        }
    }

    @Override
    public void onSuccessGetTermOfUseLoyalty(String gamificationTerms) {
        if (iTabPoints != null) {
            iTabPoints.hideProgressBarSync();
            iTabPoints.navigateDialogTermOfUseLoyaltyMembers(gamificationTerms);
        }
    }

    @Override
    public void onSuccessAcceptTermOfUseLoyalty() {
        if (iTabPoints != null && iTabPointsInteractor != null) {
            // Clearing the cache first makes onCreate fetch a fresh response rather than reuse the
            // cached one that asked for the terms.
            iTabPointsInteractor.deleteCacheGetPointsRewards();
            onCreate();
        }
    }

    @Override
    public void onError() {
        // After onDestroy the view is null and errors are silently ignored.
        if (iTabPoints != null) {
            iTabPoints.hideProgressBarSync();
            iTabPoints.onError();
        }
    }
}
