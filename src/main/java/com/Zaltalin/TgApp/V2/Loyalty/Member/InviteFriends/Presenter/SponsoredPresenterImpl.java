/*
 * Presenter for the referred-friends screen, turning view clicks into interactor requests and
 * interactor callbacks into view updates. onClickListener maps each button id to one request, and
 * the interactor answers through the onFinishedListener methods below, which fill the view or
 * navigate. The progress dialog is opened only for getInvitations and getUpdateDateReferrals, and
 * closed by onSuccessGetDataInvitations or either error callback. onDestroy cancels two pending
 * web calls and then drops both references, so later clicks and callbacks do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.ReferredData;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ISponsoredInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.SponsoredInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.ISponsored;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsoredPresenterImpl implements ISponsoredPresenter, ISponsoredInteractor.onFinishedListener {

    private ISponsored iSponsored;

    private ISponsoredInteractor iSponsoredInteractor;

    public SponsoredPresenterImpl(ISponsored iSponsored) {
        this.iSponsored = iSponsored;
        this.iSponsoredInteractor = new SponsoredInteractorImpl();
    }

    @Override
    public void onItemClick(ReferredData itemReferredData) {
        if (iSponsored != null) {
            iSponsored.navigateToSponsoredActivityDetail(itemReferredData);
        }
    }

    @Override
    public void onClickListener(int id) {

        // Once onDestroy has nulled the view, every click is ignored, and an id that matches no
        // button also does nothing.
        if (iSponsored != null) {

            if (id == R.id.btn_invitations) {
                // Obtenemos la invitación.
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getUrlInvitation(this);
                }
            } else if (id == R.id.btn_invitationsSent) {
                // Obtenemos el histórico de invitaciones enviadas.
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getInvitationsHistory(this);
                }
            } else if (id == R.id.btn_getInvitations) {
                // Obtenemos invitaciones al pulsar este boton.
                if (iSponsored != null) {
                    // The dialog shown here stays open until onSuccessGetDataInvitations, onError
                    // or onErrorExtraInvitationsExchange hides it.
                    iSponsored.showProgressDialog();
                }
                if (iSponsoredInteractor != null) {
                    iSponsoredInteractor.getInvitations(this);
                }
            }
        }
    }

    /**
     * Does nothing; loading starts only from button clicks or getUpdateDateReferrals.
     */
    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        if (iSponsoredInteractor != null) {
            // The cancels must run before the interactor is nulled below, since afterwards there
            // is no reference left to reach it.
            iSponsoredInteractor.cancelWSGetReferrals();
            iSponsoredInteractor.cancelWSGetExtraInvitationsExchange();
        }
        iSponsored = null;
        iSponsoredInteractor = null;

    }

    @Override
    public void getUpdateDateReferrals() {
        if (iSponsored != null) {
            iSponsored.showProgressDialog();
        }
        if (iSponsoredInteractor != null) {
            // Like the getInvitations button, this opens the progress dialog and leaves closing it
            // to the callbacks.
            iSponsoredInteractor.getUpdateDateReferrals(this);
        }
    }

    @Override
    public void onSuccessGetDataInvitations(List<ReferredData> itemsReferredData, JSONObject jsonObjectDetails, int invitationsCounter) throws JSONException {

        // JSONException is not caught here, so it propagates from setDataInvitations back to the
        // interactor that invoked this callback.
        if (iSponsored != null) {
            iSponsored.hideProgressDialog();
            iSponsored.setDataInvitations(itemsReferredData, jsonObjectDetails, invitationsCounter);
        }

    }

    @Override
    public void onSuccessGetInvitationsHistory(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated) {

        // No dialog to hide here: the history request is started without showing one.
        if (iSponsored != null)
            iSponsored.navigateToInvitationsSent(itemsInvitationsValidated, itemsInvitationsNotValidated);
    }

    @Override
    public void onSuccessGetUrlInvitation(String urlInvitation , String cadInvitation) {

        if (iSponsored != null) {
            iSponsored.navigateToShareActivity(urlInvitation, cadInvitation);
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
     * Unlike onError, this variant carries an error text that is handed to the view unchanged.
     */
    @Override
    public void onErrorExtraInvitationsExchange(String cadError) {

        if (iSponsored != null) {
            iSponsored.hideProgressDialog();
            iSponsored.onErrorExtraInvitationsExchange(cadError);
        }
    }
}
