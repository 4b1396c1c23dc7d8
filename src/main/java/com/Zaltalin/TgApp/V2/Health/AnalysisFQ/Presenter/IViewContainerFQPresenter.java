/*
 * Lifecycle hooks for a container presenter: onCreate sets up, onDestroy releases.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter;

public interface IViewContainerFQPresenter {

    void onCreate();

    void onDestroy();

}
