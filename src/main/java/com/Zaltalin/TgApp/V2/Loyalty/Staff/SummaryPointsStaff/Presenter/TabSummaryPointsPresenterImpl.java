/*
 * Connects the staff points tab view with the points interactor. onResume shows a progress bar and
 * requests the points, and the interactor answers with either the points or the terms text, which
 * is passed to navigateDialogTermOfUseLoyaltyStaff. Accepting the terms stores the agreement and
 * then calls the view's getDataPoints. After onDestroy both references are null, so any later
 * calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Model.ITabSummaryPointsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Model.TabSummaryPointsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.View.ITabSummaryPoints;

public class TabSummaryPointsPresenterImpl implements ITabSummaryPointsPresenter,
ITabSummaryPointsInteractor.onFinishedListener{

    private ITabSummaryPoints iTabPoints;
    private ITabSummaryPointsInteractor iTabPointsInteractor;

    public TabSummaryPointsPresenterImpl(ITabSummaryPoints ITabSummaryPoints){
        this.iTabPoints = ITabSummaryPoints;
        // Each presenter creates its own interactor, and that interactor keeps this presenter as
        // its listener once a request starts.
        iTabPointsInteractor = new TabSummaryPointsInteractorImpl();
    }

    @Override
    public void onClickListener(int id) {

        if(id == R.id.btn_exchangePoints){
            // Switches the static pager to page 2 for exchanging points and to page 1 for getting
            // points; any other id does nothing.
            StaffPointsFragment.pager.setCurrentItem(2, false);
        } else if(id == R.id.btn_getPoint){
            StaffPointsFragment.pager.setCurrentItem(1, false);
        }

    }

    @Override
    public void onResume() {
        if(iTabPoints != null){
            // Both the points and terms success callbacks, and onError, hide this progress bar
            // again.
            iTabPoints.showProgressBarSync();
        }
        if(iTabPointsInteractor != null){
            iTabPointsInteractor.getWSPointsRewards(this);
        }
    }

    @Override
    public void onDestroy() {

        if(iTabPointsInteractor != null){
            // Requests are cancelled before the references are cleared; a reply that was already
            // delivered still reaches callbacks that check iTabPoints for null.
            iTabPointsInteractor.cancelWSGetPointsRewards();
            iTabPointsInteractor.cancelWSGetTermOfUserLoyaltyStaff();
            iTabPointsInteractor.cancelAccepTermOfUserLoyalty();

        }

        if(iTabPoints != null){
            iTabPoints = null;
        }

        if(iTabPointsInteractor != null){
            iTabPointsInteractor = null;
        }

    }


    /** TERMS OF USE LOYALTY **/

    @Override
    public void acceptTermOfUseLoyalty() {
        if(iTabPointsInteractor != null){
            iTabPointsInteractor.acceptTermOfUseLoyalty(this);
        }
    }

    /** MODEL CALLBACK **/

    @Override
    public void onError() {
        if(iTabPoints != null){
            iTabPoints.hideProgressBarSync();
            iTabPoints.onError();
        }
    }

    @Override
    public void onSuccessGetPointsReward(int points, String pointsName) {
        if(iTabPoints != null){
            iTabPoints.hideProgressBarSync();
            iTabPoints.setDataPoints(points, pointsName);
        }
    }

    @Override
    public void onSuccessGetTermOfUseLoyalty(String gamificationTerms) {
        if(iTabPoints != null){
            iTabPoints.hideProgressBarSync();
            iTabPoints.navigateDialogTermOfUseLoyaltyStaff(gamificationTerms);
        }
    }

    @Override
    public void onSuccessDataStaffPoints(int points, String pointsName) {
        if(iTabPoints != null){
            // Unlike the other success callbacks, this one leaves the progress bar as it is.
            iTabPoints.setDataPoints(points, pointsName);
        }
    }

    @Override
    public void onSuccessAcceptTermOfUseLoyalty() {
        if(iTabPoints != null){
            // After acceptance, the view's getDataPoints takes over loading the points.
            iTabPoints.getDataPoints();
        }
    }


}
