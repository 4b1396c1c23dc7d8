/*
 * Loads the second info tab's content. Each onResume asks the interactor for data, and its
 * onSuccessData callback hands the DataInfoFrameworkType1 to the view. Only a success callback
 * exists, so this presenter has no error path of its own. onDestroy drops both references, after
 * which a resume requests nothing and late results are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ContainerTabInfoOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IContainerTabInfoOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption2;

public class ContainerTabInfoOption2PresenterImpl implements IContainerTabInfoOption2Presenter,
        IContainerTabInfoOption2Interactor.onFinishedListener{

    private IContainerTabInfoOption2 iContainerTabInfoOption2;
    private IContainerTabInfoOption2Interactor iContainerTabInfoOption2Interactor;


    public ContainerTabInfoOption2PresenterImpl(IContainerTabInfoOption2 iContainerTabInfoOption2) {
        this.iContainerTabInfoOption2 = iContainerTabInfoOption2;
        this.iContainerTabInfoOption2Interactor =
                new ContainerTabInfoOption2InteractorImpl();
    }

    @Override
    public void onResume() {
        // Runs on every onResume call, so the tab's data is requested again each time.
        if (iContainerTabInfoOption2Interactor != null) {
            iContainerTabInfoOption2Interactor.getData(this);
        }
    }

    @Override
    public void onDestroy() {
        // With the view cleared, onSuccessData below skips its update.
        if (iContainerTabInfoOption2 != null) {
            iContainerTabInfoOption2 = null;
        }

        if(iContainerTabInfoOption2Interactor != null){
            iContainerTabInfoOption2Interactor = null;
        }
    }

    //***************************************************************************************
    //******************************* CALLBACKS *********************************************
    //***************************************************************************************

    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        // The null check drops a result that arrives after onDestroy.
        if (iContainerTabInfoOption2 != null) {
            iContainerTabInfoOption2.setDataView(dataInfoFrameworkType1);
        }
    }
}
