/*
 * Presenter for the sponsorship screen, whose buttons open the share screen, open the sent
 * invitations history, or request invitations again. onClickListener and getUpdateDateReferrals
 * start interactor requests with this presenter as the listener. The results return through the
 * onSuccess and onError callbacks, which either fill the view or navigate to another screen. Only
 * the invitation request and the referral date update show a progress dialog, and the callbacks
 * that show data or errors hide it. onDestroy cancels the referral and extra invitations requests,
 * then releases the view and the interactor.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ISponsoredInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.SponsoredInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.ISponsored;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredPresenterImpl implements ISponsoredPresenter, ISponsoredInteractor.onFinishedListener {

    // Variables
    private ISponsored iSponsored;
    private ISponsoredInteractor iSponsoredInteractor;

    // Constructor
    public SponsoredPresenterImpl(ISponsored iSponsored) {
        this.iSponsored = iSponsored;
        // Built here, so each presenter owns its interactor.
        this.iSponsoredInteractor = new SponsoredInteractorImpl();
    }

    /**
     * Nothing is loaded on resume; data arrives only through explicit requests.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onClickListener(int id) {

        // Once onDestroy has nulled the view, every click is ignored.
        if (iSponsored != null) {
            // View: next go to activity Share for share invitations with url
            if (id == R.id.btn_invitations) {
                // Navigation to the share screen waits for onSuccessGetUrlInvitation, when the URL
                // is known.
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getUrlInvitation(this);
                }
            }
            // View: get history of invitations and next go to activity InvitationsSent
            else if (id == R.id.btn_invitationsSent) {
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getInvitationsHistory(this);
                }
            }
            // View: request the invitations again
            else if (id == R.id.btn_getInvitations) {
                // The dialog is shown before the request so that onSuccessGetDataInvitations or an
                // error callback can hide it.
                if (iSponsored != null) {
                    iSponsored.showProgressDialog();
                }
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getInvitations(this);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        if (iSponsoredInteractor != null) {
            // Both pending requests are cancelled while the interactor reference is still set.
            iSponsoredInteractor.cancelWSGetReferrals();
            iSponsoredInteractor.cancelWSGetExtraInvitationsExchange();
        }
        if (iSponsored != null) {
            iSponsored = null;
        }
        if (iSponsoredInteractor != null) {
            iSponsoredInteractor = null;
        }
    }

    @Override
    public void getUpdateDateReferrals() {
        if (iSponsored != null) {
            iSponsored.showProgressDialog();
        }
        if (iSponsoredInteractor != null) {
            iSponsoredInteractor.getUpdateDateReferrals(this);
        }
    }

    @Override
    public void onSuccessGetDataInvitations(JSONObject jsonObjectDetails, int points) throws JSONException {
        if (iSponsored != null) {
            iSponsored.hideProgressDialog();
            iSponsored.setDataInvitations(jsonObjectDetails, points);
        }
    }

    @Override
    public void onSuccessGetInvitationsHistory(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {
        if (iSponsored != null) {
            // No dialog is hidden here because none is shown before the history request.
            iSponsored.navigateToInvitationsSent(itemsInvitationsValidated, itemsInvitationsNotValidated);
        }
    }

    @Override
    public void onSuccessGetUrlInvitation(String urlInvitation, String urlInvitationText) {
        if (iSponsored != null) {
            iSponsored.navigateToShareActivity(urlInvitation, urlInvitationText);
        }
    }

    @Override
    public void onError() {
        if (iSponsored != null) {
            iSponsored.hideProgressDialog();
            iSponsored.onError();
        }
    }

    /**
     * Hides the dialog just as onError does, but also passes the message on for the view to show.
     */
    @Override
    public void onErrorExtraInvitationsExchange(String message) {
        if (iSponsored != null) {
            iSponsored.hideProgressDialog();
            iSponsored.onErrorExtraInvitationsExchange(message);
        }
    }
}
