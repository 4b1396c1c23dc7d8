/*
 * Keeps its own copies of the validated and not-validated invitation lists and hands them to the
 * listener on request. getInvitationsHistory must load them first; before that, both getters
 * report the empty lists made in the constructor.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.ArrayList;
import java.util.List;

public class SentInvitationsInteractorImpl implements ISentInvitationsInteractor {

    private List<InvitationsHistory> itemsInvitationsValidated;
    private List<InvitationsHistory> itemsInvitationsNotValidated;

    public SentInvitationsInteractorImpl() {
        itemsInvitationsValidated = new ArrayList<>();
        itemsInvitationsNotValidated = new ArrayList<>();
    }

    @Override
    public void getInvitationsHistory(onFinishedListener listener,
                                      List<InvitationsHistory> itemsInvitationsValidated,
                                      List<InvitationsHistory> itemsInvitationsNotValidated) {
        // If either argument is null, nothing is copied and no callback fires.
        if (itemsInvitationsValidated != null && itemsInvitationsNotValidated != null) {
            // Clearing and adding copies the contents, so later changes to the caller's lists do
            // not show here, and the field objects stay the same.
            this.itemsInvitationsValidated.clear();
            this.itemsInvitationsValidated.addAll(itemsInvitationsValidated);
            this.itemsInvitationsNotValidated.clear();
            this.itemsInvitationsNotValidated.addAll(itemsInvitationsNotValidated);
            // Only the not-validated list is reported on load; the validated one must be asked for
            // with getInvitationHistoryValidated.
            listener.onSuccessGetInvitationsHistoryNotValidated(itemsInvitationsNotValidated);
        }
    }

    @Override
    public void getInvitationHistoryValidated(onFinishedListener listener) {
        // The fields are set in the constructor and never reassigned, so this check always passes.
        if (itemsInvitationsValidated != null) {
            listener.onSuccessGetInvitationsHistoryValidated(itemsInvitationsValidated);
        }
    }

    @Override
    public void getInvitationsHistoryNotValidated(onFinishedListener listener) {
        if (itemsInvitationsNotValidated != null) {
            listener.onSuccessGetInvitationsHistoryNotValidated(itemsInvitationsNotValidated);
        }
    }
}
