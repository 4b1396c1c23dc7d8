/*
 * Lifecycle callbacks for the login tutorials container presenter, implemented by
 * ContainerTutorialsLoginUserPresenterImpl.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Presenter;

public interface IContainerTutorialsLoginUserPresenter
{
    void onResume();
    void onDestroy();
}
