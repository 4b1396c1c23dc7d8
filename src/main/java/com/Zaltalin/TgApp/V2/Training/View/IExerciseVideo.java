/*
 * Declares the exercise playback screen for a routine, which combines a video player, several
 * chronometers, floating action buttons, statistics and muscle-group panels. A tab host's pager
 * holds the routine's ExercisePhase list with its Session. Playback is controlled through play,
 * pause and stop. Timers go through process, update and reset calls and
 * checkFinalExerciseExecution. Navigation leads to finishing the routine, editing series, showing
 * details or a QR screen, and each of these takes the data it needs.
 */
package com.Zaltalin.TgApp.V2.Training.View;

import android.media.MediaPlayer;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.getbase.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public interface IExerciseVideo {

    void setFont();
    void setToolbar();
    void setTextColor(TextView textView);
    void freeVideoViewResources();
    void receiveData();
    void listener();
    void setTitleExerciseHeader(String title);
    void resetCounterTimerEndingAnExecution();
    void showContainerType1(boolean visible);
    void showContainerType2(boolean visible);
    void showContainerStadistics(boolean visible);
    void showContainerNoDataStadistics(boolean visible);
    void showContainerNoDataGroupMuscle(boolean visible);
    void showContainerGroupMuscle(boolean visible);
    void showImgExercise(boolean visible);
    void showFloatingButton();
    void hideFloatingButton();
    void hideProgressDialog();
    void showProgressDialog();

    void pauseVideo();
    void playVideo();
    void stopVideo();
    /**
     * Passing true as stateBackground also clears the stored playback time; the no-argument
     * overload leaves that choice to the implementation.
     */
    void stopVideo(boolean stateBackground);
    void hideImgArrow();
    void showImgArrow();
    void hideProgressBar();
    void showProgressBar();
    void setCalculeTraining (int idTypeWorkout, int idPartWorkout);

    //Chrono Recovery Time
    void customColorChrono();
    /**
     * updateDataChronoSeriesPerDuration and onUpdateDataChronoSeriesPerDuration share the same
     * duration and series int pair.
     */
    void updateDataChronoSeriesPerDuration(int duration, int series);
    void onUpdateDataChronoSeriesPerDuration(int duration, int series);
    void onLoadRest(int series, int repetitions);
    /**
     * laps counts the laps left, whereas IDetailExercise passes the laps already done.
     */
    void updateCircuitLaps(int laps);
    void setButtonEnableactionValidateExercise (boolean value);
    /**
     * Receives an android.media.MediaPlayer, giving the implementation the player itself rather
     * than only a view.
     */
    void autoPlay(MediaPlayer mediaPlayer);
    /**
     * One of only two boolean-returning members here, alongside showIconQR.
     */
    boolean isExecutionTimer ();
    void processChronoDuration(String duration);
    void processChronoSeriesPerDuration(int series, String duration);
    void processChronoSeriesPerRepetitions(int series, String repetitions);
    void updateView();
    /**
     * Takes a finished flag and a counter; the counter pairs by name with
     * resetCounterTimerEndingAnExecution.
     */
    void checkFinalExerciseExecution(boolean finalExecutionTimer, int counterTimerEndingAnExecution);
    /**
     * Separate resets exist as resetExecutionChrono, resetChronoExecution, resetChronoDuration and
     * restChrono, so callers must pick the one for the timer they mean.
     */
    void resetExecutionChrono();
    void resetChronoExecution();
    void resetChronoDuration();
    void restChrono();

    //Actions button
    void showFloatingButtonMoreDetails();
    void hideFloatingButtonMoreDetails();
    void showFloatingButtonValidateSession();
    void hideFloatingButtonValidateSession();
    void showFlotaingButtonFinishSession ();
    void hideFloatingButtonFinishSession();
    void closeFloatingButton ();

    //Navegation
    void navigateToFinishRoutineActivity (String itemsExercisesRoutineByParts);
    void navigateToEditSeriesExercise (ExercisePhase exercisePhase, Session session);
    void navigateToShowDetails (ExercisePhase exercisePhase, Session session);
    void navigateToQRActivity();

    //Tab host
    void initTabHost();
    void setupTabHost ();
    /**
     * The same ExercisePhase list type and Session reappear in
     * updateGraphProgressExercisesValidated with a selected position, and in the navigation
     * methods as a single phase.
     */
    void setupViewPager (ArrayList<ExercisePhase> exercises, Session session);
    void customStyleTabHost ();
    void setCustomColorPressed ();
    /**
     * idTypeWorkout selects which series statistics are plotted.
     */
    void loadGraphStatistics (List<StadisticsSeries> stadisticsSeries, int idTypeWorkout);
    /**
     * Takes the same arguments as loadGraphStatistics, so both statistics views can be fed from
     * one list.
     */
    void loadListViewStatistics (List<StadisticsSeries> stadisticsSeries, int idTypeWorkout);
    void loadDataGroupMuscle (int imgGroupMuscle, String groupMuscle, String muscle);
    /**
     * Takes the FloatingActionButton from the com.getbase library, not the Android design one;
     * IExercisesRoutine declares the same method.
     */
    void setBackgroundStateActionButton(FloatingActionButton fab);
    boolean showIconQR();
    void showButtonPause(boolean visible);
    void showButtonPlay (boolean visible);
    /**
     * Repetitions arrive as a String with an int series count, matching
     * processChronoSeriesPerRepetitions.
     */
    void updateDateChrono(int series, String repetitions);
    void loadImgExercise(String urlImg, int idTypeWorkout);
    void onChangeExercise();
    void onChangeNextExercise();
    void setBackPressed(boolean value);
    void onFinishRoutine();
    void onBackToTheBeginningOfTheRoutine(int position);
    /**
     * positionExerciseSelected refers to an entry of exercises, the same list type the pager
     * receives.
     */
    void updateGraphProgressExercisesValidated(ArrayList<ExercisePhase> exercises, int positionExerciseSelected);
    void onError(String error);
    /**
     * Only the video address is passed here; showVideoExercise toggles the video's visibility
     * separately.
     */
    void loadUrlVideo(String urlVideo);
    void showVideoExercise(boolean visible);

    //Load chorno duration and execution in restoration
    void showChronoDuration(boolean visible);
    void showChronoExecutionSeriesPerDuration(boolean visible);

}
