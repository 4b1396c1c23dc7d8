/*
 * Declares one call that drops cached center exercise data.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

public interface IFilterExercisesInteractor {
    void deleteCacheGetCenterExercise();
}
