package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

//************************************************************************
//Nombre:	IInvitationsPresenter
//
//Descripci√≥n:  Interfaz con los metodos a sobreescribir del Presenter de la interfaz del framework MVP.
//************************************************************************
public interface IInvitationsPresenter {
    void onResume();

    /**
     * Implementations drop the view and interactor references here.
     */
    void onDestroy();
}
