/*
 * Presents the exercise video training screen, sitting between the view and the interactor. The
 * presenter builds the interactor with itself as the listener and forwards view events (lifecycle,
 * taps, tab changes, playback checks) to it. The interactor's results come back through the
 * onSuccess/onLoad/onError callbacks, which drive the view. Both collaborators are held in fields
 * that onDestroy sets to null, so every method checks for null first and does nothing once the
 * screen has been torn down.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.media.MediaPlayer;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.CircuitsLaps;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.Zaltalin.TgApp.V2.Training.Model.ExerciseVideoInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IExerciseVideoInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IExerciseVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both the presenter contract used by the view and the interactor's finished-listener
 * contract, so a single object receives both sides of the exchange.
 */
public class ExerciseVideoPresenterImpl implements IExerciseVideoPresenter, IExerciseVideoInteractor.onFinishedListener {
    /**
     * Set to null in onDestroy; from then on, every callback that reaches the view becomes a
     * no-op.
     */
    private IExerciseVideo iExerciseVideo;
    /**
     * Also set to null in onDestroy, after its background tasks are cancelled.
     */
    private IExerciseVideoInteractor iExerciseVideoInteractor;

    public ExerciseVideoPresenterImpl(IExerciseVideo iExerciseVideo) {
        this.iExerciseVideo = iExerciseVideo;
        // The interactor receives this presenter as its listener here, and many calls below also
        // pass this explicitly as the callback target.
        this.iExerciseVideoInteractor = new ExerciseVideoInteractorImpl(this);
    }

    @Override
    public void onStop(boolean onBackPressed) {
        // The back-press flag is passed through so the interactor can tell a back navigation apart
        // from the screen just going to the background.
        if (iExerciseVideoInteractor != null)
            iExerciseVideoInteractor.viewBackground(onBackPressed);
    }

    @Override
    public void onResume(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session itemSession, int origin) {
        if (iExerciseVideoInteractor != null)
            iExerciseVideoInteractor.getExcercisesRoutine(this, itemsExercisesRoutineByParts, itemSession, origin);
    }

    @Override
    public void onDestroy() {
        // Video resources are released before the reference is dropped, because afterwards nothing
        // in this class can reach the view to release them.
        if (iExerciseVideo != null) {
            iExerciseVideo.freeVideoViewResources();
            iExerciseVideo = null;
        }
        // Both pending tasks (statistics history and finish routine) are cancelled before the
        // reference is dropped; any callback that still arrives finds a null view and is ignored.
        if (iExerciseVideoInteractor != null) {
            iExerciseVideoInteractor.cancelTaskGetStatisticsHistory();
            iExerciseVideoInteractor.cancelTaskFinishRoutine();
            iExerciseVideoInteractor = null;
        }
    }

    @Override
    public void updateViewInformationExercise(ExercisePhase exercisePhase, int position) {
        if (iExerciseVideoInteractor != null)
            iExerciseVideoInteractor.getInformationExercise(this, exercisePhase, position);
    }

    @Override
    public void chechPlayback(MediaPlayer mediaPlayer, boolean finalExecutionTimer, int counterTimerEndingAnExecution) {
        // Both collaborators are required because the check combines the view's execution-timer
        // state with the player and timer values supplied by the caller.
        if (iExerciseVideo != null && iExerciseVideoInteractor != null) {
            boolean executionTimer = iExerciseVideo.isExecutionTimer();
            iExerciseVideoInteractor.checkPlayback(this, mediaPlayer, finalExecutionTimer, counterTimerEndingAnExecution, executionTimer);

        }
    }

    @Override
    public void onClickListener(int id, int positionSelectedExercise) {
        // Exactly one of the three floating actions is handled per click; any other id is ignored.
        if (id == R.id.actionButton_showDetailsRoutine) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_EntrenoDetalle_VerDetalle", null);
            if (iExerciseVideo != null) {
                iExerciseVideo.closeFloatingButton();
                if (iExerciseVideoInteractor != null)
                    iExerciseVideo.navigateToShowDetails(iExerciseVideoInteractor.getExercisePhase(), iExerciseVideoInteractor.getSession());
            }
        } else if (id == R.id.actionButton_finishRoutine) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_EntrenoDetalle_ValidarEjer", null);
            if (iExerciseVideo != null) {
                // The validate button is disabled and a progress dialog is shown while the
                // interactor finishes the exercise. onSuccessFinishExercise or onError re-enables
                // the button and hides the dialog, so the button cannot be pressed twice in the
                // meantime.
                iExerciseVideo.setButtonEnableactionValidateExercise(false);
                iExerciseVideo.showProgressDialog();
                // Both chronometer displays are hidden while the validation runs.
                iExerciseVideo.showChronoExecutionSeriesPerDuration(false);
                iExerciseVideo.showChronoDuration(false);
            }
            if (iExerciseVideoInteractor != null)
                iExerciseVideoInteractor.finishRoutine(this,false,positionSelectedExercise);
        } else if (id == R.id.actionButton_finishSession) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_EntrenoDetalle_FinEntreno", null);
            if (iExerciseVideo != null) {
                // The back-pressed flag is set before navigating away, and the routine list is
                // converted to a string by the interactor to be handed to the finish screen.
                iExerciseVideo.setBackPressed(true);
                iExerciseVideo.closeFloatingButton();
                if (iExerciseVideoInteractor != null)
                    iExerciseVideo.navigateToFinishRoutineActivity(iExerciseVideoInteractor.convertArrayListExecisesRoutineToString(iExerciseVideoInteractor.itemsExercisesRoutineByParts()));
            }
        }

    }

    @Override
    public void onTabChanged(int position) {
        // Only tab position 1 starts work. Other positions fall through without effect.
        switch (position) {
            // TAB STADISTICS
            case 1:
                // The progress bar shown here is hidden again by onSuccessGetStatisticsHistory or
                // onError.
                if (iExerciseVideo != null)
                    iExerciseVideo.showProgressBar();
                if (iExerciseVideoInteractor != null)
                    iExerciseVideoInteractor.getStatistics(this);
                break;
        }
    }


    @Override
    public void actionQRCode() {
        if (iExerciseVideo != null)
            iExerciseVideo.navigateToQRActivity();
    }

    @Override
    public void checkLastExerciseRoutine() {
        if (iExerciseVideo != null && iExerciseVideoInteractor != null) {
            // When the interactor reports the current exercise as the last one, the routine goes
            // to the finish screen with the serialized exercise list. Otherwise the view moves to
            // the next exercise.
            if (iExerciseVideoInteractor.checkLastExerciseRoutine()) {
                iExerciseVideo.navigateToFinishRoutineActivity(iExerciseVideoInteractor.convertArrayListExecisesRoutineToString(iExerciseVideoInteractor.itemsExercisesRoutineByParts()));
            } else {
                iExerciseVideo.onChangeNextExercise();
            }
        }
    }

    @Override
    public void setCalculeTraining(int idTypeWorkout, int idPartWorkout) {
        if (iExerciseVideoInteractor != null)
            iExerciseVideoInteractor.setCalculeTraining(this, idTypeWorkout, idPartWorkout);
    }

    /**
     * Resets the view to the idle state of a newly selected exercise: video stopped and hidden,
     * every chronometer and counter reset, the exercise image shown with the play button, and the
     * header title set.
     */
    @Override
    public void onSuccessUpdateInformationExercise(ExercisePhase exercisePhase, boolean stateBackground) {
        if (iExerciseVideo != null) {
            // The background flag is forwarded to stopVideo only when it is true. Otherwise the
            // parameterless overload is used.
            if (stateBackground)
                iExerciseVideo.stopVideo(stateBackground);
            else
                iExerciseVideo.stopVideo();

            iExerciseVideo.showVideoExercise(false);

            iExerciseVideo.restChrono();
            iExerciseVideo.resetExecutionChrono();
            iExerciseVideo.resetCounterTimerEndingAnExecution();
            iExerciseVideo.resetChronoDuration();

            iExerciseVideo.showImgExercise(true);
            // exercisePhase is dereferenced here without a check, so callers must pass a non-null
            // phase.
            iExerciseVideo.loadImgExercise(exercisePhase.getUrlExercise(), exercisePhase.getIdTypeWorkout());

            iExerciseVideo.showButtonPlay(true);
            iExerciseVideo.showButtonPause(false);

            iExerciseVideo.customColorChrono();

            iExerciseVideo.setTitleExerciseHeader(exercisePhase.getExercise());
            iExerciseVideo.hideImgArrow();

            if (iExerciseVideoInteractor != null) {
                // After the view is reset, the interactor is asked to work out the chronometer
                // type and the muscle group for this exercise.
                iExerciseVideoInteractor.processTypeChrono(this);
                iExerciseVideoInteractor.processGroupMuscle(this, exercisePhase);
            }

            if (iExerciseVideoInteractor != null && iExerciseVideo != null) {
                // Any origin other than 0 hides all floating buttons. Only origin 0 shows them and
                // then decides which optional buttons appear.
                if (iExerciseVideoInteractor.checkOrigin() != 0) {
                    // OCULTA BOTONES FLOTANTES
                    iExerciseVideo.hideFloatingButton();
                } else {
                    iExerciseVideo.showFloatingButton();

                    // The more-details button is shown only for workout type ids 5, 6 or 7 and is
                    // hidden for every other id.
                    if(exercisePhase.getIdTypeWorkout() == 5 || exercisePhase.getIdTypeWorkout() == 6 || exercisePhase.getIdTypeWorkout() == 7){
                        iExerciseVideo.showFloatingButtonMoreDetails();
                    }else{
                        iExerciseVideo.hideFloatingButtonMoreDetails();
                    }


                    // Whether the interactor reports the exercise as validated decides the
                    // visibility of the validate-session button.
                    if (iExerciseVideoInteractor.checkValidatedExercise())
                        // MUESTRA BTN Finalizar entrenamiento
                        iExerciseVideo.showFloatingButtonValidateSession();
                    else
                        iExerciseVideo.hideFloatingButtonValidateSession();
                }
            }
        }
    }

    @Override
    public void onSuccessProcessExercisesRoutine(ArrayList<ExercisePhase> itemsExercisesRoutineByParts, Session itemSession) {
        if (iExerciseVideo != null)
            iExerciseVideo.setupViewPager(itemsExercisesRoutineByParts, itemSession);
    }

    @Override
    public void onRepeatVideoExercise(MediaPlayer mediaPlayer) {
        if (iExerciseVideo != null)
            iExerciseVideo.autoPlay(mediaPlayer);
    }

    @Override
    public void onBackToTheBeginningOfTheRoutine(int position) {
        if (iExerciseVideo != null)
            iExerciseVideo.onBackToTheBeginningOfTheRoutine(position);
    }

    @Override
    public void onFinishRoutine() {
        if (iExerciseVideo != null)
            iExerciseVideo.onFinishRoutine();
    }


    /**
     * Switches the view to the rest state between exercises. The header is first set to the title
     * of whatever comes after the rest, then the image with the arrow is shown in place of the
     * video.
     */
    @Override
    public void onLoadRest(String urlImgExercises, int idTypeWorkout, ExercisePhase itemExercisePhase, CircuitsLaps itemCircuitsLaps,
                           int series, int repetitions) {
        if (iExerciseVideo != null) {
            if (iExerciseVideoInteractor != null) {
                // VERIFICA CALCULO DE TITLE EXERCISE EN CIRCUITO
                if (itemExercisePhase.isCircuit()) {
                    // A circuit exercise whose part id matches none of the three phase constants
                    // leaves the header unchanged. itemCircuitsLaps is read only on the circuit
                    // path.
                    if (itemExercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_MAIN_PHASE) {
                        // NRO DE VUELTAS PENDIENTES
                        if (itemCircuitsLaps.getCircuitMainPhaseLaps() != 0)
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleOfTheFirstExerciseOfTheCircuit(iExerciseVideoInteractor.getFirstPhasePosition(itemExercisePhase.getIdPartWorkout())));
                        else
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleNextExercise());
                    } else if (itemExercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_WARM_UP_PHASE) {
                        if (itemCircuitsLaps.getCircuitWarmUpPhaseLaps() != 0)
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleOfTheFirstExerciseOfTheCircuit(iExerciseVideoInteractor.getFirstPhasePosition(itemExercisePhase.getIdPartWorkout())));
                        else
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleNextExercise());
                    } else if (itemExercisePhase.getIdPartWorkout() == CircuitsLaps.CIRCUIT_CALM_PHASE) {
                        if (itemCircuitsLaps.getCircuitCalmPhaseLaps() != 0)
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleOfTheFirstExerciseOfTheCircuit(iExerciseVideoInteractor.getFirstPhasePosition(itemExercisePhase.getIdPartWorkout())));
                        else
                            iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleNextExercise());
                    }
                } else {
                    // Exercises outside a circuit always show the next exercise's title.
                    iExerciseVideo.setTitleExerciseHeader(iExerciseVideoInteractor.calculateTitleNextExercise());
                }
            }

            // The display change runs even when the interactor is null, so only the title update
            // depends on it.
            iExerciseVideo.stopVideo();
            iExerciseVideo.showImgArrow();
            iExerciseVideo.loadImgExercise(urlImgExercises, idTypeWorkout);
            iExerciseVideo.showImgExercise(true);
            iExerciseVideo.showVideoExercise(false);
            // Series and repetitions are handed to the view's own rest handling.
            iExerciseVideo.onLoadRest(series, repetitions);
        }
    }

    @Override
    public void updateDataChrono(int series, String repetitions) {
        if (iExerciseVideo != null)
            iExerciseVideo.updateDateChrono(series, repetitions);
    }

    @Override
    public void onChangeExercise() {
        if (iExerciseVideo != null)
            iExerciseVideo.onChangeExercise();
    }

    @Override
    public void onSuccessProcessChronoDuration(String duration) {
        if (iExerciseVideo != null)
            iExerciseVideo.processChronoDuration(duration);
    }

    @Override
    public void onSuccessProcessChronoSeriesPerRepetitions(int series, String repetitions) {
        if (iExerciseVideo != null)
            iExerciseVideo.processChronoSeriesPerRepetitions(series, repetitions);
    }

    @Override
    public void onSuccessProcessChronoSeriesPerDuration(int series, String duration) {
        if (iExerciseVideo != null)
            iExerciseVideo.processChronoSeriesPerDuration(series, duration);
    }

    @Override
    public void onSuccessUpdateChronoSeriesPerDuration(int duration, int series) {
        if (iExerciseVideo != null)
            iExerciseVideo.updateDataChronoSeriesPerDuration(duration, series);
    }

    @Override
    public void onSuccessGroupMuscleInformation(int imgGroupMuscle, String groupMuscle, String muscle) {
        if (iExerciseVideo != null) {
            // An empty muscle string shows the no-data container instead of the muscle details.
            // The string is dereferenced, so it must not be null.
            if (muscle.isEmpty()) {
                iExerciseVideo.showContainerGroupMuscle(false);
                iExerciseVideo.showContainerNoDataGroupMuscle(true);
            } else {
                iExerciseVideo.showContainerGroupMuscle(true);
                iExerciseVideo.showContainerNoDataGroupMuscle(false);
                iExerciseVideo.loadDataGroupMuscle(imgGroupMuscle, groupMuscle, muscle);
            }
        }
    }

    /**
     * Reverses every loading state the presenter may have set: it re-enables the validate button
     * and hides both the progress bar and the progress dialog before the message is shown.
     */
    @Override
    public void onError(String message, String code) {
        if (iExerciseVideo != null) {
            iExerciseVideo.setButtonEnableactionValidateExercise(true);
            iExerciseVideo.hideProgressBar();
            iExerciseVideo.hideProgressDialog();
            iExerciseVideo.onError(message);
        }
    }

    @Override
    public void onSuccessGetStatisticsHistory(List<StadisticsSeries> itemsSeries, int idTypeWorkout) {
        if (iExerciseVideo != null) {
            iExerciseVideo.hideProgressBar();
            // An empty history shows the no-data container. Otherwise the list view and the graph
            // are both filled from the same series list and workout type.
            if (!itemsSeries.isEmpty()) {
                iExerciseVideo.showContainerNoDataStadistics(false);
                iExerciseVideo.showContainerStadistics(true);
                iExerciseVideo.loadListViewStatistics(itemsSeries, idTypeWorkout);
                iExerciseVideo.loadGraphStatistics(itemsSeries, idTypeWorkout);
            } else {
                iExerciseVideo.showContainerNoDataStadistics(true);
                iExerciseVideo.showContainerStadistics(false);
            }
        }
    }

    @Override
    public void onSuccessFinishExercise() {
        if (iExerciseVideo != null) {
            // Ends the validation started by the finish-routine action: the button is enabled
            // again, the dialog is hidden and the floating menu is closed.
            iExerciseVideo.setButtonEnableactionValidateExercise(true);
            iExerciseVideo.hideProgressDialog();
            iExerciseVideo.closeFloatingButton();
        }
    }

    @Override
    public void onSuccessUpdateCircuitLaps(int laps) {
        if (iExerciseVideo != null)
            iExerciseVideo.updateCircuitLaps(laps);
    }

    @Override
    public void onUpdateGraphProgressExercisesValidated(ArrayList<ExercisePhase> itemsRoutineExercisesProcessed, int positionExerciseSelected) {
        if (iExerciseVideo != null)
            iExerciseVideo.updateGraphProgressExercisesValidated(itemsRoutineExercisesProcessed, positionExerciseSelected);
    }

    @Override
    public void onResetChronoExecution() {
        if (iExerciseVideo != null)
            iExerciseVideo.resetChronoExecution();
    }

    @Override
    public void onResumeTrainingType5And7() {
        // Types 5 and 7 only need the shared video configuration.
        if (iExerciseVideo != null)
            loadGeneralConfigurationContainerType2();
    }

    @Override
    public void onResumeTrainingType6() {
        if (iExerciseVideo != null) {
            // Type 6 also refreshes the series-per-duration chronometer, using the current phase's
            // duration and the interactor's series count.
            loadGeneralConfigurationContainerType2();
            iExerciseVideo.updateDataChronoSeriesPerDuration(iExerciseVideoInteractor.getExercisePhase().getTimeDuration(), iExerciseVideoInteractor.getSeries());
        }
    }

    @Override
    public void ontUpdateTitleExerciseHeader(String titleExercise) {
        if (iExerciseVideo != null)
            iExerciseVideo.setTitleExerciseHeader(titleExercise);
    }

    @Override
    public void onUpdateDataChronoSeriesPerDuration(int duration, int series) {
        if (iExerciseVideo != null)
            iExerciseVideo.onUpdateDataChronoSeriesPerDuration(duration, series);
    }

    @Override
    public void loadGeneralConfigurationContainerType2() {
        if (iExerciseVideo != null) {
            iExerciseVideo.showContainerType1(false);
            iExerciseVideo.showContainerType2(true);
            iExerciseVideo.customColorChrono();
            iExerciseVideo.showButtonPlay(false);
            iExerciseVideo.showButtonPause(true);
            iExerciseVideo.showImgExercise(false);
            iExerciseVideo.showVideoExercise(true);
            // The current phase's video URL is loaded before playVideo so that playback starts on
            // this exercise's video.
            iExerciseVideo.loadUrlVideo(iExerciseVideoInteractor.getExercisePhase().getUrlExerciseVideo());
            iExerciseVideo.playVideo();
        }
    }
}
