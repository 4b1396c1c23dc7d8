/*
 * Tracks one chosen cardio option, with -1 meaning none, and shows it on the view; finishing needs
 * a choice.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import com.Zaltalin.TgApp.V2.Staff.Training.View.ISelectCardioView;

import java.util.List;

public class SelectCardioPresenterImpl implements ISelectCardioPresenter {

	private ISelectCardioView view;
	private int selectedCardioId;

	public SelectCardioPresenterImpl(ISelectCardioView view) {
		this.view = view;
		selectedCardioId = -1;
	}

	@Override
	public void onCreate(List<Integer> cardioOptionIdList, List<String> cardioOptionTitleList) {
		view.setContent(cardioOptionIdList, cardioOptionTitleList);
		view.setSelectedCardio(selectedCardioId);
	}

	@Override
	public void onDestroy() {
		view = null;
	}

	@Override
	public void onBackClick() {
		view.navigateToFinish();
	}

	/**
	 * Clicking the chosen option again clears it to -1; any other id replaces it.
	 */
	@Override
	public void onCardioClick(int id) {
		selectedCardioId = selectedCardioId == id ? -1 : id;

		view.setSelectedCardio(selectedCardioId);
	}

	@Override
	public void onFinishButtonClick() {
		// With -1, navigation is blocked and an error message is shown.
		if (selectedCardioId != -1) {
			view.navigateToResult(selectedCardioId);
		} else {
			view.showNoSelectedCardioErrorMsg();
		}
	}
}
