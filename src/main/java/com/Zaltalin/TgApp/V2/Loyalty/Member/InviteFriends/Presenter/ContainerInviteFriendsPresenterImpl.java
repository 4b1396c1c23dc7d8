/*
 * Drives the invite-friends container screen. getInfoInviteFriends shows the view's progress bar
 * and asks the interactor for referral info, and a btn_detail click asks the interactor for the
 * data needed to open the sponsored screen. The interactor answers through this presenter's
 * onFinishedListener methods, and each one hides the progress bar before passing the error or the
 * result to the view. onDestroy cancels the referrals request and then drops both references, so
 * any callback that arrives later finds a null view and does nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ContainerInviteFriendsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IContainerInviteFriendsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerInviteFriends;

import java.util.List;

public class ContainerInviteFriendsPresenterImpl implements IContainerInviteFriendsPresenter,
        IContainerInviteFriendsInteractor.onFinishedListener {

    /**
     * Receives the progress, error and result calls; onDestroy sets it to null, which turns every
     * callback below into a no-op.
     */
    private IContainerInviteFriends iContainerInviteFriends;
    /**
     * Built in the constructor rather than passed in, so each presenter instance owns its own
     * interactor.
     */
    private IContainerInviteFriendsInteractor iContainerInviteFriendsInteractor;


    public ContainerInviteFriendsPresenterImpl(IContainerInviteFriends iContainerInviteFriends) {
        this.iContainerInviteFriends = iContainerInviteFriends;
        this.iContainerInviteFriendsInteractor = new ContainerInviteFriendsInteractorImpl();
    }

    /**
     * Does nothing, so loading starts only when the view calls getInfoInviteFriends.
     */
    @Override
    public void onResume() {

    }

    @Override
    public void getInfoInviteFriends() {
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.showProgressBar();
        }

        // The progress bar is already showing at this point, so the success or error callback is
        // what hides it.
        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor.getInfoInviteFriends(this);
        }
    }

    @Override
    public void onClickListener(int idView) {
        // Both references must be present, so after onDestroy every click is ignored.
        if (iContainerInviteFriendsInteractor != null && iContainerInviteFriends != null) {
            switch (idView) {
                // Only btn_detail is handled; any other id leaves the switch with no effect.
                case R.id.btn_detail:
                    iContainerInviteFriendsInteractor.getIntentData(this);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling has to happen before the interactor reference is cleared below, because it
        // cannot be reached afterwards.
        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor.cancelWSGetReferrals();
        }

        if (iContainerInviteFriends != null) {
            iContainerInviteFriends = null;
        }

        if (iContainerInviteFriendsInteractor != null) {
            iContainerInviteFriendsInteractor = null;
        }
    }

    //******************************************************
    //CALLBACKS
    //******************************************************

    @Override
    public void onErrorGetInfoInviteFriends() {
        // The progress bar is hidden before the error is shown, so the screen is not left in its
        // loading state.
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            iContainerInviteFriends.setErrorInviteFriends();
        }
    }

    @Override
    public void onSuccessGetInfoInviteFriends(List<ReferralItems> itemsReferral) {
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            iContainerInviteFriends.setInfoInviteFriends(itemsReferral);
        }
    }



    @Override
    public void onSuccessGetIntentData(String urlInvitation,
                                       String urlInvitationText,
                                       String invitationsHistory,
                                       List<ReferredData> itemsReferredData,
                                       String details) {
        if (iContainerInviteFriends != null) {
            iContainerInviteFriends.hideProgressBar();
            // The five values from the interactor go to the view unchanged and in the same order.
            iContainerInviteFriends.navigateToViewSponsored(urlInvitation,
                    urlInvitationText,
                    invitationsHistory,
                    itemsReferredData,
                    details);
        }
    }
}
