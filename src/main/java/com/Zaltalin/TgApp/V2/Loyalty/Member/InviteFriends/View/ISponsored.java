/*
 * View contract driven by SponsoredPresenterImpl: it shows the invitation data and progress
 * dialog, navigates to the detail, sent-invitations and share screens, and shows errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public interface ISponsored {

    void setJustifyGridViewHeight();

    void setFont();

    /**
     * May throw JSONException while reading the details object, and the presenter lets it
     * propagate.
     */
    void setDataInvitations(List<ReferredData> itemsReferredData, JSONObject jsonObjectDetails, int invitationsCounter) throws JSONException;

    void actionBar();

    void listener();

    /**
     * Called with the tapped item by the presenter's onItemClick.
     */
    void navigateToSponsoredActivityDetail(ReferredData referredData);

    void navigateToInvitationsSent(List<InvitationsHistory> invitationsHistoryValidated, List<InvitationsHistory> invitationsHistoryNotValidated);

    /**
     * Receives the URL and text that the interactor returned for an invitation.
     */
    void navigateToShareActivity(String urlInvitation , String textInvitation);

    void showProgressDialog();

    void hideProgressDialog();

    void hideKeyboard();

    void onErrorExtraInvitationsExchange(String cadError);

    void onError();

}
