package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

public interface ISelectFitnessPresenter {
	/**
	 * The flags give the initial body-area selection.
	 */
	void onCreate(boolean selectedLowerBody, boolean selectedTrunk, boolean selectedUpperBody);
	void onDestroy();

	void onBackClick();
	void onLowerBodyClick();
	void onTrunkClick();
	void onUpperBodyClick();
	void onFinishButtonClick();
}
