/*
 * getWSInviteFriends delivers an InfoDataViewPagerType1 through onSuccessGetDataInviteFriends; the
 * implementation shown never calls onErrorGetDataInviteFriends.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface IContainerTabInfoOption1Interactor {

    interface onFinishedListener {
        void onSuccessGetDataInviteFriends(InfoDataViewPagerType1 infoInviteFriends);
        void onErrorGetDataInviteFriends();
    }

    void getWSInviteFriends(onFinishedListener listener);
}
