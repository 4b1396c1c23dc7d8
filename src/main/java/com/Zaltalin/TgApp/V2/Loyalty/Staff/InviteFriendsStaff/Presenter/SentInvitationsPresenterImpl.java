/*
 * Presenter for the sent invitations screen, which shows accepted and pending invitations on
 * separate lists between the ISentInvitations view and an interactor. onResume and
 * onCheckedListener forward requests to the interactor and pass this presenter as the listener.
 * The interactor's results come back through the two onSuccess callbacks, and each one hands its
 * list to the matching view setter. onDestroy nulls both references and every method checks them
 * first, so calls or callbacks that arrive after teardown are dropped.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ISentInvitationsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.SentInvitationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.ISentInvitations;

import java.util.List;

public class SentInvitationsPresenterImpl implements ISentInvitationsPresenter,
        ISentInvitationsInteractor.onFinishedListener {

    // Variables
    private ISentInvitations iSentInvitations;
    /**
     * Created in the constructor rather than passed in, so each presenter owns its own interactor.
     */
    private ISentInvitationsInteractor iSentInvitationsInteractor;

    // Constructor
    public SentInvitationsPresenterImpl(ISentInvitations iSentInvitations) {
        this.iSentInvitations = iSentInvitations;
        this.iSentInvitationsInteractor = new SentInvitationsInteractorImpl();
    }

    @Override
    public void onResume(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {
        // This null check stops the call once onDestroy has cleared the reference.
        if (iSentInvitationsInteractor != null) {
            // Load the history of sent invitations, pending and accepted
            iSentInvitationsInteractor.getInvitationsHistory(this, itemsInvitationsValidated, itemsInvitationsNotValidated);
        }
    }

    @Override
    public void onDestroy() {
        if (iSentInvitations != null) {
            iSentInvitations = null;
        }
        if (iSentInvitationsInteractor != null) {
            iSentInvitationsInteractor = null;
        }
    }

    @Override
    public void onCheckedListener(int checkedId) {
        if (iSentInvitationsInteractor != null) {
            // Any radio button id other than pending or accepted falls through and starts no
            // request.
            if (checkedId == R.id.radiobtn_pending) {
                iSentInvitationsInteractor.getInvitationsHistoryNotValidated(this);
            } else if (checkedId == R.id.radiobtn_accepted) {
                iSentInvitationsInteractor.getInvitationHistoryValidated(this);
            }
        }
    }

    @Override
    public void onSuccessGetInvitationsHistoryValidated(List<InvitationsHistory> itemsInvitationsValidated) {
        // Guards against the view having been released by onDestroy before the result arrives.
        if (iSentInvitations != null) {
            iSentInvitations.setDataInvitationsHistoryAccepted(itemsInvitationsValidated);
        }
    }

    @Override
    public void onSuccessGetInvitationsHistoryNotValidated(List<InvitationsHistory> itemsInvitationsNotValidated) {
        if (iSentInvitations != null) {
            iSentInvitations.setDataInvitationsHistoryPending(itemsInvitationsNotValidated);
        }
    }
}
