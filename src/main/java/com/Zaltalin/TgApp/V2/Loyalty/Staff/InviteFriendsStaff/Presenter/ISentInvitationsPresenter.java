package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Data.InvitationsHistory;

import java.util.List;

//************************************************************************
//Nombre:	ISentInvitationsPresenter
//
//Descripci√≥n:  Interfaz con los metodos a sobreescribir del Presenter de la interfaz del framework MVP.
//************************************************************************
public interface ISentInvitationsPresenter {
    /**
     * The history lists are passed in by the caller instead of being fetched.
     */
    void onResume(List<InvitationsHistory> itemsInvitationsValidated, List<InvitationsHistory> itemsInvitationsNotValidated);

    void onDestroy();

    void onCheckedListener(int checkedId);
}
