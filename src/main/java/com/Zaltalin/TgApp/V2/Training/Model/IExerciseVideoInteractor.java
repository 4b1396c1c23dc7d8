/*
 * Declares the interactor behind exercise video playback and the run through a routine: it exposes
 * the exercise phase, session and series count, drives chrono, rest and circuit steps against an
 * Android MediaPlayer, and loads statistics and finishes routines through JSON. Most step methods
 * take an onFinishedListener, whose callbacks push chrono values, rest data, circuit laps,
 * progress and titles back to the screen. The statistics and finish operations each come with a
 * process method that takes the JSON reply, a cancelTask method and a deleteCache method.
 */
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

public interface IExerciseVideoInteractor {

    ExercisePhase getExercisePhase();

    Session getSession();

    int getSeries();

    void viewBackground(boolean onBackPressed);

    void getInformationExercise(onFinishedListener listener, ExercisePhase exercise, int position);

    /**
     * The MediaPlayer is passed in here, and the listener's onRepeatVideoExercise hands a
     * MediaPlayer back the other way.
     */
    void processChronoRepetitions(onFinishedListener listener, MediaPlayer mp);

    void processIdExercise5And7(onFinishedListener listener, MediaPlayer mp, boolean isExecutionTimer);

    /**
     * For timed types, finalExecutionTimer and isExecutionTimer together decide whether the series
     * counts down or the video replays.
     */
    void processChronoSeries(onFinishedListener listener, MediaPlayer mp, int idTypeWorkout, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer);

    void processTypeChrono(onFinishedListener listener);

    void processGroupMuscle(onFinishedListener listener, ExercisePhase exercise);

    /**
     * checkPlayback takes the same two timer flags and the ending counter as processChronoSeries,
     * but without the workout type id.
     */
    void checkPlayback(onFinishedListener listener, MediaPlayer mp, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer);

    void getStatistics(onFinishedListener listener);

    /**
     * Takes the raw JSONArray reply, whereas getStatistics takes the listener, and
     * onSuccessGetStatisticsHistory carries a StadisticsSeries list with the workout type id.
     */
    void processStatisticsHistory(JSONArray jsRoutineHistory);

    void cancelTaskGetStatisticsHistory();

    void deleteCacheGetStatisticsHistory();

    /**
     * finishRoutine takes the listener, processFinishRoutine takes the JSONObject reply, and
     * jsArrayFinishRoutine builds a JSONArray from one ExercisePhase; a cancel method and a
     * cache-delete method follow for the same operation.
     */
    void finishRoutine(onFinishedListener listener, boolean mustValidateCurrentSession, int positionSelectedExercise);

    void processFinishRoutine(JSONObject jsExercises);

    void cancelTaskFinishRoutine();

    void deleteCacheFinishRoutine();

    void deleteCacheCurrentSession();

    void processRestTime(onFinishedListener listener);

    void processRestTimeOfTheCircuit(onFinishedListener listener);

    /**
     * Takes the same player, timer flags and counter as checkPlayback.
     */
    void processRestOfExercises(onFinishedListener listener, MediaPlayer mp, boolean finalExecutionTimer, int counterTimerEndingAnExecution, boolean isExecutionTimer);

    JSONArray jsArrayFinishRoutine(ExercisePhase exercise);

    boolean checkEditExercise();

    int checkOrigin();

    boolean checkValidatedExercise();

    void setCalculeTraining(onFinishedListener listener, int idTypeWorkout, int idPartWorkout);

    /**
     * Maps a part of the workout to the position of its first exercise.
     */
    int getFirstPhasePosition(int idPartWorkout);

    boolean checkLastExerciseRoutine();

    boolean isRest(ExercisePhase exercisePhase);

    void updateRoutine(JSONObject response);

    /**
     * Returns a raw ArrayList, so its elements come back untyped and must be cast, whereas
     * getExcercisesRoutine takes the typed ArrayList<ExercisePhase> form.
     */
    ArrayList itemsExercisesRoutineByParts();

    void getExcercisesRoutine(onFinishedListener listener, ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session session, int origin);

    /**
     * Takes one boolean per phase: main, warm-up and calm.
     */
    void restoreLapCircuitInRoutine(boolean circuitMainPhase, boolean circuitWarmUpPhase, boolean circuitCalmPhase);

    boolean checkInTheFollowingExerciseHasACircuit();

    String calculateTitleNextExercise() ;

    String calculateTitleOfTheFirstExerciseOfTheCircuit(int position) ;

    /**
     * Serializes a list of ExercisePhase into one String; IExercisesRoutineInteractor declares a
     * method of the same name over ISecctionListView rows.
     */
    String convertArrayListExecisesRoutineToString(ArrayList<ExercisePhase> itemExercisesRoutinePart);

    interface onFinishedListener {
        void updateDataChrono(int series, String repetitions);

        void onSuccessUpdateInformationExercise(ExercisePhase exercise, boolean stateBackground);

        void onResetChronoExecution();

        void onSuccessGroupMuscleInformation(int imgGroupMuscle, String groupMuscle, String muscle);

        void onSuccessProcessChronoSeriesPerDuration(int series, String duration);

        void onSuccessProcessChronoSeriesPerRepetitions(int serie, String repetitions);

        void onSuccessProcessChronoDuration(String duration);

        void onSuccessGetStatisticsHistory(List<StadisticsSeries> stadisticsSeriesList, int idTypeWorkout);

        void onSuccessUpdateChronoSeriesPerDuration(int duration, int series);

        void onUpdateDataChronoSeriesPerDuration(int duration, int series);

        void onSuccessUpdateCircuitLaps(int laps);

        void onUpdateGraphProgressExercisesValidated(ArrayList<ExercisePhase> itemsRoutineExercisesProcessed, int positionExerciseSelected);

        void onSuccessProcessExercisesRoutine(ArrayList<ExercisePhase> exercisesRoutine, Session session);

        void onError(String message, String code);

        void onChangeExercise();

        /**
         * Carries everything a rest view is built from: an image url, the workout type id, the
         * exercise, its CircuitsLaps entry, and the series and repetition counts.
         */
        void onLoadRest(String urlImgExercises, int idTypeWorkout, ExercisePhase exercise, CircuitsLaps itemCircuitsLaps, int series, int repetitions);

        void onRepeatVideoExercise(MediaPlayer mp);

        void onResumeTrainingType5And7();

        void onResumeTrainingType6();

        void onSuccessFinishExercise();

        void onFinishRoutine();

        void onBackToTheBeginningOfTheRoutine(int position);

        void ontUpdateTitleExerciseHeader(String title);
    }


}
