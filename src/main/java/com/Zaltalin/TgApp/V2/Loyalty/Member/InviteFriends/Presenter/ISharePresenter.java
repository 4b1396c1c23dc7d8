package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

/**
 * The view passes in the referral code, the invitation URL, and the email and text for sending.
 */
public interface ISharePresenter {

    void onResume(String codeReferral, String urlInvitation);

    void onDestroy();

    void onClickListener(int view,String refferedEmail,String invitationText);
}
