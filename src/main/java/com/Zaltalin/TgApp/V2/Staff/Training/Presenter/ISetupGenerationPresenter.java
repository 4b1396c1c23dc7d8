/*
 * Setup generation presenter calls for one member: training days and hour range, goal, generate,
 * and three optional sections (fitness, activities, preferred cardio), each with a toggle and a
 * matching result call.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Set;

public interface ISetupGenerationPresenter {
	void onCreate(@NonNull Member selectedMember);
	void onDestroy();

	void onBackClick();
	void onDeselectMemberClick();
	void onTrainingDaysChanged(Set<Integer> trainingDaysIds);
	void onTrainingHourFromClick();
	void onTrainingHourToClick();
	/**
	 * The hour and minute picked for the start of the range; onSelectedTrainingHourTo does the
	 * same for its end.
	 */
	void onSelectedTrainingHourFrom(int selectedHour, int selectedMinute);
	void onSelectedTrainingHourTo(int selectedHour, int selectedMinute);
	void onGoalClick(int clickedGoalId);
	void onGenerateClick();

	void onDoFitnessChanged(boolean isChecked);
	void onSelectedFitnessExercises(boolean selectedUpperBody, boolean selectedLowerBody, boolean selectedTrunk);

	void onDoActivitiesChanged(boolean isChecked);
	void onSelectedActivities(Set<Integer> selectedIds);

	void onPreferredCardioChanged(boolean isChecked);
	void onSelectedPreferredCardio(int cardioOptionId);
}
