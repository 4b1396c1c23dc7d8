/*
 * Contract implemented by FilterExercisesPresenterImpl: lifecycle hooks, the show click with
 * filter and session, and clearing the cached center exercises.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IFilterExercisesPresenter {

    void onResume();

    void onDestroy();

    void onClickListener(int idResource, ExercisesFilter itemFilterExercises, Session itemSession);

    void deleteCacheGetExercisesCenter();
}
