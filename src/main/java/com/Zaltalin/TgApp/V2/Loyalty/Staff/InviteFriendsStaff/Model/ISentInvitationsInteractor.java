/*
 * Contract for holding sent invitations split into validated and not-validated lists.
 * getInvitationsHistory loads both lists, and the other two getters hand back the stored copies
 * through separate callbacks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface ISentInvitationsInteractor {

    public interface onFinishedListener {

        void onSuccessGetInvitationsHistoryNotValidated(List<InvitationsHistory> itemsInvitations);

        void onSuccessGetInvitationsHistoryValidated(List<InvitationsHistory> itemsInvitationsValidated);
    }

    /**
     * The two list parameters are the sources to copy from; the callbacks receive the lists to
     * show.
     */
    void getInvitationsHistory(onFinishedListener listener, List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated);

    void getInvitationHistoryValidated(onFinishedListener listener);
    void getInvitationsHistoryNotValidated(onFinishedListener listener);
}
