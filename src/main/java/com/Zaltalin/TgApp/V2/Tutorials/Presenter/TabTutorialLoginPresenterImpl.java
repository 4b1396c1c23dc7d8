/*
 * Presenter for the login tutorial. On resume it loads tutorial data from its interactor into the
 * view. When the close view is clicked, it logs an analytics event and asks the interactor to save
 * a first-access preference. The view is finished only when the interactor calls back
 * onSuccessSavedPrefsTutorialFirtsAccess. onDestroy clears both references, making later calls
 * no-ops.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Tutorials.Model.ITabTutorialLoginInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.Model.TabTutorialLoginInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.View.ITabTutorialLogin;

/**
 * The class implements the interactor's listener so it can hand itself over as the callback on
 * close.
 */
public class TabTutorialLoginPresenterImpl implements ITabTutorialLoginPresenter, ITabTutorialLoginInteractor.onFinishedListener
{
    private ITabTutorialLogin iTabTutorialLogin;
    private ITabTutorialLoginInteractor iTabTutorialLoginInteractor;

    public TabTutorialLoginPresenterImpl(ITabTutorialLogin iTabTutorialLogin)
    {
        this.iTabTutorialLogin = iTabTutorialLogin;
        iTabTutorialLoginInteractor = new TabTutorialLoginInteractorImpl();
    }

    @Override
    public void onResume()
    {
        if (iTabTutorialLogin != null && iTabTutorialLoginInteractor != null)
        {
            iTabTutorialLogin.setData(iTabTutorialLoginInteractor.getTutorialsData());
        }
    }

    @Override
    public void onDestroy()
    {
        if (iTabTutorialLogin != null)
            iTabTutorialLogin = null;
        if (iTabTutorialLoginInteractor != null)
            iTabTutorialLoginInteractor = null;
    }

    @Override
    public void onClickListener(int id)
    {
     // Only the close-view id is handled; any other id is ignored.
     if (id == R.id.iv_closeView)
     {
         ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Close_FirstVisit_Important", null);
         // The view is not finished here; it waits for the interactor to confirm the save.
         if (iTabTutorialLoginInteractor != null)
            iTabTutorialLoginInteractor.savedPrefsTutorialFirtsAccess(this);

     }
    }


    //-------------------------------------------------------------------------------------------------
    //          LISTENER INTERACTOR
    //-------------------------------------------------------------------------------------------------

    @Override
    public void onSuccessSavedPrefsTutorialFirtsAccess()
    {
        // A callback arriving after onDestroy finds a null view and finishes nothing.
        if (iTabTutorialLogin != null)
            iTabTutorialLogin.finish();
    }
}
