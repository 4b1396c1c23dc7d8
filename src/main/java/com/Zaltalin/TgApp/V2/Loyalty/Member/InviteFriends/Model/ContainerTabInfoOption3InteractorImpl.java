/*
 * Fills the pager page for referral item 1 with its icon URL and its upper-cased page title,
 * description and points. The static list from ContainerInviteFriendsInteractorImpl needs at least
 * two items. Otherwise the exception is printed and onSuccessData still receives the partly filled
 * object.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ContainerTabInfoOption3InteractorImpl implements IContainerTabInfoOption3Interactor {
    @Override
    public void getData(onFinishedListener listener) {

        DataInfoFrameworkType1 viewpagerPos2 = new DataInfoFrameworkType1();

        try {
            viewpagerPos2.setUrlImgActivity(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getIcon());
            viewpagerPos2.setTitle(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPageTitle().toUpperCase());
            viewpagerPos2.setSubtitule(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPageDescription().toUpperCase());
            viewpagerPos2.setValue(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPoints().toUpperCase());
        }catch(Exception e){
            e.printStackTrace();
        }

        listener.onSuccessData(viewpagerPos2);
    }
}
