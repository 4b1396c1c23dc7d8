/*
 * Contract for the training container presenter, reduced to creation and destruction hooks.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

public interface IContainerTrainingPresenter {

    void onCreate();

    void onDestroy();
}
