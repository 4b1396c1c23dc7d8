/*
 * Contract for invitation history split into validated and not validated entries, each delivered
 * through its own callback. getInvitationsHistory takes the listener plus two InvitationsHistory
 * lists. The listener declares no error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface ISentInvitationsInteractor {

    interface onFinishedListener {
        void onSuccessGetInvitationsHistoryValidated(List<InvitationsHistory> invitationsHistory);
        void onSuccessGetInvitationsHistoryNotValidated(List<InvitationsHistory> invitationsHistory);
    }

    void getInvitationHistoryValidated(onFinishedListener listener);
    void getInvitationsHistoryNotValidated(onFinishedListener listener);
    void getInvitationsHistory(onFinishedListener listener, List<InvitationsHistory> itemsInvitationsHistory, List<InvitationsHistory> itemsInvitationHistoryAux);
}
