/*
 * Declares the routine-finishing screen: continue the routine, or finish it with the items String,
 * the summary and whether all exercises were validated.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

public interface IFinishRoutineWorkout {

	void setFont();
	void listener();
	void updateContinueSessionValue(boolean visible);
	void navigateToContinueRoutine();
	void navigateToFinishRoutineWorkout(String itemsExercisesRoutine, SummaryWorkoutRoutine summary, boolean validateAllExercises);
}
