/*
 * Drives the second info tab. Each onResume asks its interactor for data, and onSuccessData passes
 * the result to the view. Only a success callback is implemented here. onDestroy clears both
 * references, so resumes after it do nothing and late results are dropped.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ContainerTabInfoOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IContainerTabInfoOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption2;

//************************************************************************
//Nombre:	ContainerTabInfoOption2PresenterImpl
//
//Descripci√≥n:  Clase que contiene la logica de presentacion de la vista IContainerTabInfoOption2.
//************************************************************************
public class ContainerTabInfoOption2PresenterImpl implements IContainerTabInfoOption2Presenter, IContainerTabInfoOption2Interactor.onFinishedListener {
    //region Global Variables
    private IContainerTabInfoOption2 iContainerTabInfoOption2;
    private IContainerTabInfoOption2Interactor iContainerTabInfoOption2Interactor;
    //endregion

    //region Constructor
    public ContainerTabInfoOption2PresenterImpl(IContainerTabInfoOption2 iContainerTabInfoOption2) {
        this.iContainerTabInfoOption2 = iContainerTabInfoOption2;
        // Each presenter creates and owns its own interactor.
        iContainerTabInfoOption2Interactor = new ContainerTabInfoOption2InteractorImpl();
    }//cs_end ContainerTabInfoOption2PresenterImpl()
    //endregion

    //region Public Methods
    @Override
    public void onResume() {
        if (iContainerTabInfoOption2Interactor != null) {
            // Called on every resume, so the view is filled again each time it comes back.
            iContainerTabInfoOption2Interactor.getData(this);
        }
    }//cs_end onResume()

    @Override
    public void onDestroy() {
        // Once this is null, onSuccessData skips the view, which guards against a result that
        // arrives after destruction.
        if (iContainerTabInfoOption2 != null) {
            iContainerTabInfoOption2 = null;
        }
        if (iContainerTabInfoOption2Interactor != null) {
            iContainerTabInfoOption2Interactor = null;
        }
    }//cs_end onDestroy()
    //endregion

    //region Interface IContainerTabInfoOption2Interactor.onFinishedListener
    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        if (iContainerTabInfoOption2 != null) {
            // The data object is forwarded as received.
            iContainerTabInfoOption2.setDataView(dataInfoFrameworkType1);
        }
    }//cs_end onSuccessData()
    //endregion
}//cs_end ContainerTabInfoOption2PresenterImpl
