/*
 * Loads the first info tab's content. Each onResume asks the interactor for it, and the interactor
 * answers through onErrorGetDataInviteFriends or onSuccessGetDataInviteFriends, which pass the
 * error or the InfoDataViewPagerType1 data on to the view. onDestroy drops the view and the
 * interactor, after which a resume requests nothing and late callbacks are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ContainerTabInfoOption1InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IContainerTabInfoOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption1;

public class ContainerTabInfoOption1PresenterImpl
        implements IContainerTabInfoOption1Presenter,
        IContainerTabInfoOption1Interactor.onFinishedListener {

    private IContainerTabInfoOption1 iContainerTabInfoOption1;
    private IContainerTabInfoOption1Interactor iContainerTabInfoOption1Interactor;


    public ContainerTabInfoOption1PresenterImpl(IContainerTabInfoOption1 iContainerTabInfoOption1) {
        this.iContainerTabInfoOption1 = iContainerTabInfoOption1;
        this.iContainerTabInfoOption1Interactor = new ContainerTabInfoOption1InteractorImpl();
    }

    @Override
    public void onResume() {
        // Runs on every onResume call, so the data is requested again each time the tab is
        // resumed.
        if (iContainerTabInfoOption1Interactor != null) {
            iContainerTabInfoOption1Interactor.getWSInviteFriends(this);
        }
    }

    @Override
    public void onDestroy() {
        // With the view cleared, both callbacks below skip their update.
        if (iContainerTabInfoOption1 != null) {
            iContainerTabInfoOption1 = null;
        }

        if(iContainerTabInfoOption1Interactor != null){
            iContainerTabInfoOption1Interactor = null;
        }
    }

    //***************************************************************************************
    //******************************* CALLBACKS *********************************************
    //***************************************************************************************

    @Override
    public void onErrorGetDataInviteFriends() {
        // The view is only told that an error happened; no retry is made here.
        if (iContainerTabInfoOption1 != null) {
            iContainerTabInfoOption1.onError();
        }
    }

    @Override
    public void onSuccessGetDataInviteFriends(InfoDataViewPagerType1 infoInviteFriends) {
        // The data object is handed over exactly as received, with no checks on it here.
        if (iContainerTabInfoOption1 != null) {
            iContainerTabInfoOption1.setDataView(infoInviteFriends);
        }
    }
}
