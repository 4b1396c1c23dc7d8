/*
 * Declares the data-layer contract for the sponsored-members screen. Its calls start the referral
 * and extra-invitation requests, process their JSON replies, keep the member point total in
 * preferences, drop cached replies and cancel pending requests. Results come back through the
 * nested listener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ISponsoredInteractor {

    interface onFinishedListener{
        /**
         * Receives the parsed referred entries, the details object and the stored point total; the
         * receiver may throw JSONException while reading details.
         */
        void onSuccessGetDataInvitations(List<ReferredData> itemsReferredData, JSONObject details, int points) throws JSONException;
        void onSuccessGetInvitationsHistory(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated);
        void onSuccessGetUrlInvitation(String urlInvitation, String urlInvitationText);
        void onErrorExtraInvitationsExchange(String error);
        void onError();
    }

    void getInvitationsHistory(onFinishedListener listener);
    void getUrlInvitation(onFinishedListener listener);
    void getInvitations(onFinishedListener listener);
    void processDataGetExtraInvitations(JSONObject response);
    void getUpdateDateReferrals(onFinishedListener listener);
    void processReferrals(JSONObject response);
    void updateMemberPointsPreferences(int new_points);
    void deleteCacheReferrals();
    void deleteCacheGetExtraInvitations();
    void deleteCacheMembersPointsRewards();
    void cancelWSGetExtraInvitationsExchange();
    void cancelWSGetReferrals();
    int getPoints();
}
