/*
 * Contract for the exercise list presenter: loads exercises for a filter and session, and handles
 * clicks that carry the same session and filter.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisesFilter;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IListExercisesPresenter {

    void onResume();

    void onDestroy();

    void getExercisesFilter(ExercisesFilter itemFilterExercises, Session itemSession);

    void onClickListener(int idResource, Session itemSession, ExercisesFilter itemFilterExercises);

}
