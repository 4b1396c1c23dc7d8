/*
 * Returns the DetailsInteractionClub the caller supplies straight back to the listener,
 * synchronously and with no network call or copying.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;

public class DetailsInteractionClubInteractorImpl implements IDetailsInteractionClubInteractor {

    // WS Methods
    // ====================================================================================================
    //region WS Methods
    @Override
    public void getDataDetails(onFinishedListener listener, DetailsInteractionClub itemDetails)
    {
        listener.onSuccessGetDataDetails(itemDetails);
    }
    //endregion
    // ====================================================================================================
}
