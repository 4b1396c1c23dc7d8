/*
 * Entry presenter calls: lifecycle plus the generation and assign choices.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

public interface IStaffTrainingPresenter {
	void onCreate();
	void onDestroy();

	void onGenerationClick();
	void onAssignClick();
}
