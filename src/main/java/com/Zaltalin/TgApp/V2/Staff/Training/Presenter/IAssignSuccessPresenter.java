/*
 * Declares a presenter's lifecycle calls plus its negative and positive click handlers.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

public interface IAssignSuccessPresenter {
	void onCreate();

	void onDestroy();

	void onNegativeClick();
	void onPositiveClick();
}
