/*
 * Keeps copies of the validated and not-validated invitation lists handed in by the caller and
 * gives them back to a listener on request. The first call loads both lists and reports the
 * not-validated one; the two getters later return whichever list is asked for.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.ArrayList;
import java.util.List;

public class SentInvitationsInteractorImpl implements ISentInvitationsInteractor {

    private List<InvitationsHistory> itemsInvitationsValidated = new ArrayList<>();
    private List<InvitationsHistory> itemsInvitationsNotValidated = new ArrayList<>();

    @Override
    public void getInvitationsHistory(onFinishedListener listener, List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {
        // Both lists must be non-null; otherwise nothing is stored and the listener is not called.
        // The contents are copied, so later changes to the caller's lists do not reach these
        // fields.
        if (itemsInvitationsValidated != null && itemsInvitationsNotValidated != null){
            this.itemsInvitationsValidated.clear();
            this.itemsInvitationsValidated.addAll(itemsInvitationsValidated);
            this.itemsInvitationsNotValidated.clear();
            this.itemsInvitationsNotValidated.addAll(itemsInvitationsNotValidated);
            listener.onSuccessGetInvitationsHistoryNotValidated(itemsInvitationsNotValidated);
        }
    }

    @Override
    public void getInvitationHistoryValidated(onFinishedListener listener) {
        if (itemsInvitationsValidated != null){
            listener.onSuccessGetInvitationsHistoryValidated(itemsInvitationsValidated);
        }
    }

    @Override
    public void getInvitationsHistoryNotValidated(onFinishedListener listener) {
        if (itemsInvitationsNotValidated != null){
            listener.onSuccessGetInvitationsHistoryNotValidated(itemsInvitationsNotValidated);
        }
    }

}
