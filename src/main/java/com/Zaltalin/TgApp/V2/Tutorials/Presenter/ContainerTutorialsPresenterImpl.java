/*
 * Presenter that holds its tutorials container view from construction until onDestroy clears the
 * reference.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

import com.Zaltalin.TgApp.V2.Tutorials.View.IContainerTutorials;

public class ContainerTutorialsPresenterImpl implements IContainerTutorialsPresenter
{
    private IContainerTutorials iContainerTutorials;

    public ContainerTutorialsPresenterImpl(IContainerTutorials iContainerTutorials)
    {
        this.iContainerTutorials =iContainerTutorials;
    }

    @Override
    public void onResume()
    {

    }

    @Override
    public void onDestroy()
    {
        // After this the presenter holds no view, so no later call may rely on it.
        if(iContainerTutorials != null)
            iContainerTutorials=null;
    }
}
