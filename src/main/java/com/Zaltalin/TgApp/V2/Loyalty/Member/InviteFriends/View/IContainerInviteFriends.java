/*
 * View contract for the invite-friends container screen: progress bar, setup steps, filling it
 * from a list of ReferralItems, an error state, and navigating to the sponsored screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

public interface IContainerInviteFriends {

    void showProgressBar();

    void hideProgressBar();

    void setTextBtn();

    void setInfoInviteFriends(List<ReferralItems> referralItems);

    void initComponents(List<ReferralItems> referralItems);

    void setFont();

    void actionBar();

    void listener();

    void setErrorInviteFriends();

    /**
     * All invitation data travels as strings except the referred list, including the history and
     * details.
     */
    void navigateToViewSponsored(String urlInvitation, String urlInvitationText, String invitationsHistory, List<ReferredData> itemsReferredData, String details);

}
