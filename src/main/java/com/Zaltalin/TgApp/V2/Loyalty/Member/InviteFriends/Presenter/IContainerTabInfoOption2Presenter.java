/*
 * Lifecycle hooks that the second info tab's view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IContainerTabInfoOption2Presenter {
    void onDestroy();

    void onResume();
}
