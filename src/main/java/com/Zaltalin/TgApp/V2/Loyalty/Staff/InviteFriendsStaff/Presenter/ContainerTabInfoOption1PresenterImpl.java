/*
 * Drives the first info tab. On every onResume it asks its interactor for invite-friends data, and
 * the interactor answers through the success or error callback, which forwards the result to the
 * view. onDestroy clears both references, after which resumes do nothing and late callbacks are
 * dropped.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ContainerTabInfoOption1InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IContainerTabInfoOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption1;

//************************************************************************
//Nombre:	ContainerTabInfoOption1PresenterImpl
//
//Descripci√≥n:  Clase que contiene la logica de presentacion de la vista IContainerTabInfoOption1.
//************************************************************************
public class ContainerTabInfoOption1PresenterImpl implements IContainerTabInfoOption1Presenter, IContainerTabInfoOption1Interactor.onFinishedListener {
    //region Global variables
    private IContainerTabInfoOption1 iContainerTabInfoOption1;
    private IContainerTabInfoOption1Interactor iContainerTabInfoOption1Interactor;
    //endregion

    //region Constructor
    public ContainerTabInfoOption1PresenterImpl(IContainerTabInfoOption1 iContainerTabInfoOption1) {
        this.iContainerTabInfoOption1 = iContainerTabInfoOption1;
        // The presenter creates its own interactor here.
        iContainerTabInfoOption1Interactor = new ContainerTabInfoOption1InteractorImpl();
    }//cs_end ContainerTabInfoOption1PresenterImpl()
    //endregion

    //region Public Methods
    @Override
    public void onResume() {
        // Data is fetched again on every resume, not just once, so the view is refreshed each time
        // the tab returns.
        if (iContainerTabInfoOption1Interactor != null) {
            iContainerTabInfoOption1Interactor.getWSInviteFriends(this);
        }
    }//cs_end onResume()

    @Override
    public void onDestroy() {
        // No request is cancelled here, so a callback may still arrive, but the null check in each
        // callback then ignores it.
        if (iContainerTabInfoOption1 != null) {
            iContainerTabInfoOption1 = null;
        }
        if (iContainerTabInfoOption1Interactor != null) {
            iContainerTabInfoOption1Interactor = null;
        }
    }//cs_end onDestroy()
    //endregion

    //region Interface IContainerTabInfoOption1Interactor.onFinishedListener
    @Override
    public void onErrorGetDataInviteFriends() {
        // The view decides how to present the error, and no data is passed with it.
        if (iContainerTabInfoOption1 != null) {
            iContainerTabInfoOption1.onError();
        }
    }//cs_end onErrorGetDataInviteFriends()

    @Override
    public void onSuccessGetDataInviteFriends(InfoDataViewPagerType1 infoInviteFriends) {
        if (iContainerTabInfoOption1 != null) {
            // The object from the interactor goes to the view without changes.
            iContainerTabInfoOption1.setDataView(infoInviteFriends);
        }
    }//cs_end onSuccessGetDataInviteFriends()
    //endregion
}//cs_end ContainerTabInfoOption1PresenterImpl
