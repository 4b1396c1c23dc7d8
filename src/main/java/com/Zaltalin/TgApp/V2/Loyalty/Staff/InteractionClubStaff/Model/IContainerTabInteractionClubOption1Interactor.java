/*
 * Contract for building the first tab's view data, with the result delivered to
 * onSuccessGetWSDataInteractionClub of the nested listener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInteractionClubOption1Interactor {

    //region Methods
    void getWSDataInteractionClub(onFinishedListener listener);
    //endregion


    //region Interface onFinished Listener
    interface onFinishedListener
    {
        void onSuccessGetWSDataInteractionClub(InfoDataViewPagerType2 infoDataViewPagerType2);
        void onError();
    }
    //endregion
}
