/*
 * Contract for the sponsor side of referrals: loading invitations, history and the invitation URL.
 * It also parses responses, updates stored staff points, and clears caches or cancels requests for
 * the extra-invitation and referral calls. Results come back through the nested listener, where
 * onError and onErrorExtraInvitationsExchange report failures.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ISponsoredInteractor {
    //region Interfaz
    public interface onFinishedListener {

        void onSuccessGetUrlInvitation(String urlInvitation, String urlInvitationText);

        /**
         * Implementations of this callback may throw JSONException while reading the details
         * object, so callers must handle it.
         */
        void onSuccessGetDataInvitations(JSONObject jsonObjectDetails, int points) throws JSONException;

        void onErrorExtraInvitationsExchange(String message);

        /**
         * Both history lists come in one callback, validated first.
         */
        void onSuccessGetInvitationsHistory(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated);

        void onError();
    }
    //endregion

    //region Metodos
    void getInvitations(onFinishedListener listener);
    void getUpdateDateReferrals(onFinishedListener listener);
    void getUrlInvitation(onFinishedListener listener);
    void getInvitationsHistory(onFinishedListener listener);
    void processDataGetExtraInvitations(JSONObject data);
    void processReferrals(JSONObject data);
    /**
     * Takes the new staff point total as an int.
     */
    void updateStaffPointsPreferences(int staffPoints);
    int getPoints();
    void deleteCacheExtraInvitations();
    void deleteCacheReferrals();
    void deleteCacheStaffPointsRewards();
    void cancelWSGetExtraInvitationsExchange();
    void cancelWSGetReferrals();
    //endregion
}
