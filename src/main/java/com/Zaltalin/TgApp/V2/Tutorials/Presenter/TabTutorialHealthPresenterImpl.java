/*
 * Presenter for the health tutorial. On resume it loads tutorial data from its interactor into the
 * view. When the close view is clicked, it logs an analytics event and asks the interactor to save
 * a first-access preference. The view is finished only when the interactor calls back
 * onSuccessSavedPrefsTutorialFirtsAccess. onDestroy clears both references, making later calls
 * no-ops.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialHealthInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialHealthInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialHealth;

/**
 * The class implements the interactor's listener so it can hand itself over as the callback on
 * close.
 */
public class TabTutorialHealthPresenterImpl implements ITabTutorialHealthPresenter, ITabTutorialHealthInteractor.onFinishedListener
{
    private ITabTutorialHealth iTabTutorialHealth;
    private ITabTutorialHealthInteractor iTabTutorialHealthInteractor;


    public TabTutorialHealthPresenterImpl(ITabTutorialHealth iTabTutorialHealth)
    {
        this.iTabTutorialHealth = iTabTutorialHealth;
        iTabTutorialHealthInteractor = new TabTutorialHealthInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialHealth != null && iTabTutorialHealthInteractor != null)
        {
            iTabTutorialHealth.setData(iTabTutorialHealthInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialHealth != null)
            iTabTutorialHealth = null;
        if (iTabTutorialHealthInteractor != null)
            iTabTutorialHealthInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
      // Only the close-view id is handled; any other id is ignored.
      if (id == R.id.iv_closeView)
      {
          ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Helath", null);
          // If the interactor was cleared by onDestroy, nothing is saved and the view is never
          // finished from here.
          if (iTabTutorialHealthInteractor != null)
              iTabTutorialHealthInteractor.savedPrefsTutorialFirtsAccess(this);
      }
    }


    //-------------------------------------------------------------------------------------------------
    //          LISTENER INTERACTOR
    //-------------------------------------------------------------------------------------------------

    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess()
    {
        // A callback arriving after onDestroy finds a null view and finishes nothing.
        if (iTabTutorialHealth != null)
            iTabTutorialHealth.finish();
    }
}
