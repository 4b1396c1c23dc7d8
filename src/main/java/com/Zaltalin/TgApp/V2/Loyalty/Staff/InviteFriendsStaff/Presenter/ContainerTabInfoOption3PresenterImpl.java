/*
 * Drives the third info tab in the same way as the second. onResume asks the interactor for data,
 * and onSuccessData hands the result to the view. onDestroy clears both references, after which
 * resumes and callbacks have no effect.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.ContainerTabInfoOption3InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Model.IContainerTabInfoOption3Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View.IContainerTabInfoOption3;

//************************************************************************
//Nombre:	ContainerTabInfoOption3PresenterImpl
//
//Descripci√≥n:  Clase que contiene la logica de presentacion de la vista IContainerTabInfoOption3.
//************************************************************************
public class ContainerTabInfoOption3PresenterImpl implements IContainerTabInfoOption3Presenter, IContainerTabInfoOption3Interactor.onFinishedListener {
    //region Global Variables
    private IContainerTabInfoOption3 iContainerTabInfoOption3;
    private IContainerTabInfoOption3Interactor iContainerTabInfoOption3Interactor;
    //endregion

    //region Constructor
    public ContainerTabInfoOption3PresenterImpl(IContainerTabInfoOption3 iContainerTabInfoOption3) {
        this.iContainerTabInfoOption3 = iContainerTabInfoOption3;
        // The interactor is created by the presenter, not supplied by the caller.
        iContainerTabInfoOption3Interactor = new ContainerTabInfoOption3InteractorImpl();
    }//cs_end ContainerTabInfoOption3PresenterImpl()
    //endregion

    //region Public Methods
    @Override
    public void onResume() {
        if (iContainerTabInfoOption3Interactor != null) {
            // The request repeats on every resume.
            iContainerTabInfoOption3Interactor.getData(this);
        }
    }//cs_end onResume()

    @Override
    public void onDestroy() {
        // A result that comes back after this point is dropped by the null check in onSuccessData.
        if (iContainerTabInfoOption3 != null) {
            iContainerTabInfoOption3 = null;
        }
        if (iContainerTabInfoOption3Interactor != null) {
            iContainerTabInfoOption3Interactor = null;
        }
    }//cs_end onDestroy()
    //endregion

    //region Interface IContainerTabInfoOption3Interactor.onFinishedListener
    @Override
    public void onSuccessData(DataInfoFrameworkType1 dataInfoFrameworkType1) {
        if (iContainerTabInfoOption3 != null) {
            // The data is passed to the view without being changed.
            iContainerTabInfoOption3.setDataView(dataInfoFrameworkType1);
        }
    }
    //endregion
}//cs_end ContainerTabInfoOption3PresenterImpl
