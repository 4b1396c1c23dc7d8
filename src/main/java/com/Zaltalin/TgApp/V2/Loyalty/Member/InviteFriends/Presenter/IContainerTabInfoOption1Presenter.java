/*
 * Lifecycle hooks that the first info tab's view calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

public interface IContainerTabInfoOption1Presenter {

    void onResume();

    void onDestroy();
}
