/*
 * Declares an exercise details screen that is initialized and styled, then filled with a title,
 * execution text, a photo folder URL, a more-details list and a series list. Each list has its own
 * show and hide calls, and the series list's background image is toggled separately.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;

import java.util.ArrayList;
import java.util.List;

public interface IDetailsViewExercise {

	void initializeView();

	void setFont();
	void setToolbar();

	void setTitleExercice(String titleExercice);
	void setExecution(String execution);
	void loadPhotoUrl(String folderUrlPhotos);

	void loadListViewMoreDetails(List<ISecctionListView> moreDetails);
	void showListViewMoreDetails();
	void hideListViewMoreDetails();

	void loadListViewSeries(ArrayList<ISecctionListView> series, boolean showPanelStrengthAndFlexiblity);
	void showImgBackgroundListViewSeries();
	void hideImgBackgroundListViewSeries();

}
