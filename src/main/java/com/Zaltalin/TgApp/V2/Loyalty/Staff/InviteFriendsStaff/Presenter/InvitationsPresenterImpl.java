/*
 * Holds the invitations view and a new interactor. onResume does nothing, so no data is loaded
 * through this presenter, and onDestroy only releases both references.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IInvitationsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.InvitationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IInvitations;

//************************************************************************
//Nombre:	InvitationsPresenterImpl
//
//Descripci√≥n:  Clase PresenterImpl de la vista IInvitations.
//************************************************************************
public class InvitationsPresenterImpl implements IInvitationsPresenter {
    //region Global Variables
    private IInvitations iInvitations;
    private IInvitationsInteractor iInvitationsInteractor;
    //endregion

    //region Constructor
    public InvitationsPresenterImpl(IInvitations iInvitations) {
        this.iInvitations = iInvitations;
        this.iInvitationsInteractor = new InvitationsInteractorImpl();
    }//cs_end InvitationsPresenterImpl()
    //endregion

    @Override
    public void onResume() {

    }

    /**
     * Both references are cleared, and no request is cancelled because this presenter starts none.
     */
    @Override
    public void onDestroy() {
        if (iInvitations != null) {
            iInvitations = null;
        }

        if (iInvitationsInteractor != null) {
            iInvitationsInteractor = null;
        }
    }//cs_end onDestroy()
}//cs_end InvitationsPresenterImpl
