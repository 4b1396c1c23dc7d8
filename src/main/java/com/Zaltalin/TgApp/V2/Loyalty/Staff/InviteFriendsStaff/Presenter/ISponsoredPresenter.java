package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

//************************************************************************
//Nombre:	ISponsoredPresenter
//
//Descripci√≥n:  Interfaz con los metodos a sobreescribir del Presenter de la interfaz del framework MVP.
//************************************************************************
public interface ISponsoredPresenter {
    void onResume();

    void onDestroy();

    /**
     * This reloads the referrals and invitation data from the server.
     */
    void getUpdateDateReferrals();

    void onClickListener(int id);
}
