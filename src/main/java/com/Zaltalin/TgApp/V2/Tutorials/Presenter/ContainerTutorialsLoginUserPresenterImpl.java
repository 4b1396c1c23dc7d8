/*
 * Presenter that, on each resume, asks its interactor for the tutorial permissions and passes them
 * to the view so it can build its pager fragments. The constructor stores the view and creates the
 * interactor. onDestroy drops both references, after which onResume does nothing because of its
 * null check.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.V2.Tutorials.Model.ContainerTutorialsLoginUserInteractorImpl;
import com.Zaltalin.TgApp.V2.Tutorials.Model.IContainerTutorialsLoginUserInteractor;
import com.Zaltalin.TgApp.V2.Tutorials.View.IContainerTutorialsLoginUser;

public class ContainerTutorialsLoginUserPresenterImpl implements IContainerTutorialsLoginUserPresenter
{
    /**
     * View that receives the permissions; null once onDestroy has run.
     */
    private IContainerTutorialsLoginUser iContainerTutorialsLoginUser;
    private IContainerTutorialsLoginUserInteractor iContainerTutorialsLoginUserInteractor;

    public ContainerTutorialsLoginUserPresenterImpl(IContainerTutorialsLoginUser iContainerTutorialsLoginUser)
    {
        this.iContainerTutorialsLoginUser = iContainerTutorialsLoginUser;
        // The interactor is created here rather than passed in, so each presenter owns its own
        // instance.
        iContainerTutorialsLoginUserInteractor = new ContainerTutorialsLoginUserInteractorImpl();
    }

    @Override
    public void onResume()
    {
        // A resume that arrives after onDestroy skips the call instead of dereferencing cleared
        // references.
        if (iContainerTutorialsLoginUserInteractor != null && iContainerTutorialsLoginUser != null)
        {
            iContainerTutorialsLoginUser.createViewPagerFragments(iContainerTutorialsLoginUserInteractor.getTutorialsPermissions());


        }


    }

    @Override
    public void onDestroy()
    {
        // Clearing the view reference means this presenter no longer keeps the view reachable
        // after destruction.
        if (iContainerTutorialsLoginUser != null)
            iContainerTutorialsLoginUser = null;
        if (iContainerTutorialsLoginUserInteractor != null)
            iContainerTutorialsLoginUserInteractor = null;
    }
}
