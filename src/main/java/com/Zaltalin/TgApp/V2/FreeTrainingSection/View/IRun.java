/*
 * View contract for logging a run by time, duration and distance. It has pickers that hand back
 * hour, minute and second values, a progress dialog, and an add button that can be enabled or
 * disabled.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

public interface IRun {

    void finishView();

    void setToolbar();

    void setFont();

    void listener();

    void setButtonEnableAddExercise(boolean enable);

    void showProgressDialog();

    void hideProgressDialog();

    /**
     * The time and duration strings are passed on exactly as given, in this order.
     */
    ParametersAddActivityAndSport createParametersAddActivityAndSport(String time, String duration, String distance);

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();

    void setDataRunView(String unit);

    /**
     * Takes the same hour, minute, second order as setDuration.
     */
    void setHour(int hour, int minute, int second);

    void setDuration(int hour, int minute, int second);

    void onError(String msg);

    void createDialogFragmentHours(int timeId);

    void createDialogFragmentDuration(int timeId);
}
