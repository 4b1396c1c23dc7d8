/*
 * Presenter for the awards tutorial. On resume it pushes the interactor's tutorial data to the
 * view. A click on the close view logs an analytics event and finishes the view directly, without
 * saving any preference. onDestroy clears both references, so later calls do nothing.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialAwardsInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialAwardsInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialAwards;

public class TabTutorialAwardsPresenterImpl implements ITabTutorialAwardsPresenter
{
    private ITabTutorialAwards iTabTutorialAwards;
    private ITabTutorialAwardsInteractor iTabTutorialAwardsInteractor;

    public TabTutorialAwardsPresenterImpl(ITabTutorialAwards iTabTutorialAwards)
    {
        this.iTabTutorialAwards = iTabTutorialAwards;
        // Each presenter creates and owns its interactor, which is used only to fetch data on
        // resume.
        iTabTutorialAwardsInteractor = new TabTutorialAwardsInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialAwards != null && iTabTutorialAwardsInteractor != null)
        {
            iTabTutorialAwards.setData(iTabTutorialAwardsInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialAwards != null)
            iTabTutorialAwards = null;
        if (iTabTutorialAwardsInteractor != null)
            iTabTutorialAwardsInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
      // Only the close-view id is handled; any other id is ignored.
      if (id == R.id.iv_closeView)
      {
          ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Award", null);
          // Closing finishes the view at once, with no interactor callback, so it works even if
          // the interactor is null.
          if (iTabTutorialAwards != null)
              iTabTutorialAwards.finish();

      }
    }
}
