/*
 * Lifecycle entry points for the details presenter; onResume takes the details to show instead of
 * loading them.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;

public interface IDetailsInteractionClubPresenter {

    //region Methods
    void onResume(DetailsInteractionClub itemDetails);
    void onDestroy();
    //endregion
}
