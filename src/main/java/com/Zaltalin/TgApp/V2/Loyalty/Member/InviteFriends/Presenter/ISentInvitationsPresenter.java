/*
 * Presenter contract for sent invitations. onResume receives both the validated and the
 * not-validated history lists, and onCheckedListener receives the id of the checked option.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

public interface ISentInvitationsPresenter {
    void onResume(List<InvitationsHistory> itemsInvitationsValidated,
                  List<InvitationsHistory> itemsInvitationsNotValidated);

    void onDestroy();

    void onCheckedListener(int option);
}
