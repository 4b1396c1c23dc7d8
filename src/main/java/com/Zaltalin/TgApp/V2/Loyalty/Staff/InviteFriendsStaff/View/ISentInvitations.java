/*
 * View contract for the sent invitations screen, to which SentInvitationsPresenterImpl passes the
 * accepted and pending lists through separate setters.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface ISentInvitations {

    void actionBar();

    void setDataInvitationsHistoryAccepted(List<InvitationsHistory> itemsInvitationsValidated);

    void setDataInvitationsHistoryPending(List<InvitationsHistory> itemsInvitationsNotValidated);

    void listener();

    void setFont();
}
