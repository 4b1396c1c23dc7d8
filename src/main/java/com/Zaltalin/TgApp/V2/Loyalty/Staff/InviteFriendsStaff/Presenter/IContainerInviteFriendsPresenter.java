package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

//************************************************************************
//Nombre:	IContainerInviteFriendsPresenter
//
//Descripci√≥n:  Interface que contiene los metodos a implementar en la capa Presenter de la capa MVP.
//************************************************************************
public interface IContainerInviteFriendsPresenter {
    void onResume();

    /**
     * Implementations release the view here so late callbacks do nothing.
     */
    void onDestroy();

    /**
     * The progress bar is shown before the request starts.
     */
    void getInfoInviteFriends();

    void onClickListener(int id);
}
