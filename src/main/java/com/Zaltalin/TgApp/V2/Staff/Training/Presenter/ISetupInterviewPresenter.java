/*
 * Interview step presenter calls for one member: lifecycle, back, deselecting the member, changing
 * the exercise frequency and moving on.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Presenter;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

public interface ISetupInterviewPresenter {
	void onCreate(@NonNull Member selectedMember);
	void onDestroy();

	void onBackClick();
	void onDeselectMemberClick();
	void onExerciseFrequencyChanged(int selectedFrequency);
	void onNextClick();
}
