/*
 * Lifecycle and click entry points that the container screen calls on its presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

public interface IContainerInteractionClubPresenter {

    //region Methods
    void onResume();
    void onDestroy();
    void onClickListener(int id);
    //endregion
}
