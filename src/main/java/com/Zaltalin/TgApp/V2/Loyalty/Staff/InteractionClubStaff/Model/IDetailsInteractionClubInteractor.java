/*
 * Contract for passing supplied interaction-club details on to a listener; the nested listener has
 * a success callback and no error callback.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;

public interface IDetailsInteractionClubInteractor {

    //region Methods
    void getDataDetails(onFinishedListener listener, DetailsInteractionClub itemDetails);
    //endregion


    //region Interface onFinished Listener
    interface onFinishedListener
    {
        void onSuccessGetDataDetails(DetailsInteractionClub itemDetails);
    }
    //endregion
}
