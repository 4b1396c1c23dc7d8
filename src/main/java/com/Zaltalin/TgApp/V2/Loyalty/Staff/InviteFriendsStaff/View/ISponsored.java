/*
 * View contract for the sponsorship screen, driven by SponsoredPresenterImpl. It receives
 * invitation details with a point count, navigates to the share or sent invitations screens, and
 * shows progress and errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ISponsored {

    /**
     * May throw JSONException while reading the details object, and SponsoredPresenterImpl passes
     * that exception on to its own caller.
     */
    void setDataInvitations(JSONObject jsonObjectDetails, int points) throws JSONException;

    void hideKeyboard();

    void actionBar();

    void listener();

    void setFont();

    void navigateToShareActivity(String urlInvitation, String urlInvitationText);

    void navigateToInvitationsSent(List<InvitationsHistory> itemsInvitationsValidated,
                                   List<InvitationsHistory> itemsInvitationsNotValidated);

    void onError();

    void onErrorExtraInvitationsExchange(String message);

    void showProgressDialog();

    void hideProgressDialog();
}
