/*
 * Contract for building the second tab's view data, with the result delivered to
 * onSuccessGetWSDataInteractionClub of the nested listener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInteractionClubOption2Interactor {

    //region Methods
    void getWSDataInteractionClub(onFinishedListener listener);
    //endregion


    //region Interface onFinished Listener
    interface onFinishedListener
    {
        void onSuccessGetWSDataInteractionClub(DataInfoFrameworkType1 dataInfoFrameworkType1);
        void onError();
    }
    //endregion
}
