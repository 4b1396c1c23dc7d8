/*
 * Presenter for the activity tutorial. On resume it loads tutorial data from its interactor into
 * the view. When the close view is clicked, it logs an analytics event and asks the interactor to
 * save a first-access preference. The interactor reports back through
 * onSuccessSavedPrefsTutorialFirtsAccess, the only place the view is finished, so closing depends
 * on that callback arriving. onDestroy clears both references, and every later call becomes a
 * no-op.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialActivityInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialActivityInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialActivity;

/**
 * The class implements the interactor's listener so that onClickListener can pass itself as the
 * callback.
 */
public class TabTutorialActivityPresenterImpl implements ITabTutorialActivityPresenter, ITabTutorialActivityInteractor.onFinishedListener
{
    private ITabTutorialActivity iTabTutorialActivity;
    private ITabTutorialActivityInteractor iTabTutorialActivityInteractor;

    public TabTutorialActivityPresenterImpl(ITabTutorialActivity iTabTutorialActivity)
    {
        this.iTabTutorialActivity = iTabTutorialActivity;
        iTabTutorialActivityInteractor = new TabTutorialActivityInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialActivity != null && iTabTutorialActivityInteractor != null)
        {
            iTabTutorialActivity.setData(iTabTutorialActivityInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialActivity != null)
            iTabTutorialActivity = null;
        if (iTabTutorialActivityInteractor != null)
            iTabTutorialActivityInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
      // Only the close-view id is handled; any other id is ignored.
      if (id == R.id.iv_closeView)
      {
          ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Activities", null);
          // The view is not finished here; it waits for the interactor to confirm the preference
          // was saved.
          if (iTabTutorialActivityInteractor != null)
              iTabTutorialActivityInteractor.savedPrefsTutorialFirtsAccess(this);

      }
    }
    //-------------------------------------------------------------------------------------------------
    //          LISTENER INTERACTOR
    //-------------------------------------------------------------------------------------------------

    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess()
    {
        // If the callback comes after onDestroy, the view is already null and nothing is finished.
        if (iTabTutorialActivity != null)
            iTabTutorialActivity.finish();
    }

}
