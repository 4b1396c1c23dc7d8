/*
 * Ties the invitations view to an interactor for the screen's lifetime. The constructor builds the
 * interactor, onResume does nothing, and onDestroy releases both references so that neither is
 * kept alive through this presenter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IInvitationsInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.InvitationsInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IInvitations;

public class InvitationsPresenterImpl implements IInvitationsPresenter {

    private IInvitations iInvitations;
    private IInvitationsInteractor iInvitationsInteractor;

    public InvitationsPresenterImpl(IInvitations iInvitations) {
        this.iInvitations = iInvitations;
        this.iInvitationsInteractor = new InvitationsInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        iInvitations = null;
        iInvitationsInteractor = null;
    }
}
