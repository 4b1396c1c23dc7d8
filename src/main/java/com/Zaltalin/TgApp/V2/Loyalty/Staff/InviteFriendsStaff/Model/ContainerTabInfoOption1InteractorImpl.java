/*
 * Builds the two-item summary for a pager from entries 0 and 1 of the shared static referral list,
 * upper-casing titles and points. If the list has fewer than two entries or a field is null, the
 * exception is logged and the listener still gets the partly filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public class ContainerTabInfoOption1InteractorImpl implements IContainerTabInfoOption1Interactor {
    @Override
    public void getWSInviteFriends(onFinishedListener listener) {
        InfoDataViewPagerType1 mInfoInviteFriends = new InfoDataViewPagerType1();
        try {
            mInfoInviteFriends.setUrlImgItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getIcon());
            mInfoInviteFriends.setTitleItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getTitle().toUpperCase());
            mInfoInviteFriends.setValueItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPoints().toUpperCase());
            mInfoInviteFriends.setUrlImgItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getIcon());
            mInfoInviteFriends.setTitleItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getTitle().toUpperCase());
            mInfoInviteFriends.setValueItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPoints().toUpperCase());
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs whether or not the try block failed; onErrorGetDataInviteFriends is never called
        // here.
        listener.onSuccessGetDataInviteFriends(mInfoInviteFriends);
    }
}
