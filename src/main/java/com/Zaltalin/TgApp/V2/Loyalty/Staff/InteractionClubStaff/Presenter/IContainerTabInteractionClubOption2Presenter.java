/*
 * Lifecycle entry points for the second tab's presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerTabInteractionClubOption2Presenter {

    //region Methods
    void onResume();
    void onDestroy();
    //endregion
}
