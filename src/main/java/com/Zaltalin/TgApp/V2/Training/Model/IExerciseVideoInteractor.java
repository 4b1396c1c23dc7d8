package com.Zaltalin.TgApp.V2.Training.Model;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Contract for the exercise video and timer screen. Many calls take a MediaPlayer and report
 * progress through onFinishedListener.
 */
public interface IExerciseVideoInteractor {

    ExercisePhase getExercisePhase();

    Session getSession();

    int getSeries();

    void viewBackground(boolean isResume);

    void getInformationExercise(onFinishedListener listener, ExercisePhase exercise, int topTrainingSection);

    void processChronoRepetitions(onFinishedListener listener, MediaPlayer mp);

    /**
     * The numbers 5 and 7 are part of the name and are used as they stand.
     */
    void processIdExercise5And7(onFinishedListener listener, MediaPlayer mp, boolean exerciseFinish);

    /**
     * calculeSerie and isResume choose between computing a new series and resuming one already in
     * progress.
     */
    void processChronoSeries(onFinishedListener listener, MediaPlayer mp, int series, boolean calculeSerie, int topTrainingSection, boolean isResume);

    void processTypeChrono(onFinishedListener listener);

    void processGroupMuscle(onFinishedListener listener, ExercisePhase exercise);

    void checkPlayback(onFinishedListener listener, MediaPlayer mp, boolean isPlayback, int series, boolean isRoutine);

    void getStatistics(onFinishedListener listener);

    /**
     * Handles a history array already fetched. getStatistics is the call that starts the fetch.
     */
    void processStatisticsHistory(JSONArray jsRoutineHistory);

    /**
     * Tasks that hit the network come with a cancel method and a cache delete method. These are
     * separate calls, and neither implies the other.
     */
    void cancelTaskGetStatisticsHistory();

    void deleteCacheGetStatisticsHistory();

    void finishRoutine(onFinishedListener listener, boolean isRoutine, int part);

    /**
     * Takes the finishRoutine response object. finishRoutine is the call that starts the request.
     */
    void processFinishRoutine(JSONObject jsExercises);

    void cancelTaskFinishRoutine();

    void deleteCacheFinishRoutine();

    void deleteCacheCurrentSession();

    void processRestTime(onFinishedListener listener);

    void processRestTimeOfTheCircuit(onFinishedListener listener);

    void processRestOfExercises(onFinishedListener listener, MediaPlayer mp, boolean calculeSerie, int part, boolean isResume);

    JSONArray jsArrayFinishRoutine(ExercisePhase exercise);

    boolean checkEditExercise();

    int checkOrigin();

    boolean checkValidatedExercise();

    void setCalculeTraining(onFinishedListener listener, int circuitLaps, int topTrainingSection);

    /**
     * Maps a list position to the position of the first exercise of its phase.
     */
    int getFirstPhasePosition(int position);

    boolean checkLastExerciseRoutine();

    boolean isRest(ExercisePhase rest);

    void updateRoutine(JSONObject session);

    ArrayList itemsExercisesRoutineByParts();

    void getExcercisesRoutine(onFinishedListener listener, ArrayList<ExercisePhase> intertmedioFinal, Session session, int origin);

    /**
     * The three flags say whether to restore the circuit lap and whether the current circuit and
     * the routine are finished.
     */
    void restoreLapCircuitInRoutine(boolean restoreCircuitLap, boolean isCurrentCircuitFinish, boolean isRoutineFinish);

    boolean checkInTheFollowingExerciseHasACircuit();

    String calculateTitleNextExercise() ;

    String calculateTitleOfTheFirstExerciseOfTheCircuit(int position) ;

    String convertArrayListExecisesRoutineToString(ArrayList<ExercisePhase> itemExercisesRoutinePart);

    /**
     * Progress, rest and finish events from the video screen. Times are passed as preformatted
     * strings, except in the duration updates, which pass ints.
     */
    interface onFinishedListener {
        void updateDataChrono(int laps, String time);

        void onSuccessUpdateInformationExercise(ExercisePhase exercise, boolean calculeExercisePart);

        void onResetChronoExecution();

        void onSuccessGroupMuscleInformation(int illustration, String name, String calories);

        void onSuccessProcessChronoSeriesPerDuration(int finishLaps, String finishDuration);

        void onSuccessProcessChronoSeriesPerRepetitions(int serie, String repetitions);

        void onSuccessProcessChronoDuration(String finishDuration);

        void onSuccessGetStatisticsHistory(List<StadisticsSeries> stadisticsSeriesList, int value);

        void onSuccessUpdateChronoSeriesPerDuration(int laps, int duration);

        void onUpdateDataChronoSeriesPerDuration(int position, int duration);

        void onSuccessUpdateCircuitLaps(int laps);

        void onUpdateGraphProgressExercisesValidated(ArrayList<ExercisePhase> exercisesRoutineCircuit, int exerciseOrder);

        void onSuccessProcessExercisesRoutine(ArrayList<ExercisePhase> exercisesRoutine, Session session);

        void onError(String title, String body);

        void onChangeExercise();

        /**
         * TIME_DELAY_PROGRESS_REST_TIME is a parameter, so the caller supplies the rest progress
         * delay.
         */
        void onLoadRest(String time, int size, ExercisePhase exercise, CircuitsLaps adapter, int TIME_DELAY_PROGRESS_REST_TIME, int breakOfTheCircuit);

        void onRepeatVideoExercise(MediaPlayer mp);

        void onResumeTrainingType5And7();

        void onResumeTrainingType6();

        void onSuccessFinishExercise();

        void onFinishRoutine();

        void onBackToTheBeginningOfTheRoutine(int size);

        void ontUpdateTitleExerciseHeader(String title);
    }


}
