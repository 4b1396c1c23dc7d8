/*
 * Presenter for the reservation tutorial. On resume it pushes the interactor's tutorial data to
 * the view. A click on the close view logs an analytics event and finishes the view directly,
 * without saving any preference. onDestroy clears both references, so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialReservationInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialReservationInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialReservation;

public class TabTutorialReservationPresenterImpl implements ITabTutorialReservationPresenter
{
    private ITabTutorialReservation iTabTutorialReservation;
    private ITabTutorialReservationInteractor iTabTutorialReservationInteractor;

    public TabTutorialReservationPresenterImpl(ITabTutorialReservation iTabTutorialReservation)
    {
        this.iTabTutorialReservation = iTabTutorialReservation;
        // Each presenter creates and owns its interactor, which is used only to fetch data on
        // resume.
        iTabTutorialReservationInteractor = new TabTutorialReservationInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialReservation != null && iTabTutorialReservationInteractor != null)
        {
            iTabTutorialReservation.setData(iTabTutorialReservationInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialReservation != null)
            iTabTutorialReservation = null;
        if (iTabTutorialReservationInteractor != null)
            iTabTutorialReservationInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
    // Only the close-view id is handled; any other id is ignored.
    if (id == R.id.iv_closeView)
    {
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstLogin_Booking", null);
        // Closing finishes the view at once, with no interactor callback, so it works even if the
        // interactor is null.
        if (iTabTutorialReservation != null)
            iTabTutorialReservation.finish();

    }
    }
}
