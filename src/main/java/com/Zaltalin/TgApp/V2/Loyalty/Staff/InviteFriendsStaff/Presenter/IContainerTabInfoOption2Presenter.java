package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

//************************************************************************
//Nombre:	IContainerTabInfoOption2Presenter
//
//Descripci√≥n:  Interfaz que contiene los metodos a implementar en la capa Presenter del framework MVP.
//************************************************************************
public interface IContainerTabInfoOption2Presenter {
    void onResume();

    /**
     * Implementations drop the view and interactor references here.
     */
    void onDestroy();
}
