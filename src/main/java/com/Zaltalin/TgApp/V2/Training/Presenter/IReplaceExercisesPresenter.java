/*
 * Contract for the replace exercises presenter, resumed with an exercise phase and given clicks
 * carrying that exercise and its session.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IReplaceExercisesPresenter {

    void onResume(ExercisePhase itemExercisePhase);

    void onDestroy();

    void onClickListener(int idResource, ExercisePhase itemExercisePhase, Session itemSession);
}
