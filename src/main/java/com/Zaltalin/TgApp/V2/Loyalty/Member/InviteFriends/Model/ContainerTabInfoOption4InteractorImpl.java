/*
 * Fills the pager page for referral item 2 with its icon URL and its upper-cased page title,
 * description and points. The static list from ContainerInviteFriendsInteractorImpl needs at least
 * three items. Otherwise the exception is printed and onSuccessData still receives the partly
 * filled object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoOption4InteractorImpl implements IContainerTabInfoOption4Interactor {
    @Override
    public void getData(onFinishedListener listener) {

        DataInfoFrameworkType1 viewpagerPos3 = new DataInfoFrameworkType1();

        try {
            viewpagerPos3.setUrlImgActivity(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getIcon());
            viewpagerPos3.setTitle(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getPageTitle().toUpperCase());
            viewpagerPos3.setSubtitule(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getPageDescription().toUpperCase());
            viewpagerPos3.setValue(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getPoints().toUpperCase());
        }catch(Exception e){
            e.printStackTrace();
        }

        listener.onSuccessData(viewpagerPos3);
    }
}
