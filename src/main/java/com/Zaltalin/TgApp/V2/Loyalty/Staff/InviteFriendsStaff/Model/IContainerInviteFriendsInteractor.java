/*
 * Contract for loading referral data. getInfoInviteFriends starts the request, and results come
 * back through onSuccessGetInfoInviteFriends or onErrorGetInfoInviteFriends. getIntentData returns
 * the invitation strings kept from the last processed response.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;

import java.util.List;

import org.json.JSONObject;

public interface IContainerInviteFriendsInteractor {
    public interface onFinishedListener{
        void onSuccessGetInfoInviteFriends(List<ReferralItems> itemsReferralsItems);
        void onErrorGetInfoInviteFriends();
        /**
         * Delivers the four strings in the order they are read from the response.
         */
        void onSuccessGetIntentData(String urlInvitation, String urlInvitationText,
                                    String invitationsHistory, String details);
    }
    void getInfoInviteFriends(onFinishedListener listener);
    void processReferrals(JSONObject data);
    void getIntentData(onFinishedListener listener);
    void cancelWSGetReferrals();
}
