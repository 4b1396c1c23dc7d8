/*
 * Lifecycle hooks that the invitations view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IInvitationsPresenter {
    void onResume();

    void onDestroy();
}
