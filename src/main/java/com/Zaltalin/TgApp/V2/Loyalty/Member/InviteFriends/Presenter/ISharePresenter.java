package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

/**
 * The view passes in the invitation URL and its text, and the email and text for sending.
 */
public interface ISharePresenter {

    void onResume(String urlInvitation, String urlInvitationText);

    void onDestroy();

    void onClickListener(int idView,String refferedEmail,String invitationText);
}
