/*
 * Presenter for the invitation share screen, which shares by WhatsApp or sends by email. The view
 * reports clicks to onClickListener, which checks the email and asks the interactor to do the
 * work, passing this presenter as the listener. The interactor answers through
 * onSuccessShareWhatsapp, onSuccessSentEmail or onError. While an email is pending the send button
 * is disabled and a progress dialog is shown, and both are restored on success or error. onDestroy
 * cancels the email request before it drops both references.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.Funciones.ValidatorEmailUtil;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IShareInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ShareInrteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IShare;

public class SharePresenterImpl implements ISharePresenter, IShareInteractor.onFinishedListener {

    // Variables
    private IShare iShare;
    private IShareInteractor iShareInteractor;

    // Constructor
    public SharePresenterImpl(IShare iShare) {
        this.iShare = iShare;
        // The interactor is built here rather than passed in.
        this.iShareInteractor = new ShareInrteractorImpl();
    }

    @Override
    public void onResume(String urlInvitation, String urlInvitationText) {
        if (iShareInteractor != null) {
            iShareInteractor.getInformationShippingAddresses(urlInvitation, urlInvitationText);
        }
    }

    @Override
    public void onDestroy() {
        if (iShareInteractor != null) {
            // The cancel has to run before the reference is cleared below, or the pending email
            // request could no longer be reached.
            iShareInteractor.cancelWSSendEmail();
        }
        if (iShare != null) {
            iShare = null;
        }
        if (iShareInteractor != null) {
            iShareInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id, String refferedEmail, String invitationText) {
        if (iShareInteractor != null) {
            if (id == R.id.iv_whatsapp) { // View: Share by Whatsapp
                iShareInteractor.shareWhatsapp(this);

            } else if (id == R.id.btn_sendEmail) { // View: send by email
                // An empty address is rejected first, then the format check runs, so "" or "abc"
                // goes to onErrorEmail and no request is made.
                if (!refferedEmail.equals("") && ValidatorEmailUtil.validateEmail(refferedEmail)) {

                    if (iShare != null) {
                        // With the button disabled, a second send can't start while the first is
                        // still pending.
                        iShare.setButtonEnableSendEmail(false);
                        iShare.showProgressDialog();
                    }

                    iShareInteractor.sendEmail(this, refferedEmail, invitationText);

                } else {
                    if (iShare != null) {
                        iShare.onErrorEmail();
                    }
                }
            }
        }
    }

    @Override
    public void onSuccessShareWhatsapp(String urlInvitation, String urlInvitationText) {
        if (iShare != null) {
            iShare.navigateToWhatsapp(urlInvitation, urlInvitationText);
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
        // Recovers the same way as on success: the button is enabled again and the dialog hidden,
        // so the user can retry.
        if (iShare != null) {
            iShare.setButtonEnableSendEmail(true);
            iShare.hideProgressDialog();
            iShare.onGenericError();
        }
    }
}
