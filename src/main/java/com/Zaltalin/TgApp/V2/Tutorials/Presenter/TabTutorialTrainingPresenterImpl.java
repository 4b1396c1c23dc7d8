/*
 * Presenter for the training tutorial. On resume it loads tutorial data from its interactor into
 * the view. When the close view is clicked, it logs an analytics event and asks the interactor to
 * save a first-access preference. The interactor reports back through
 * onSuccessSavedPrefsTutorialFirtsAccess, the only place the view is finished, so closing depends
 * on that callback arriving. onDestroy clears both references, and every later call becomes a
 * no-op.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialTrainingInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialTrainingInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialTraining;

/**
 * The class implements the interactor's listener so that onClickListener can pass itself as the
 * callback.
 */
public class TabTutorialTrainingPresenterImpl implements ITabTutorialTrainingPresenter,ITabTutorialTrainingInteractor.onFinishedListener
{
    private ITabTutorialTraining iTabTutorialTraining;
    private ITabTutorialTrainingInteractor iTabTutorialTrainingInteractor;

    public TabTutorialTrainingPresenterImpl(ITabTutorialTraining iTabTutorialTraining)
    {
        this.iTabTutorialTraining = iTabTutorialTraining;
        iTabTutorialTrainingInteractor = new TabTutorialTrainingInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialTraining != null && iTabTutorialTrainingInteractor != null)
        {
            iTabTutorialTraining.setData(iTabTutorialTrainingInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialTraining != null)
            iTabTutorialTraining = null;
        if (iTabTutorialTrainingInteractor != null)
            iTabTutorialTrainingInteractor= null;
    }

    @Override
    public void onClickListener(int id)
    {
      // Only the close-view id is handled; any other id is ignored.
      if (id == R.id.iv_closeView)
      {
          ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Training", null);
          // If the interactor was cleared by onDestroy, nothing is saved and the view is never
          // finished from here.
          if (iTabTutorialTrainingInteractor!= null)
              iTabTutorialTrainingInteractor.savedPrefsTutorialFirtsAccess(this);

      }
    }

    //-------------------------------------------------------------------------------------------------
    //          LISTENER INTERACTOR
    //-------------------------------------------------------------------------------------------------
    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess()
    {
        // If the callback comes after onDestroy, the view is already null and nothing is finished.
        if (iTabTutorialTraining != null)
            iTabTutorialTraining.finish();
    }
}
