/*
 * Lifecycle hooks that the third info tab's view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IContainerTabInfoOption3Presenter {
    void onDestroy();

    void onResume();
}
