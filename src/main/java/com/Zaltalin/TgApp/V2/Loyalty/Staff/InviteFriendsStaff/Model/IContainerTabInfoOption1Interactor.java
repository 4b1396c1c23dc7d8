/*
 * Contract for producing the two-item referral summary, with callbacks for success and error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface IContainerTabInfoOption1Interactor {
    public interface onFinishedListener{
        void onSuccessGetDataInviteFriends(InfoDataViewPagerType1 mInfoInviteFriends);
        void onErrorGetDataInviteFriends();
    }
    void getWSInviteFriends(onFinishedListener listener);
}
