/*
 * Lifecycle calls and negative and positive click handlers for the generation-ongoing presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

public interface IGenerationOngoingPresenter {
	void onCreate();

	void onDestroy();

	void onNegativeClick();
	void onPositiveClick();
}
