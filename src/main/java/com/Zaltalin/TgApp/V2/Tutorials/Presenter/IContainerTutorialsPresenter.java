/*
 * Lifecycle callbacks for the tutorials container presenter, implemented by
 * ContainerTutorialsPresenterImpl.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

public interface IContainerTutorialsPresenter
{
    void onResume();
    void onDestroy();
}
