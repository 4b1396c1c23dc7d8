/*
 * View contract for the share screen, driven by SharePresenterImpl: it navigates to WhatsApp,
 * shows progress, and reports email success or errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

public interface IShare {

    void hideKeyboard();

    void actionBar();

    void listener();

    void setFont();

    void navigateToWhatsapp(String urlInvitation, String invitationText);

    void onErrorEmail();

    void showProgressDialog();

    void hideProgressDialog();

    void onSuccessSendEmail(String message);

    void onGenericError();

    /**
     * The presenter calls this with false to block a repeat email send while one is pending.
     */
    void setButtonEnableSendEmail(boolean enable);

}
