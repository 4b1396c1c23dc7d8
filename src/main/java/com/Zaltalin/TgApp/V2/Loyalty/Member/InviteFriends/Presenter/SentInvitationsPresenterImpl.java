/*
 * Feeds the sent-invitations view with accepted and pending invitation histories. onResume passes
 * both lists from the view to the interactor, and a radio-button change asks it for only the
 * validated list or only the not-validated list. Answers come back through the two
 * onFinishedListener callbacks: validated lists go to the view's accepted setter and not-validated
 * lists to its pending setter. onDestroy drops both references, so later calls and callbacks do
 * nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ISentInvitationsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.SentInvitationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.ISentInvitations;

import java.util.List;

public class SentInvitationsPresenterImpl implements ISentInvitationsPresenter,
        ISentInvitationsInteractor.onFinishedListener {

    private ISentInvitations iSentInvitations;
    private ISentInvitationsInteractor iSentInvitationsInteractor;

    public SentInvitationsPresenterImpl(ISentInvitations iSentInvitations) {
        this.iSentInvitations = iSentInvitations;
        this.iSentInvitationsInteractor = new SentInvitationsInteractorImpl();
    }

    @Override
    public void onResume(List<InvitationsHistory> itemsInvitationsValidated,
                         List<InvitationsHistory> itemsInvitationsNotValidated) {
        // This presenter is passed as the listener, so the interactor's results return through the
        // callbacks below.
        if (iSentInvitationsInteractor != null) {
            iSentInvitationsInteractor.getInvitationsHistory(this,
                    itemsInvitationsValidated, itemsInvitationsNotValidated);
        }
    }

    @Override
    public void onDestroy() {
        iSentInvitations = null;
        iSentInvitationsInteractor = null;
    }

    @Override
    public void onCheckedListener(int option) {
        if (iSentInvitationsInteractor != null) {
            // radiobtn_pending requests the not-validated list and radiobtn_accepted the validated
            // one; any other id requests nothing.
            if (option == R.id.radiobtn_pending) iSentInvitationsInteractor.getInvitationsHistoryNotValidated(this);
            else if(option == R.id.radiobtn_accepted) iSentInvitationsInteractor.getInvitationHistoryValidated(this);
        }
    }

    //***********************************************************************************
    //********************CALLBACKS******************************************************
    //***********************************************************************************

    @Override
    public void onSuccessGetInvitationsHistoryValidated(List<InvitationsHistory> itemsInvitationsValidated) {
        // The null check drops a result that arrives after onDestroy has cleared the view.
        if (iSentInvitations != null) {
            iSentInvitations.setDataInvitationsHistoryAccepted(itemsInvitationsValidated);
        }
    }

    @Override
    public void onSuccessGetInvitationsHistoryNotValidated(List<InvitationsHistory> itemsInvitationsNotValidated) {
        // Not-validated invitations are shown as pending, the counterpart of validated ones shown
        // as accepted.
        if ( iSentInvitations != null) {
            iSentInvitations.setDataInvitationsHistoryPending(itemsInvitationsNotValidated);
        }
    }


}
