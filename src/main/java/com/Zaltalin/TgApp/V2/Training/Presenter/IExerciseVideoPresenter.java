/*
 * Contract for the exercise video presenter: it is resumed with the exercises of one routine part,
 * the session and an origin, and handles clicks, tabs, playback checks and QR actions.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;

import java.util.ArrayList;

public interface IExerciseVideoPresenter {

    void onResume(ArrayList<ExercisePhase> exercisesRoutineByParts, Session currentSession, int origin);

    /**
     * The flag tells whether stopping came from a back press.
     */
    void onStop(boolean onBackPressed);

    void onDestroy();

    void onClickListener(int id, int position);

    void chechPlayback(MediaPlayer mp, boolean finalExecutionTimer, int counterTimerEndingAnExecution);

    void checkLastExerciseRoutine();

    void loadGeneralConfigurationContainerType2();

    void updateViewInformationExercise(ExercisePhase itemExercisePhase, int position);

    void setCalculeTraining(int idTypeWorkout, int idPartWorkout);

    void onTabChanged(int idTabSelected);

    void actionQRCode();
}
