/*
 * Declares the exercise filter screen. Each selectable category (exercises, activity, warm up,
 * main, calm down, cardio, strength, flexibility, sport) has a check style, an uncheck style and a
 * checked call taking its boolean state. Two number pickers cover muscle groups and machines. The
 * chosen filters leave as an ExercisesFilter together with the routine Session.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IFilterExercises {

	void setFont ();
	void listener();
	void hideComponents(boolean statusCheck);

	//Select Exercises
	void styleCheckExercise();
	void styleUncheckExercise();
	void checkedExercise(boolean statusCheck);

	//Select Activity
	void styleCheckActivity();
	void styleUncheckActivity();
	void checkedActivity(boolean statusCheck);

	//Select Warm up
	void styleCheckWarmUp();
	void styleUncheckWarmUp();
	void checkedWarmUp(boolean statusCheck);

	//Select Main
	void styleCheckMain();
	void styleUncheckMain();
	void checkedMain(boolean statusCheck);

	//Select calm down
	void styleCheckCalmDown();
	void styleUncheckCalmDown();
	void checkedCalmDown(boolean statusCheck);

	//Select Cardio
	void styleCheckCardio();
	void styleUncheckCardio();
	void checkedCardio(boolean statusCheck);

	//Select Strength
	void styleCheckStrength();
	void styleUncheckStrength();
	void checkedStrength(boolean statusCheck);

	//Select Flexibility
	void styleCheckFlexibility();
	void styleUncheckFlexibility();
	void checkedFlexibility(boolean statusCheck);

	//Select Sport
	void styleCheckSport();
	void styleUncheckSport();
	void checkedSport(boolean statusCheck);

	//Initialize Configuration
	void initConfiguration();
	void setToolbar();

	//NumberPicker
	void loadNumberPickerMuscleGroup();
	void loadNumberPickerMachines();
	void customNumberPicker();
	void loadDataNumberPicker();

	//navigation
	void navigateToListExercises(ExercisesFilter validationData, Session sessionRoutine);

	/**
	 * Both background setters take a container and its label, so a row's layout and text change
	 * together.
	 */
	void setBackgroundWhite (RelativeLayout relativeLayout, TextView textView);
	void setBackgroundGray (RelativeLayout relativeLayout, TextView textView);

}
