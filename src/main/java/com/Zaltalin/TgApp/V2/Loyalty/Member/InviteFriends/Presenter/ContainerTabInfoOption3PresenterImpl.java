/*
 * Loads the third info tab's content. Each onResume asks the interactor for data, and its
 * onSuccessData callback passes the DataInfoFrameworkType1 on to the view. Only a success callback
 * exists, so no error path is handled here. onDestroy drops both references, after which a resume
 * requests nothing and late results are ignored.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.ContainerTabInfoOption3InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Model.IContainerTabInfoOption3Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View.IContainerTabInfoOption3;

public class ContainerTabInfoOption3PresenterImpl implements IContainerTabInfoOption3Presenter,
        IContainerTabInfoOption3Interactor.onFinishedListener {

    private IContainerTabInfoOption3 iContainerTabInfoOption3;
    private IContainerTabInfoOption3Interactor iContainerTabInfoOption3Interactor;


    public ContainerTabInfoOption3PresenterImpl(IContainerTabInfoOption3 iContainerTabInfoOption3) {
        this.iContainerTabInfoOption3 = iContainerTabInfoOption3;
        this.iContainerTabInfoOption3Interactor =
                new ContainerTabInfoOption3InteractorImpl();
    }

    @Override
    public void onResume() {
        // Runs on every onResume call, so the data is fetched again on each resume.
        if (iContainerTabInfoOption3Interactor != null) {
            iContainerTabInfoOption3Interactor.getData(this);
        }
    }

    @Override
    public void onDestroy() {
        // Once the view is cleared, onSuccessData below skips its update.
        if (iContainerTabInfoOption3 != null) {
            iContainerTabInfoOption3 = null;
        }

        if(iContainerTabInfoOption3Interactor != null){
            iContainerTabInfoOption3Interactor = null;
        }
    }

    //***************************************************************************************
    //******************************* CALLBACKS *********************************************
    //***************************************************************************************

    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        // The null check drops a result that arrives after onDestroy.
        if (iContainerTabInfoOption3 != null) {
            iContainerTabInfoOption3.setDataView(dataInfoFrameworkType1);
        }
    }
}
