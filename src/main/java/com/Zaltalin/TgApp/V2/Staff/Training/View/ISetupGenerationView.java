/*
 * Declares the screen that SetupGenerationPresenterImpl drives for a member's routine-generation
 * preferences. The presenter shows loading, sets the member, and then repaints every preference at
 * once through setContent after each change. It also opens the cardio, fitness, activity and hour
 * pickers with the current values.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.View;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Set;

/**
 * interfaz de la vista
 * realizar las acciones propias de cada caso, con los datos recibidos
 */


public interface ISetupGenerationView {

    void showLoading();

    void hideLoading();

    boolean isLoading();

    void setSelectedMember(@NonNull Member member);

    /**
     * cardioName is looked up in the cardio groups by the preferred cardio id, and selectedGoal
     * comes from the interactor, which the presenter sets to -1 when the same goal is clicked
     * twice.
     */
    void setContent(
            SparseArray<String> goals,
            int selectedGoal,
            Set<Integer> trainingDays,
            String trainingHoursFrom,
            String trainingHoursTo,
            boolean preferredCardio,
            String cardioName,
            boolean doFitness,
            String fitnessExercises,
            boolean doActivities,
            String selectedActivities);

    void askPreferredCardio(SparseArray<String> cardioGroups);

    void askTrainingFromHourDialog(int h, int m);

    void askTrainingToHourDialog(int h, int m);

    void askActivities(
            SparseArray<String> availableActivityNames,
            SparseArray<Set<Integer>> groupToActivitiesMap,
            SparseArray<Set<Integer>> staffToActivitiesMap,
            SparseArray<String> staffGroupNamesById,
            SparseArray<String> staffNamesById);

    void askFitnessExercises(boolean uBodySelected, boolean lBodySelected, boolean trunkSelected);

    void navigateToSuccess();

    void navigateToFinish();

    void navigateToRestart();

    void showAskGenerationErrorMsg();

    void showLoadPreferencesErrorMsg();
}
