/*
 * Declares the routine exercise list screen. It holds a sectioned ISecctionListView list, actions
 * to delete, replace, add or mark exercises, and a floating edit button. It also navigates to
 * detail, filter, replacement, playback, finishing and QR screens. Deletion works on int[]
 * positions, and Session and SummaryWorkoutRoutine are handed to the screens that take them.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public interface IExercisesRoutine {

	void setIntent();
	void setFont();
	void permissionToSlideListviewItemToDelete();
	void permissionMoveExercises();
	void blockActionMoveExercises();
	void createToDialogFragmentQuestionType1();
	void loadListViewExercisesRoutine (ArrayList<ISecctionListView> arrayListSections);
	void listener();
	void showContainerAssignRoutine();
	void hideContainerAssignRoutine();
	void showButtonFinishRoutine();
	void showButtonDeleteExercises();
	void showButtonReplaceExercises();
	void showButtonAddExercises();
	void hideButtonFinishRoutine();
	void hideButtonDeleteExercises();
	void hideButtonReplaceExercises();
	void hideButtonAddExercises();
	void showFloatingButtonEditRoutine();
	void hideFloatingButtonEditRoutine();
	/**
	 * Overloads the no-argument form with an editState flag.
	 */
	void showFloatingButtonEditRoutine(boolean editState);
	void hideShadingFloatingButton();
	void showButtonMarkAll();
	void hideButtonMarkAll();
	void closeFloatingButton ();
	void setBackgroundStateActionButton(FloatingActionButton fab);
	void showContainerExercises();
	void hideContainerExercises();
	void showProgressBar();
	void hideProgressBar();

	//Dialog Fragment
	void createDialogExercise(String nameExercise);

	//Navigation
	void navegateToDetailsViewExercise(ExercisePhase exercisePhase, Session sessionRoutine);
	void navigateToTheAssignTrainingView();
	void navigateToRoutineList();
	void navigateToFilterExercises(Session sessionRoutine);
	/**
	 * Takes the summary and the exercise items String, the same pair
	 * navigateToExerciseVideoActivity receives.
	 */
	void navigateToFinishRoutineWorkout(SummaryWorkoutRoutine summary, String itemsExercisesRoutine);
	/**
	 * position is where playback starts within exercisePhases.
	 */
	void navigateToExerciseVideoActivity (ArrayList<ExercisePhase> exercisePhases, int position, Session session, SummaryWorkoutRoutine summary, String itemsExercisesRoutine, int origin);
	void navigateToReplaceExercisesActivity(ExercisePhase exercisePhase, Session session);
	void navigateToQRActivity();
	/**
	 * Reduces an int[] position to one int; processPositionDeleteItem receives the int[] form
	 * instead.
	 */
	int calculateExercisePositionToDelete (int[] position);
	void processPositionDeleteItem(int[] exercisePosition);
	void changeLayout();
	void loadHeaderTrainingData(SummaryWorkoutRoutine summary);
	void onError(String error);
}
