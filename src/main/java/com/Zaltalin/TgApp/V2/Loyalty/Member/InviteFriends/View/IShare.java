/*
 * View contract for the share screen: sending an invitation by email, with progress, button state
 * and errors, or passing it on to WhatsApp.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

public interface IShare {

    void hideKeyboard();

    void setFont();

    void actionBar();

    void listener();

    void onSuccessSendEmail(String message);

    /**
     * Lets the presenter switch the send-email button on or off.
     */
    void setButtonEnableSendEmail(boolean buttonEnableSendEmail);

    void onErrorEmail();

    void showProgressDialog();

    void hideProgressDialog();

    void onGenericError();

    void navigateToWhatsapp(String urlInvitation, String urlInvitationText);


}
