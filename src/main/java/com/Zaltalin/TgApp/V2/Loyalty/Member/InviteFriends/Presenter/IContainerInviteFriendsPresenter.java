/*
 * Presenter contract for the container screen: lifecycle hooks, info loading and click forwarding
 * by view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IContainerInviteFriendsPresenter {
    void onResume();

    void getInfoInviteFriends();

    void onClickListener(int idView);

    void onDestroy();
}
