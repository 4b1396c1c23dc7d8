/*
 * Fills one detail page from entry 1 of the shared static referral list: icon, page title, page
 * description and points, all text upper-cased. With fewer than two entries the exception is
 * logged, and the listener still gets the partly filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoOption3InteractorImpl implements IContainerTabInfoOption3Interactor {
    @Override
    public void getData(onFinishedListener listener) {
        DataInfoFrameworkType1 mPagerPos2 = new DataInfoFrameworkType1();
        try {
            mPagerPos2.setUrlImgActivity(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getIcon());
            mPagerPos2.setTitle(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPageTitle().toUpperCase());
            mPagerPos2.setSubtitule(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPageDescription().toUpperCase());
            mPagerPos2.setValue(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPoints().toUpperCase());
        }catch (Exception e){
            e.printStackTrace();
        }
        listener.onSuccessData(mPagerPos2);
    }
}
