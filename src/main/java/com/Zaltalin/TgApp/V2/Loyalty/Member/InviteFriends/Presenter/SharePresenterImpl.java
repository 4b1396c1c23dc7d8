/*
 * Handles the share screen. onResume passes the invitation URL and text to the interactor, a
 * WhatsApp click asks the interactor for the data to open WhatsApp, and a send-email click checks
 * the address before asking the interactor to send. The interactor answers through
 * onSuccessShareWhatsapp, onSuccessSentEmail and onError. The last two re-enable the send button
 * and hide the progress dialog that the click had shown. onDestroy calls cancelWSSendEmail and
 * then drops both references.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.Funciones.ValidatorEmailUtil;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IShareInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ShareInrteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IShare;

public class SharePresenterImpl implements ISharePresenter,
        IShareInteractor.onFinishedListener{

    private IShare iShare;
    private IShareInteractor iShareInteractor;

    public SharePresenterImpl(IShare iShare) {
        this.iShare = iShare;
        this.iShareInteractor = new ShareInrteractorImpl();
    }


    /**
     * The second argument goes to the interactor as the invitation text; nothing is returned here.
     */
    @Override
    public void onResume(String urlInvitation, String urlInvitationText) {
        if (iShareInteractor != null) {
            iShareInteractor.getInformationShippingAddresses(urlInvitation, urlInvitationText);
        }
    }

    @Override
    public void onDestroy() {

        if (iShareInteractor != null) {
            // Cancelling comes before the interactor is cleared below, because it cannot be
            // reached afterwards.
            iShareInteractor.cancelWSSendEmail();
        }

        iShare = null;
        iShareInteractor = null;
    }

    @Override
    public void onClickListener(int idView,String refferedEmail,String invitationText) {
        // After onDestroy the interactor is null, so every click is ignored.
        if (iShareInteractor != null) {
            switch (idView) {
                case R.id.iv_whatsapp:
                    iShareInteractor.shareWhatsapp(this);
                    break;
                case R.id.btn_sendEmail:
                    // Both checks must pass; for example, "" fails the first check and goes
                    // straight to onErrorEmail without the validator being called.
                    if (!refferedEmail.equals("") && ValidatorEmailUtil.validateEmail(refferedEmail)) {
                        if (iShare != null) {
                            // The button stays disabled while the send runs, so it cannot start a
                            // second request; onSuccessSentEmail or onError enables it again.
                            iShare.setButtonEnableSendEmail(false);
                            iShare.showProgressDialog();
                        }
                        // The request is sent even if the view is already gone, since only the
                        // interactor is required at this point.
                        iShareInteractor.sendEmail(this, refferedEmail, invitationText);
                    } else {
                        if (iShare != null) {
                            iShare.onErrorEmail();
                        }
                    }
                    break;
            }
        }
    }

    //***********************************************************************************
    //********************CALLBACKS******************************************************
    //***********************************************************************************

    @Override
    public void onSuccessShareWhatsapp(String urlInvitation,
                                       String urlInvitationText) {
        if (iShare != null) {
            iShare.navigateToWhatsapp(urlInvitation,
                    urlInvitationText);
        }
    }

    @Override
    public void onSuccessSentEmail(String message) {
        if (iShare != null) {
            iShare.setButtonEnableSendEmail(true);
            iShare.hideProgressDialog();
            iShare.onSuccessSendEmail(message);
        }
    }

    @Override
    public void onError() {
        // Restores the same button and dialog state as the success path, so the user can send
        // again after a failure.
        if (iShare != null) {
            iShare.setButtonEnableSendEmail(true);
            iShare.hideProgressDialog();
            iShare.onGenericError();
        }
    }
}
