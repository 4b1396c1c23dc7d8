/*
 * Presenter for the diets tutorial. On resume it pushes the interactor's tutorial data to the
 * view. A click on the close view logs an analytics event and finishes the view directly, without
 * saving any preference. onDestroy clears both references, so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialDietsInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialDietsInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialDiets;

public class TabTutorialDietsPresenterImpl implements ITabTutorialDietsPresenter
{
    private ITabTutorialDiets iTabTutorialDiets;
    private ITabTutorialDietsInteractor iTabTutorialDietsInteractor;

    public TabTutorialDietsPresenterImpl(ITabTutorialDiets iTabTutorialDiets)
    {
        this.iTabTutorialDiets = iTabTutorialDiets;
        // Each presenter creates and owns its interactor, which is used only to fetch data on
        // resume.
        iTabTutorialDietsInteractor = new TabTutorialDietsInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialDiets != null && iTabTutorialDietsInteractor != null)
        {
            iTabTutorialDiets.setData(iTabTutorialDietsInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialDiets != null)
            iTabTutorialDiets = null;
        if (iTabTutorialDietsInteractor != null)
            iTabTutorialDietsInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
      // Only the close-view id is handled; any other id is ignored.
      if (id == R.id.iv_closeView)
      {
          ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Diet", null);
          // Closing finishes the view at once, with no interactor callback, so it works even if
          // the interactor is null.
          if (iTabTutorialDiets != null)
              iTabTutorialDiets.finish();

      }
    }
}
