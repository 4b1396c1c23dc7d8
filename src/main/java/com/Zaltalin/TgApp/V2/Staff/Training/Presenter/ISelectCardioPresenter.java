/*
 * Declares the calls into the cardio choice presenter; onCreate takes the option ids and titles,
 * and clicks report an id.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import java.util.List;

public interface ISelectCardioPresenter {
	void onCreate(List<Integer> cardioOptionIdList, List<String> cardioOptionTitleList);
	void onDestroy();

	void onBackClick();
	void onCardioClick(int id);
	void onFinishButtonClick();
}
