/*
 * Lifecycle hooks that the fourth info tab's view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IContainerTabInfoOption4Presenter {
    void onDestroy();

    void onResume();
}
