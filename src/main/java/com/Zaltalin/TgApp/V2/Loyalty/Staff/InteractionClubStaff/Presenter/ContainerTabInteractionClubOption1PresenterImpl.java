/*
 * Presenter for the first tab, connecting its view to a
 * ContainerTabInteractionClubOption1InteractorImpl it creates itself. onResume asks the interactor
 * for the tab data, which comes back synchronously through onSuccessGetWSDataInteractionClub and
 * is passed to the view. onDestroy clears both references, so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerTabInteractionClubOption1InteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerTabInteractionClubOption1Interactor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerTabInteractionClubOption1;

public class ContainerTabInteractionClubOption1PresenterImpl implements IContainerTabInteractionClubOption1Presenter,
        IContainerTabInteractionClubOption1Interactor.onFinishedListener{

    //region Members
    private IContainerTabInteractionClubOption1 iContainerTabInteractionClubOption1;
    private IContainerTabInteractionClubOption1Interactor iContainerTabInteractionClubOption1Interactor;
    //endregion


    //region Constructor
    public ContainerTabInteractionClubOption1PresenterImpl(IContainerTabInteractionClubOption1 iContainerTabInteractionClubOption1)
    {
        this.iContainerTabInteractionClubOption1 = iContainerTabInteractionClubOption1;
        this.iContainerTabInteractionClubOption1Interactor = new ContainerTabInteractionClubOption1InteractorImpl();
    }
    //endregion

    // Handlers Methods
    // ====================================================================================================
    //region Handlers Methods
    @Override
    public void onResume()
    {
        // The interactor answers within this call, from the list the container interactor has
        // already loaded.
        if (this.iContainerTabInteractionClubOption1Interactor!=null)
            this.iContainerTabInteractionClubOption1Interactor.getWSDataInteractionClub(this);
    }

    @Override
    public void onDestroy()
    {
        // Once cleared, the callbacks find a null view and skip it; the interactor makes no
        // network request, so there is nothing to cancel.
        if (this.iContainerTabInteractionClubOption1 !=null)
            this.iContainerTabInteractionClubOption1 = null;

        if (this.iContainerTabInteractionClubOption1Interactor!=null)
            this.iContainerTabInteractionClubOption1Interactor=null;
    }
    //endregion
    // ====================================================================================================


    // Interactor onFinished Methods
    // ====================================================================================================
    //region Interactor onFinished Methods
    @Override
    public void onError()
    {
        if (this.iContainerTabInteractionClubOption1!=null)
            this.iContainerTabInteractionClubOption1.onError();
    }

    @Override
    public void onSuccessGetWSDataInteractionClub(InfoDataViewPagerType2 infoDataViewPagerType2)
    {
        // The data may be partly filled if the shared list was empty or incomplete when it was
        // read.
        if (this.iContainerTabInteractionClubOption1!=null)
            this.iContainerTabInteractionClubOption1.setDataView(infoDataViewPagerType2);
    }
    //endregion
    // ====================================================================================================
}
