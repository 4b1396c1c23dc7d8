/*
 * View contract for the invite friends container, which builds and refreshes itself from a
 * ReferralItems list, toggles a progress bar, and shows an error. It also navigates to the
 * sponsored screen, passing its data as strings.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;

import java.util.List;

public interface IContainerInviteFriends {
    void initComponents(List<ReferralItems> referralItems);

    void showProgressBar();

    void hideProgressBar();

    void setInfoInviteFriends(List<ReferralItems> referralItems);

    void setErrorInviteFriends();

    void navigateToViewSponsored(String urlInvitation, String urlInvitationText,
                                 String invitationsHistory, String details);

    void actionBar();

    void listener();

    void setFont();

    void setTextBtn();
}
