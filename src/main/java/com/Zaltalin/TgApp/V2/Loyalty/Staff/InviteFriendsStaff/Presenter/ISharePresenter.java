package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

//************************************************************************
//Nombre:	ISharePresenter
//
//Descripci√≥n:  Interfaz con los metodos a sobreescribir del Presenter de la interfaz del framework MVP.
//************************************************************************
public interface ISharePresenter {
    void onResume(String urlInvitation, String urlInvitationText);

    void onDestroy();

    /**
     * The email and text are passed on each click, so the presenter needs no stored state to share.
     */
    void onClickListener(int id, String refferedEmail, String invitationText);
}
