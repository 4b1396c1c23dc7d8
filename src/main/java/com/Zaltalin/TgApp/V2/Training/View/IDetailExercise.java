/*
 * Declares the display side of a single exercise's detail screen, grouped by its comments into
 * rest timing, routine editing, cardio execution timing, flexibility and strength duration timing,
 * and strength execution timing. Exercise content and the footer come from an ExercisePhase, while
 * the more-details and series lists arrive as ISecctionListView lists. Timers are driven through
 * load, pause, resume and reset calls. Some loaders take durations as ints and others take them as
 * Strings. Callers also toggle containers, buttons, progress bars and the video.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.widget.TextView;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

import java.util.ArrayList;
import java.util.List;

public interface IDetailExercise {

	void showContainerType1(boolean visible);
	void loadDataExercise(ExercisePhase exercisePhase);
	/**
	 * Both chronometer values arrive as Strings, unlike processChronoTime, which takes a long.
	 */
	void updateView(String tvValueChrono1, String tvValueChrono2);
	void createToDialogFragmentQuestionType1();
	void loadListViewMoreDetails(List<ISecctionListView> moreDetails);
	void showListViewMoreDetails();
	void hideListViewMoreDetails();
	void showFloatingButton();
	void hideFloatingButton();
	void listener();
	void loadVideo();
	void showProgressBar();
	void hideProgressBar();
	void setFont();

	//Time Rest
	void customColorChronoRest();
	/**
	 * Takes the rest length plus the current series and repetition numbers; showChronoRest
	 * receives the same series and repetition pair without a length.
	 */
	void loadRestTime(int durationTimeRest, int numberSerie, int numberRepetitions);
	void resetChronoRest();
	void pauseChronoRest();
	void resumeChronoRest();
	void showChronoRest(int numberSerie, int numberRepetitions);


	//Edit Routine
	void loadListViewSeries(ArrayList<ISecctionListView> series, boolean showPanelStrengthAndFlexiblity);
	void showImgBackgroundSeries();
	void hideImgBackgroundSeries();
	void showListViewEdition();
	void hideListViewEdition();
	void updateListViewSeries();
	void setButtonEnableIconEdit(boolean enable);
	void setButtonEnableIconSave(boolean enable);
	void showLegendListViewEdition();
	void hideLegendListViewEdition();
	void setTextColorCircuitLaps(String hexLongColorExecution);
	/**
	 * Receives a target TextView and a long time; being void, it can only affect the screen
	 * through that view or other state.
	 */
	void processChronoTime(TextView textView, long time);

	//Chrono Execution From Caridio
	void customColorChrono();
	void pauseChronoExecution();
	void pauseChronoExecutionSeriesPerDuration();
	void resumeChronoExecutionSeriesPerDuration();
	void resumeChronoExecution();
	void showButtonPlay(boolean visible);
	void showButtonPause(boolean visible);
	/**
	 * This overload takes a single duration; the strength overload below takes the execution
	 * duration and the series number instead.
	 */
	void loadChronoExecution(int duration);
	void resetChronoExecution();
	void resetCounterTimerEndingAnExecution();


	// Chrono duration from Flexibility and Strength
	void showContainerType2(boolean visible);
	/**
	 * The duration here is a String, as in the two series loaders below.
	 */
	void loadChronoDuration(String duration);
	void resetChronoDuration();
	void showChronoDuration(boolean visible);


	// Chorno execution Strength
	void showChronoExecutionSeriesPerDuration(boolean visible);
	void loadChronoExecution(int durationExecution, int numberSerie);
	void loadChronoSeriesPerDuration(int series, String duration);
	void loadChronoSeriesPerRepetitions(int series, String repetitions);
	/**
	 * durationExecution and numberSerie are ints, unlike the String durations used by the other chrono loaders.
	 */
	void udateDataChronoSeriesPerDuration(int durationExecution, int numberSerie);
	/**
	 * Takes the same ExercisePhase type as loadDataExercise.
	 */
	void loadFooterRoutine(ExercisePhase exercisePhase);
	void navigateToObservationsModal(String observationsCoach);
	void showToast(String serverError);
	void updateCircuitLaps(int doneLaps);
    void showButtonObservations();
	void hideButtonObservations();
	void loadImgExercise();
	void showVideo(boolean show);
}
