/*
 * View contract for an information tab that is filled from an InfoDataViewPagerType1 and can hide
 * itself or show an error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface IContainerTabInfoOption1 {

    void setFont();

    void setDataView(InfoDataViewPagerType1 dataInformation);

    void hideContainer();

    void onError();
}
