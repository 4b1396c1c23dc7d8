/*
 * Presenter for the second tab, connecting its view to a
 * ContainerTabInteractionClubOption2InteractorImpl it creates itself. onResume requests the tab
 * data, which arrives synchronously through onSuccessGetWSDataInteractionClub and goes to the
 * view's setDataView. onDestroy clears both references, which disables later calls.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerTabInteractionClubOption2InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerTabInteractionClubOption2Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption2;

public class ContainerTabInteractionClubOption2PresenterImpl implements IContainerTabInteractionClubOption2Presenter,
        IContainerTabInteractionClubOption2Interactor.onFinishedListener{

    //region Members
    private IContainerTabInteractionClubOption2 iContainerTabInteractionClubOption2;
    private IContainerTabInteractionClubOption2Interactor iContainerTabInteractionClubOption2Interactor;
    //endregion


    //region Constructor
    public ContainerTabInteractionClubOption2PresenterImpl(IContainerTabInteractionClubOption2 iContainerTabInteractionClubOption2)
    {
        this.iContainerTabInteractionClubOption2 = iContainerTabInteractionClubOption2;
        this.iContainerTabInteractionClubOption2Interactor = new ContainerTabInteractionClubOption2InteractorImpl();
    }
    //endregion


    // Handlers Methods
    // ====================================================================================================
    //region Handlers Methods
    @Override
    public void onResume()
    {
        // Built from the first element of the shared list, so it reflects whatever the container
        // interactor loaded last.
        if (this.iContainerTabInteractionClubOption2Interactor!=null)
            this.iContainerTabInteractionClubOption2Interactor.getWSDataInteractionClub(this);
    }

    @Override
    public void onDestroy()
    {
        // The interactor has no pending request, so clearing the references is all the cleanup
        // needed.
        if (this.iContainerTabInteractionClubOption2 !=null)
            this.iContainerTabInteractionClubOption2 = null;

        if (this.iContainerTabInteractionClubOption2Interactor!=null)
            this.iContainerTabInteractionClubOption2Interactor=null;
    }
    //endregion


    // Interactor onFinished Methods
    // ====================================================================================================
    //region Interactor onFinished Methods
    @Override
    public void onError()
    {
        if (this.iContainerTabInteractionClubOption2!=null)
            this.iContainerTabInteractionClubOption2.onError();
    }

    @Override
    public void onSuccessGetWSDataInteractionClub(DataInfoFrameworkType1 dataInfoFrameworkType1)
    {
        // The value set here may be only partly filled if reading the shared list failed partway.
        if (this.iContainerTabInteractionClubOption2!=null)
            this.iContainerTabInteractionClubOption2.setDataView(dataInfoFrameworkType1);
    }
    //endregion
    // ====================================================================================================
}
