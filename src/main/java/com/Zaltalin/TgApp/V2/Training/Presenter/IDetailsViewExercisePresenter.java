/*
 * Contract for the exercise details presenter, set up from an exercise and the current session.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

public interface IDetailsViewExercisePresenter {

    void onDestroy();

    void onCreate(ExercisePhase exercisePhase, Session currentSession);
}
