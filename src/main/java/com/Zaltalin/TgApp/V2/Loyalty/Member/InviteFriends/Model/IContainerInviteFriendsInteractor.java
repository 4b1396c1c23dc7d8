/*
 * Contract for loading referral information. getInfoInviteFriends starts the request, and the
 * result comes back through onFinishedListener as either the referral items or a bare error call.
 * getIntentData then reports the cached invitation URL, text, history, referred data and details.
 * cancelWSGetReferrals stops a pending request.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferralItems;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

import org.json.JSONObject;

public interface IContainerInviteFriendsInteractor {

    interface onFinishedListener {
        void onSuccessGetInfoInviteFriends(List<ReferralItems> itemsReferralsItems);
        void onSuccessGetIntentData(String urlInvitation, String urlInvitationText, String invitationsHisotry, List<ReferredData> itemsReferredData, String details);
        void onErrorGetInfoInviteFriends();
    }

    void getInfoInviteFriends(onFinishedListener listener);
    void processReferrals(JSONObject response);
    void getIntentData(onFinishedListener listener);
    void cancelWSGetReferrals();
}
