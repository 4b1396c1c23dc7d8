/*
 * Contract holding one member's routine-generation preferences: goal, training days and hours,
 * fitness areas, preferred cardio and chosen activities. Option tables for goals, staff, cardio
 * and activity groups, plus the group-to-activity and staff-to-activity id maps, supply the
 * choices. Preferences are loaded, and generation requested, through callbacks that report success
 * or error.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.Training.Data.Member;

import java.util.Set;

public interface ISetupGenerationInteractor {

    interface ILoadPreferencesCallback {
        void onLoadSuccess();

        void onLoadError();
    }

    interface IAskGenerationCallback {
        void onAskGenerationSuccess();

        void onAskGenerationError();
    }

    void initialize(@NonNull Member selectedMember);

    Member getSelectedMember();

    // Getters.

    int getSelectedGoal();

    SparseArray<String> getGoalOptions();

    SparseArray<String> getStaffs();

    SparseArray<String> getCardioGroups();

    SparseArray<String> getActivityGroups();

    SparseArray<String> getAvailableActivities();

    SparseArray<Set<Integer>> getGroupToActivitiesMap();

    SparseArray<Set<Integer>> getStaffToActivitiesMap();

    Set<Integer> getTrainingDays();

    /**
     * Each bound of the training window is exposed both as separate hour and minute parts and as a
     * single string.
     */
    int getTrainingHoursFromH();

    int getTrainingHoursFromM();

    String getTrainingHoursFrom();

    int getTrainingHoursToH();

    int getTrainingHoursToM();

    String getTrainingHoursTo();

    boolean getLowerBodyFitness();

    boolean getUpperBodyFitness();

    boolean getTrunkFitness();

    String getFitnessExercises();

    int getPreferredCardioId();

    boolean getPreferredCardio();

    boolean getDoFitness();

    String getSelectedActivities();

    boolean getDoActivities();

    // Setters.

    void setGoal(int selectedGoalId);

    void setTrainingDays(Set<Integer> selectedTrainingDaysId);

    void setTrainingHourTo(int hour, int minute);

    void setTrainingHourFrom(int hour, int minute);

    /**
     * A single call sets all three fitness areas, which the upper, lower and trunk getters read
     * back individually.
     */
    void setDoFitness(boolean isUpperBodyFitness, boolean isLowerBodyFitness, boolean isTrunkFitness);

    void setPreferredCardio(int preferredCardioId);

    /**
     * This takes a nullable set of activity ids, while getSelectedActivities returns a String.
     */
    void setDoActivities(@Nullable Set<Integer> activities);

    void loadPreferences(ILoadPreferencesCallback iLoadPreferencesCallback);

    void askRoutineGeneration(IAskGenerationCallback iAskGenerationCallback);

    void destroy();
}
