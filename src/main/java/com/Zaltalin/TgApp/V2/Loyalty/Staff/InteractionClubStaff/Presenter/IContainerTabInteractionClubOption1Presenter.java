/*
 * Lifecycle entry points for the first tab's presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerTabInteractionClubOption1Presenter {

    //region Methods
    void onResume();
    void onDestroy();
    //endregion
}
