/*
 * Presenter for the interaction-club container screen, sitting between its view and a
 * ContainerInteractionClubInteractorImpl that it creates itself. onResume shows the progress bar
 * and starts the web call, and the interactor's callbacks hide it and either fill the view or
 * report an error. A click on btn_detail asks the interactor for the stored details and moves on
 * to the details screen. onDestroy cancels the request and drops both references, so later
 * callbacks and calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.ContainerInteractionClubInteractorImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Model.IContainerInteractionClubInteractor;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View.IContainerInteractionClub;

import java.util.List;

public class ContainerInteractionClubPresenterImpl implements IContainerInteractionClubPresenter,
                                                              IContainerInteractionClubInteractor.onFinishedListener {

    //region Members
    private IContainerInteractionClub iContainerInteractionClub;
    /**
     * Each presenter owns its own interactor, but the list that interactor loads is shared through
     * a static field.
     */
    private IContainerInteractionClubInteractor iContainerInteractionClubInteractor;
    //endregion


    //region Constructor
    public ContainerInteractionClubPresenterImpl(IContainerInteractionClub iContainerInteractionClub)
    {
        this.iContainerInteractionClub = iContainerInteractionClub;
        this.iContainerInteractionClubInteractor = new ContainerInteractionClubInteractorImpl();
    }
    //endregion

    // Handlers Methods
    // ====================================================================================================
    //region Handlers Methods
    @Override
    public void onResume()
    {
        // The progress bar is shown before the request, and each onSuccessGetWSInteractionClub or
        // onError call hides it.
        if (this.iContainerInteractionClub !=null)
            this.iContainerInteractionClub.showProgressBar();

        if (this.iContainerInteractionClubInteractor !=null)
            this.iContainerInteractionClubInteractor.getWSInteractionClub(this);
    }

    @Override
    public void onDestroy()
    {
        // Cancels first, while the interactor is still referenced, so the pending request is
        // dropped before the references are cleared.
        if (this.iContainerInteractionClubInteractor !=null)
            this.iContainerInteractionClubInteractor.cancelWSGetInteractionClub();

        // With the view cleared, any callback that still arrives finds it null and does nothing.
        if (this.iContainerInteractionClub !=null)
            this.iContainerInteractionClub = null;

        if (this.iContainerInteractionClubInteractor!=null)
            this.iContainerInteractionClubInteractor=null;
    }

    @Override
    public void onClickListener(int id)
    {
        if (this.iContainerInteractionClub!=null)
        {
            if (this.iContainerInteractionClub!=null)
            {
                // Only the btn_detail id is acted on; other ids are ignored.
                if (id==R.id.btn_detail)
                {
                    // The details come from the last successful load, so they are null if the
                    // click comes before the response.
                    this.iContainerInteractionClubInteractor.getDataInteractionClub(this);
                }
            }
        }
    }
    //endregion
    // ====================================================================================================


    // Interactor onFinished Methods
    // ====================================================================================================
    //region Interactor onFinished Methods
    @Override
    public void onError()
    {
        // Hides the progress bar before showing the error, to match the success path.
        if (this.iContainerInteractionClub !=null)
        {
            this.iContainerInteractionClub.hideProgressBar();
            this.iContainerInteractionClub.onError();
        }
    }

    @Override
    public void onSuccessGetWSInteractionClub(List<InteractionClub> itemsInteractionClub)
    {
        if (this.iContainerInteractionClub !=null)
        {
            this.iContainerInteractionClub.hideProgressBar();
            this.iContainerInteractionClub.initComponents(itemsInteractionClub);
        }
    }

    /**
     * The progress bar is not touched here, because this path makes no network call.
     */
    @Override
    public void onSuccessGetDataInteractionClub(DetailsInteractionClub itemDetails)
    {
        if (this.iContainerInteractionClub !=null)
            this.iContainerInteractionClub.navigateToDetailsInteractionClub(itemDetails);
    }
    //endregion
    // ====================================================================================================
}
