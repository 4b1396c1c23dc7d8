/*
 * Loads the fourth info tab's content. Each onResume asks the interactor for data, and its
 * onSuccessData callback gives the DataInfoFrameworkType1 to the view. Only a success callback
 * exists, so failures are not handled here. onDestroy drops both references, after which a resume
 * requests nothing and late results are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ContainerTabInfoOption4InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IContainerTabInfoOption4Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption4;

public class ContainerTabInfoOption4PresenterImpl implements IContainerTabInfoOption4Presenter,
        IContainerTabInfoOption4Interactor.onFinishedListener{

    private IContainerTabInfoOption4 iContainerTabInfoOption4;
    private IContainerTabInfoOption4Interactor iContainerTabInfoOption4Interactor;


    public ContainerTabInfoOption4PresenterImpl(IContainerTabInfoOption4 iContainerTabInfoOption4) {
        this.iContainerTabInfoOption4 = iContainerTabInfoOption4;
        this.iContainerTabInfoOption4Interactor =
                new ContainerTabInfoOption4InteractorImpl();
    }

    @Override
    public void onResume() {
        // Runs on every onResume call, so the tab's data is requested anew each time.
        if (iContainerTabInfoOption4Interactor != null) {
            iContainerTabInfoOption4Interactor.getData(this);
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the view makes onSuccessData below skip its update.
        if (iContainerTabInfoOption4 != null) {
            iContainerTabInfoOption4 = null;
        }

        if(iContainerTabInfoOption4Interactor != null){
            iContainerTabInfoOption4Interactor = null;
        }
    }

    //***************************************************************************************
    //******************************* CALLBACKS *********************************************
    //***************************************************************************************

    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        // The null check drops a result that arrives after onDestroy.
        if (iContainerTabInfoOption4 != null) {
            iContainerTabInfoOption4.setDataView(dataInfoFrameworkType1);
        }
    }
}
