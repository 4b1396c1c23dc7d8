/*
 * Presenter contract for a sports screen: lifecycle, clicks, opening the exercise, duration and
 * hour dialogs by container id, receiving picked hour, minute and second positions with the picker
 * id, and exercise list results.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;

import java.util.ArrayList;

public interface ISportsPresenter {

    void onResume();

    void onDestroy();

    void navigateToDialogExercises(int idContainer);

    void onClickListener(int id);

    void navigateToDialogDuration(int idContainer);

    void navigateToDialogHours(int idContainer);

    void setHour(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds, int idPickerSelect);

    void onOkButtonClickDialogListSports(int positionSelectPicker, ArrayList<Exercise> itemsExercises);

    void onCancellButtonClickDialogListSport();

    void recoverAllDataExercises();
}
