/*
 * Fitness choice presenter calls: creation with three current body-area flags, one click per area,
 * and finish.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

public interface ISelectFitnessPresenter {
	void onCreate(boolean selectedUpperBody, boolean selectedLowerBody, boolean selectedTrunk);
	void onDestroy();

	void onBackClick();
	void onLowerBodyClick();
	void onTrunkClick();
	void onUpperBodyClick();
	void onFinishButtonClick();
}
