/*
 * View contract for adding a sport session. The view receives the Exercise list, shows it in a
 * picker dialog, collects a time and a duration, and builds a ParametersAddActivityAndSport from
 * them.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.List;

public interface ISports {

    void finishView();

    void setToolbar();

    void setFont();

    void listener();

    void setButtonEnableAddExercise(boolean enable);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * Unlike the run variant, this one takes the sport as an id and takes no distance.
     */
    ParametersAddActivityAndSport createParametersAddActivityAndSport(int idSport, String time, String duration);

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();

    void showToastNoData();

    void onError(String msg);

    void setDataExercise(List<Exercise> entity);

    void setHour(int hour, int minute, int second);

    void setDuration(int hour, int minute, int second);

    void createToDialogHours(int timeId);

    void recoverAllDataExercises();

    void createToDialogListSport(List<Exercise> sports);

    void showProgressBar();

    void hideProgressBar();
}
