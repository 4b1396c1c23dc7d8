/*
 * Contract for fetching workout objectives from a web service, turning a JSON response into
 * workout data and saving lists of workout templates. getWorkoutWS reports to onFinishedListener
 * through its success callback or its error callback.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;

import java.util.List;

import org.json.JSONObject;

public interface IWorkoutInteractor {

	//-----------INTEFACE LISTENER -------------------//
	interface onFinishedListener {

		//--------GET WORKOUT------------//
		void onSuccessGetWorkoutWS(List<ObjetivesWorkout> itemsResponseWSAE);
		void onErrorGetWorkoutWS();

	}

	public void processDataWorkout(JSONObject response);
	public void savedListWorkoutTemplates(List<WorkoutTemplates> itemsWorkoutListChild);
	public void getWorkoutWS(onFinishedListener listener);
	public void cancelTaskGetSheduleAADD();
}
