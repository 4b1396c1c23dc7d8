package com.Zaltalin.TgApp.V2.Training.View;

import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;

/**
 * View contract for the end-of-routine screen.
 */
public interface IFinishRoutineWorkout {

	void setFont();
	void listener();
	void updateContinueSessionValue(boolean visible);
	void navigateToContinueRoutine();
	/**
	 * surveyRating decides whether the rating survey is shown before the summary.
	 */
	void navigateToFinishRoutineWorkout(String observationWorkout, SummaryWorkoutRoutine summary, boolean surveyRating);
}
