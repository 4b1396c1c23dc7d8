/*
 * Contract for validating a workout routine by id and loading workout templates by template id.
 * Outcomes are reported to onFinishedListener, and further calls cancel pending requests and clear
 * cached responses.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.ArrayList;

public interface IWorkoutDetailInteractor {

	//-----------INTEFACE LISTENER -------------------//
	interface onFinishedListener {

		//--------VALIDATE ROUTINE------------//
		void onFinishedValidateWorkoutRoutine();
		void onLoadDataWorkout(ArrayList<WorkoutTemplates> dataWorkout);
		/**
		 * Receives an error message when validation or loading fails.
		 */
		void onError(String err);

	}

	void validateWorkoutRoutine(onFinishedListener listener, int idRutina);
	void getDataWorkout(onFinishedListener listener, int templateId);

	//---------------CANCEL TASK AND DELETE CACHE-------------//
	void deleteCacheGetCurrentSession();
	void cancelTaskAssignRoutine();
	void deleteCacheTaskAssignRoutine();
}
