/*
 * Presenter for the details screen. It does not fetch anything: onResume hands the
 * DetailsInteractionClub it receives to the interactor, which returns it right away through
 * onSuccessGetDataDetails so it can be set on the view. onDestroy clears both references, so later
 * calls have no effect.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.DetailsInteractionClubInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IDetailsInteractionClubInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IDetailsInteractionClub;

public class DetailsInteractionClubPresenterImpl implements IDetailsInteractionClubPresenter,
                                                            IDetailsInteractionClubInteractor.onFinishedListener{

    //region Members
    private IDetailsInteractionClub iDetailsInteractionClub;
    private IDetailsInteractionClubInteractor iDetailsInteractionClubInteractor;
    //endregion


    //region Constructor
    public DetailsInteractionClubPresenterImpl(IDetailsInteractionClub iDetailsInteractionClub)
    {
        this.iDetailsInteractionClub = iDetailsInteractionClub;
        this.iDetailsInteractionClubInteractor = new DetailsInteractionClubInteractorImpl();
    }
    //endregion


    // Handlers Methods
    // ====================================================================================================
    //region Handlers Methods
    @Override
    public void onResume(DetailsInteractionClub itemDetails)
    {
        // The details are supplied by the caller and may be null if the container screen's load
        // had not finished when it navigated here.
        if (this.iDetailsInteractionClubInteractor!=null)
            this.iDetailsInteractionClubInteractor.getDataDetails(this, itemDetails);
    }

    @Override
    public void onDestroy()
    {
        // Once cleared, onSuccessGetDataDetails finds a null view and skips the update.
        if (this.iDetailsInteractionClub !=null)
            this.iDetailsInteractionClub = null;

        if (this.iDetailsInteractionClubInteractor!=null)
            this.iDetailsInteractionClubInteractor=null;
    }
    //endregion


    // Interactor onFinished Methods
    // ====================================================================================================
    //region Interactor onFinished Methods
    @Override
    public void onSuccessGetDataDetails(DetailsInteractionClub itemDetails)
    {
        if (this.iDetailsInteractionClub !=null)
            this.iDetailsInteractionClub.setDataDetails(itemDetails);
    }
    //endregion
    // ====================================================================================================
}
