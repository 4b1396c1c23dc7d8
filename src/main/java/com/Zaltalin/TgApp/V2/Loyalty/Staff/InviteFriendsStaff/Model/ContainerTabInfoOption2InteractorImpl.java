/*
 * Fills one detail page from entry 0 of the shared static referral list: icon, page title and page
 * description in upper case, and the points. A short list or a null field is logged, and the
 * listener still gets the partly filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoOption2InteractorImpl implements IContainerTabInfoOption2Interactor {
    @Override
    public void getData(onFinishedListener listener) {
        DataInfoFrameworkType1 mPagerPos1 = new DataInfoFrameworkType1();
        try {
            mPagerPos1.setUrlImgActivity(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getIcon());
            mPagerPos1.setTitle(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPageTitle().toUpperCase());
            mPagerPos1.setSubtitule(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPageDescription().toUpperCase());
            // Points are passed through toString, not upper-cased as in the other tabs.
            mPagerPos1.setValue(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPoints().toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        listener.onSuccessData(mPagerPos1);
    }
}
