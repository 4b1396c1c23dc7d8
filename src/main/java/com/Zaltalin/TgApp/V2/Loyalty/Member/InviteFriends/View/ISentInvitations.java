/*
 * View contract for the sent-invitations screen, which shows accepted and pending invitation
 * histories as two separate lists.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface ISentInvitations {

    void actionBar();

    void setFont();

    void listener();

    /**
     * The accepted and pending lists are set through separate calls.
     */
    void setDataInvitationsHistoryAccepted(List<InvitationsHistory> invitationsHistoryAccepted);

    void setDataInvitationsHistoryPending(List<InvitationsHistory> invitationsHistoryPending);

}
