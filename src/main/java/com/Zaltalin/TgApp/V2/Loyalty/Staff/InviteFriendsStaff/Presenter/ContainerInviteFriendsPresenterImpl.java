/*
 * Connects the invite-friends container view to its interactor. getInfoInviteFriends shows a
 * progress bar and asks the interactor for referral items, and the interactor answers through the
 * onFinishedListener callbacks this class implements. A detail-button click asks the interactor
 * for intent data, and the success callback navigates to the sponsored view with four strings.
 * onDestroy cancels the referrals request and drops both references, so later calls and callbacks
 * do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ContainerInviteFriendsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IContainerInviteFriendsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerInviteFriends;

import java.util.List;

//************************************************************************
//Nombre:	ContainerInviteFriendsPresenterImpl
//
//Descripci√≥n:  Contiene los metodos para controlar la vista del container de invitar amigos.
//************************************************************************
public class ContainerInviteFriendsPresenterImpl implements IContainerInviteFriendsPresenter, IContainerInviteFriendsInteractor.onFinishedListener {
    //region Global Variables
    private IContainerInviteFriends iContainerInviteFriends;
    private IContainerInviteFriendsInteractor iContainerInviteFriendsInteractor;
    //endregion

    //region Constructor
    public ContainerInviteFriendsPresenterImpl(IContainerInviteFriends iContainerInviteFriends) {
        this.iContainerInviteFriends = iContainerInviteFriends;
        // The presenter creates and owns its interactor, so every instance has its own.
        this.iContainerInviteFriendsInteractor = new ContainerInviteFriendsInteractorImpl();
    }//cs_end ContainerInviteFriendsPresenterImpl()
    //endregion

    //region Public Methods
    @Override
    public void onResume() {
        //no-op
    }//cs_end onResume()

    /**
     * The request is cancelled before the references are cleared, because cancelling needs the
     * interactor.
     */
    @Override
    public void onDestroy() {
        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor.cancelWSGetReferrals();
        }
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends = null;
        }
        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor = null;
        }
    }//cs_end onDestroy()

    @Override
    public void getInfoInviteFriends() {
        // The progress bar is shown before the request, and each success or error callback hides
        // it again.
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.showProgressBar();
        }
        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor.getInfoInviteFriends(this);
        }
    }//cs_end getInfoInviteFriends()

    @Override
    public void onClickListener(int id) {
        // Both references must be present, so clicks after onDestroy are ignored.
        if (iContainerInviteFriendsInteractor != null && iContainerInviteFriends != null) {
            switch (id) {
                // Only the detail button is handled, and any other id does nothing.
                case R.id.btn_detail:
                    iContainerInviteFriendsInteractor.getIntentData(this);
                break;
            }
        }
    }//cs_end onClickListener()

    @Override
    public void onErrorGetInfoInviteFriends() {
        // After onDestroy the view is null, so a late error changes nothing on screen.
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            iContainerInviteFriends.setErrorInviteFriends();
        }
    }//cs_end onErrorGetInfoInviteFriends()

    @Override
    public void onSuccessGetInfoInviteFriends(List<ReferralItems> itemsReferralsItems) {
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            iContainerInviteFriends.setInfoInviteFriends(itemsReferralsItems);
        }
    }//cs_end onSuccessGetInfoInviteFriends()

    /**
     * The four strings are forwarded to the view in the same order they arrive.
     */
    @Override
    public void onSuccessGetIntentData(String urlInvitation, String urlInvitationText, String invitationsHistory, String details) {
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            iContainerInviteFriends.navigateToViewSponsored(urlInvitation, urlInvitationText, invitationsHistory, details);
        }
    }
    //endregion
}//cs_end ContainerInviteFriendsPresenterImpl
