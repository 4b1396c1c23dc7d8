/*
 * Fills the pager page for referral item 0 with its icon URL, upper-cased page title and
 * description, and the points text as it is, without upper-casing. It reads the static list loaded
 * by ContainerInviteFriendsInteractorImpl. If that list is empty or a field is null, the exception
 * is printed and onSuccessData still receives the partly filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoOption2InteractorImpl implements IContainerTabInfoOption2Interactor {
    @Override
    public void getData(onFinishedListener listener) {

        DataInfoFrameworkType1 viewpagerPos1 = new DataInfoFrameworkType1();

        try {
            viewpagerPos1.setUrlImgActivity(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getIcon());
            viewpagerPos1.setTitle(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPageTitle().toUpperCase());
            viewpagerPos1.setSubtitule(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPageDescription().toUpperCase());
            viewpagerPos1.setValue(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPoints().toString());
        }catch(Exception e){
            e.printStackTrace();
        }

        listener.onSuccessData(viewpagerPos1);
    }
}
