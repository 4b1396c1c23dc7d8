/*
 * Presenter contract: resume with an exercise phase, release on destroy, and fetch room info by
 * position.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;

public interface IShowDetailsPresenter
{
    void onResume (ExercisePhase itemExercisePhase);
    void onDestroy ();
    void getInfoRoom (int position);
}
