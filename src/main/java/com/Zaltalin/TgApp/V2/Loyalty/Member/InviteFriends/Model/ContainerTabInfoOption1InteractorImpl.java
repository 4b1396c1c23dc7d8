/*
 * Builds the three-item summary shown on the first pager tab from the referral items that
 * ContainerInviteFriendsInteractorImpl loaded into its static list. Items 0, 1 and 2 supply the
 * icon URL, upper-cased title and upper-cased points for slots 1 to 3. The object is passed to
 * onSuccessGetDataInviteFriends whether or not filling it succeeded.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public class ContainerTabInfoOption1InteractorImpl implements IContainerTabInfoOption1Interactor {

    public ContainerTabInfoOption1InteractorImpl() {
    }

    //region GETDATAINVITEFRIENDS
    @Override
    public void getWSInviteFriends(IContainerTabInfoOption1Interactor.onFinishedListener listener) {

        InfoDataViewPagerType1 infoInviteFriends = new InfoDataViewPagerType1();

        try{

            // The list needs at least three items. With only two, slots 1 and 2 are filled, get(2)
            // throws, the exception is printed and slot 3 keeps its defaults.
            infoInviteFriends.setUrlImgItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getIcon());
            infoInviteFriends.setTitleItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getTitle().toUpperCase());
            infoInviteFriends.setValueItem1(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(0).getPoints().toUpperCase());

            infoInviteFriends.setUrlImgItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getIcon());
            infoInviteFriends.setTitleItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getTitle().toUpperCase());
            infoInviteFriends.setValueItem2(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(1).getPoints().toUpperCase());

            infoInviteFriends.setUrlImgItem3(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getIcon());
            infoInviteFriends.setTitleItem3(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getTitle().toUpperCase());
            infoInviteFriends.setValueItem3(ContainerInviteFriendsInteractorImpl.itemsReferralsItems.get(2).getPoints().toUpperCase());

        }catch(Exception e){
            e.printStackTrace();
        }

        listener.onSuccessGetDataInviteFriends(infoInviteFriends);
    }
    //endregion
}
