/*
 * View contract for an info tab filled from one InfoDataViewPagerType1, with an error state.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface IContainerTabInfoOption1 {

    void setFont();

    void setDataView(InfoDataViewPagerType1 infoInviteFriends);

    void onError();

}
