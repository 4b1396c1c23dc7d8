/*
 * Declares a series editor built on a list of EditSeries rows, with per-position pickers for
 * numbers and durations, progress and error feedback, and panels for cardio or for strength and
 * flexibility. createItemEditSeries is the only member that returns an EditSeries.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;

import java.util.List;

public interface IEditSeriesExercise {

	void setToolbar();
	void setFont();
	void listener();

	void loadListView(List<EditSeries> series);
	void createDialogFragmentNumberSelector(int pos, EditSeries editSeries);
	void showDurationPicker(int pos, EditSeries editSeries);
	void onError(String error);

	void showProgressBar();
	void hideProgressBar();

	EditSeries createItemEditSeries();

	void setTextValueLeft(int value);
	void setTextValueCenter(int value);
	/**
	 * Only the right value also takes duration and recovery; the left and center setters take a
	 * single int.
	 */
	void setTextValueRight(int value, int duration, int recovery);

	void hideKeyboard();

	int dp2px(int densityDpi);
	void showPanelCardio();
	void showPanelStrengthAndFlexiblity();


}
