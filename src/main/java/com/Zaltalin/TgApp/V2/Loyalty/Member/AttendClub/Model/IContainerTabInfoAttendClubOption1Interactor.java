/*
 * Contract for one info tab: getWSAttendClub reports either an InfoDataViewPagerType2 or an error
 * through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInfoAttendClubOption1Interactor {

    void getWSAttendClub(onFinishedListener listener);

    interface onFinishedListener {

        void onSuccessGetDataAttendClub(InfoDataViewPagerType2 infoAttendClub);

        void onErrorGetDataAttendClub();
    }

}
