/*
 * Mediates between the exercise-detail screen and its interactor. The screen forwards lifecycle
 * calls, button clicks, series-row edits and touches, and the presenter decides which chronometer,
 * video, placeholder and series-list widgets to show. The interactor reports back through the
 * onFinishedListener callbacks implemented here, and some of them, such as loadDataChrono and
 * updateSerie, go straight back into the interactor. onResume passes the exercise, origin and
 * session to the interactor before anything reads getExercisePhase, getSession or getOrigin from
 * it. After onDestroy both references are null, and the guarded calls become no-ops.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import android.view.MotionEvent;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Model.DetailExerciseInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IDetailExerciseInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IDetailExercise;

import java.util.ArrayList;

public class DetailExercisePresenterImpl implements IDetailExercisePresenter, IDetailExerciseInteractor.onFinishedListener {

    /**
     * Screen being driven. It is set to null in onDestroy, which is why nearly every view call is
     * guarded.
     */
    private IDetailExercise iDetailExercise;
    /**
     * Created in the constructor, one per presenter. onDestroy cancels its series tasks and then
     * nulls it.
     */
    private IDetailExerciseInteractor iDetailExerciseInteractor;

    public DetailExercisePresenterImpl(IDetailExercise iDetailExercise) {
        this.iDetailExercise = iDetailExercise;
        iDetailExerciseInteractor = new DetailExerciseInteractorImpl();
    }

    //region -------------------------------------------- Life Cycle ---------------------------------------------------------------------
    @Override
    public void onResume(ExercisePhase itemsExercises, int origin, Session itemSession) {
        // The interactor is given the routine first, with this presenter as listener, because the
        // observation check just below reads the exercise phase back from the interactor right
        // after the call.
        if(iDetailExercise != null && iDetailExerciseInteractor != null) {
            iDetailExerciseInteractor.getExercisesRoutineByParts(this, itemsExercises, origin, itemSession);

            // An empty observations string hides the button and any other text shows it. The same
            // text is what ic_pause's sibling branch, container_btnObservations, later passes to
            // the observations modal.
            if(!iDetailExerciseInteractor.getExercisePhase().getObservations().equals("")){
                iDetailExercise.showButtonObservations();
            }else{
                iDetailExercise.hideButtonObservations();
            }

            // Workout types 5, 6 and 7 get the series list, with a background placeholder shown
            // until the series request answers. Both onSuccessProcessSeriesWS and onError hide
            // that placeholder. Every other type hides the series editing list instead.
            if(itemsExercises.getIdTypeWorkout() == 5 || itemsExercises.getIdTypeWorkout() == 6 || itemsExercises.getIdTypeWorkout() == 7) {
                iDetailExercise.showImgBackgroundSeries();
                // The legend stays hidden here and is shown only in onSuccessProcessSeriesWS, and
                // only when the interactor grants edit permission.
                iDetailExercise.hideLegendListViewEdition();
                iDetailExerciseInteractor.getSeriesWS(itemSession.getIdWorkoutHeader(), itemsExercises.getIdExerciseDetail());
                if(itemsExercises.getIdTypeWorkout() == 6) {
                    // Only type 6 with more than one extra detail shows the details list. A size
                    // of 1 or 0 hides it, as does any type other than 6.
                    if(iDetailExerciseInteractor.getMoreDetails().size() > 1) {
                        iDetailExercise.showListViewMoreDetails();
                        iDetailExercise.loadListViewMoreDetails(iDetailExerciseInteractor.getMoreDetails());
                    }else{
                        iDetailExercise.hideListViewMoreDetails();
                    }
                }else{
                    iDetailExercise.hideListViewMoreDetails();
                }
            }else{
                iDetailExercise.hideListViewEdition();
            }
        }
    }


    @Override
    public void onDestroy() {
        if(iDetailExercise != null) {
            iDetailExercise = null;
        }

        if(iDetailExerciseInteractor != null) {
            // The tasks are cancelled before the reference is dropped, because they were started
            // with this presenter as listener and nulling first would leave no handle to stop
            // them.
            iDetailExerciseInteractor.cancellTaskGetSeries();
            iDetailExerciseInteractor.cancellTaskAddSeries();
            iDetailExerciseInteractor.cancellTaskEditSeries();
            iDetailExerciseInteractor.cancellTaskDeleteSeries();
            iDetailExerciseInteractor = null;
        }
    }
    //endregion

    //region -------------------------------------------- Click Listeners -----------------------------------------------------------------

    @Override
    public void onClickListener(int id, boolean showChronoRest, boolean showChronoExecutionSeriesPerDuration, boolean showChronoDuration, int idTypeWorkout) {
        // The three show flags are checked in order: rest, then execution-per-duration, then
        // duration. Only the first true one acts; for example, with showChronoRest and
        // showChronoDuration both true, only the rest chronometer pauses or resumes. idTypeWorkout
        // matters only on play when all three flags are false, that is, when no chronometer is
        // running yet.
        if(id == R.id.ic_pause){
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoDetalleScreen_Pause", null);
            if(iDetailExercise != null){
                iDetailExercise.showVideo(true);
                iDetailExercise.loadImgExercise();
                if (showChronoRest) {
                    iDetailExercise.pauseChronoRest();
                } else if (showChronoExecutionSeriesPerDuration) {
                    iDetailExercise.pauseChronoExecutionSeriesPerDuration();
                } else if (showChronoDuration) {
                    iDetailExercise.pauseChronoExecution();
                }
            }
        }else if(id == R.id.ic_play){
            // Play with a chronometer already running resumes it. With none running, the else
            // branch below starts one according to the workout type.
            if(iDetailExercise != null) {
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoDetalleScreen_Play", null);
                if (showChronoRest) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoRest();
                } else if (showChronoExecutionSeriesPerDuration) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoExecutionSeriesPerDuration();
                    iDetailExercise.loadVideo();
                } else if (showChronoDuration) {
                    iDetailExercise.showVideo(false);
                    iDetailExercise.resumeChronoExecution();
                    iDetailExercise.loadVideo();
                } else {
                    // Types 5 and 7 only start the video and start no chronometer.
                    if (idTypeWorkout == 5 || idTypeWorkout == 7) {
                        iDetailExercise.loadVideo();
                        iDetailExercise.showVideo(false);
                    } else if (idTypeWorkout == 6) {
                        // Type 6 sizes the execution chronometer by circuit laps when the
                        // interactor reports a circuit, and by its series count otherwise.
                        if(iDetailExerciseInteractor != null){
                            iDetailExercise.showVideo(false);
                            iDetailExercise.loadVideo();
                            if(iDetailExerciseInteractor.isCircuit()) {
                                iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution(), iDetailExerciseInteractor.getCircuitLaps());
                            }else {
                                iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution(), iDetailExerciseInteractor.getSeries());
                            }
                        }
                    } else {
                        // Every other type starts the chronometer from the execution duration
                        // alone.
                        if(iDetailExerciseInteractor != null) {
                            iDetailExercise.loadChronoExecution(iDetailExerciseInteractor.getDurationExecution());
                            iDetailExercise.showVideo(false);
                            iDetailExercise.loadVideo();
                        }
                    }
                }
            }
        }else if(id == R.id.ic_add){
            // A new series row is added only while no row is in edition, and the last existing row
            // is passed to addItemSeries. If a row is still being edited, a toast asks the user to
            // save first.
            if (iDetailExerciseInteractor != null) {
                if (!iDetailExerciseInteractor.checkStateEdition(iDetailExerciseInteractor.getItemsSeries())) {
                    iDetailExerciseInteractor.addItemSeries(iDetailExerciseInteractor.getLastItemSeries());
                } else {
                    if (iDetailExercise != null)
                        iDetailExercise.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_save_before_adding));
                }
            }
        }else if (id == R.id.container_btnObservations){
            // Shows the same observations text that decided whether this button was visible in
            // onResume.
            if(iDetailExercise != null && iDetailExerciseInteractor != null)
                iDetailExercise.navigateToObservationsModal(iDetailExerciseInteractor.getExercisePhase().getObservations());
        }
    }
    //endregion

    //region -------------------------------------------- Listeners  --------------------------------------------------------------------

    @Override
    public void onClickEditSerie(EditSeries editSeries) {
        // Only one series row may be in edition at a time. If none is, the tapped row is flagged
        // and the list is redrawn; otherwise a toast asks the user to save first.
        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoDetalleScreen_Edit", null);
        if (!iDetailExerciseInteractor.checkStateEdition(iDetailExerciseInteractor.getItemsSeries())) {
            editSeries.setStateEdition(true);

            if(iDetailExercise != null) {
                iDetailExercise.updateListViewSeries();
            }
        } else {
            if(iDetailExercise != null) {
                iDetailExercise.showToast(ClassApplication.getContext().getResources().getString(R.string.txt_save_before_editing));
            }
        }
    }

    /**
     * isAddSerie chooses between the add and edit requests. Both paths disable the save icon and
     * show progress first, and only onSuccessProcessSeriesWS or onError re-enable it, so the icon
     * stays disabled while a request is pending.
     */
    @Override
    public void onClickSaveSerie(EditSeries editSeries) {
        if(iDetailExercise != null && iDetailExerciseInteractor != null) {
            if (editSeries.isAddSerie()) {
                iDetailExercise.setButtonEnableIconSave(false);
                iDetailExercise.showProgressBar();
                iDetailExerciseInteractor.addSerieWS(this, editSeries,
                        iDetailExerciseInteractor.getSession().getIdWorkoutHeader(),
                        iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
            } else {
                iDetailExercise.setButtonEnableIconSave(false);
                iDetailExercise.showProgressBar();
                iDetailExerciseInteractor.editSerieWS(this, editSeries,
                        iDetailExerciseInteractor.getSession().getIdWorkoutHeader(),
                        iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
            }
        }
    }

    /**
     * A long press deletes the row using the same workout header and exercise detail ids as add
     * and edit. Only the progress bar is shown here; the save icon is not disabled.
     */
    @Override
    public void onItemLongListener(EditSeries editSeries) {
        if(iDetailExercise != null && iDetailExerciseInteractor != null) {
            iDetailExercise.showProgressBar();
            iDetailExerciseInteractor.deleteSerieWS(this, editSeries,
                    iDetailExerciseInteractor.getSession().getIdWorkoutHeader(),
                    iDetailExerciseInteractor.getExercisePhase().getIdExerciseDetail());
        }
    }

    /**
     * While the finger is down or moving, the floating button is hidden. On release it reappears
     * only when origin is 0, and any other origin keeps it hidden. Other actions, such as cancel,
     * change nothing.
     */
    @Override
    public void onTouchListener(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (iDetailExercise != null) {
                    iDetailExercise.hideFloatingButton();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (iDetailExercise != null) {
                    iDetailExercise.hideFloatingButton();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (iDetailExercise != null && iDetailExerciseInteractor != null) {
                    if (iDetailExerciseInteractor.getOrigin() != 0) {
                        iDetailExercise.hideFloatingButton();
                    } else {
                        iDetailExercise.showFloatingButton();
                    }
                }
                break;
        }

    }

    //endregion

    //region -------------------------------------------- IDetailExerciseInteractor.onFinishedListener --------------------------------------

    @Override
    public void loadFooterRoutine(ExercisePhase exercisePhase) {
        if(iDetailExercise != null) {
            iDetailExercise.loadFooterRoutine(exercisePhase);
        }
    }

    /**
     * The interactor calls this, and the presenter hands the phase back to processTypeChrono with
     * itself as listener, so the result can return through one of the onSuccessProcessChrono
     * callbacks below.
     */
    @Override
    public void loadDataChrono(ExercisePhase exercisePhase) {
        if(iDetailExerciseInteractor !=  null) {
            iDetailExerciseInteractor.processTypeChrono(this, exercisePhase);
        }
    }

    /**
     * Single-picker change, passed to the interactor with the same TAG.
     */
    @Override
    public void updateSerie(int positionSelectPickerNumber, EditSeries itemSerie, String TAG) {
        if(iDetailExerciseInteractor != null){
            iDetailExerciseInteractor.updateSerie(positionSelectPickerNumber, itemSerie, TAG);
        }
    }

    /**
     * Time-picker change, with separate hour, minute and second positions.
     */
    @Override
    public void updateSerie(int positionSelectPickerHour, int positionSelectPickerMinute, int positionSelectPickerSecond, EditSeries itemSerie, String TAG) {
        if(iDetailExerciseInteractor != null){
            iDetailExerciseInteractor.updateSerie(positionSelectPickerHour, positionSelectPickerMinute, positionSelectPickerSecond, itemSerie, TAG);
        }
    }

    /**
     * showVideo(true) is the same state ic_pause sets, so a freshly loaded exercise opens as if
     * paused, until play is pressed.
     */
    @Override
    public void onSuccessGetExerciseRoutine(ExercisePhase itemExercise) {
        if(iDetailExercise != null){
            iDetailExercise.loadDataExercise(itemExercise);
            iDetailExercise.showVideo(true);
        }
    }

    /**
     * Duration chronometers use container 1 and series-based ones use container 2. Each callback
     * shows one container and hides the other, so only one is visible.
     */
    @Override
    public void onSuccessProcessChronoDuration(String duration) {
        if(iDetailExercise != null){
            iDetailExercise.showContainerType1(true);
            iDetailExercise.showContainerType2(false);
            iDetailExercise.loadChronoDuration(duration);
        }
    }

    @Override
    public void onSuccessProcessChronoSeriesPerRepetitions(int series, String repetitions) {
        if(iDetailExercise != null){
            iDetailExercise.showContainerType1(false);
            iDetailExercise.showContainerType2(true);
            iDetailExercise.loadChronoSeriesPerRepetitions(series, repetitions);
        }
    }

    @Override
    public void onSuccessProcessChronoSeriesPerDuration(int series, String duration) {
        if(iDetailExercise != null){
            iDetailExercise.showContainerType1(false);
            iDetailExercise.showContainerType2(true);
            iDetailExercise.loadChronoSeriesPerDuration(series,duration);
        }
    }

    /**
     * Undoes what onResume and onClickSaveSerie set up: it hides the progress bar and placeholder
     * and re-enables the save and edit icons. The legend appears only when the interactor reports
     * edit permission, so the list loads either way but the editing hint may not.
     */
    @Override
    public void onSuccessProcessSeriesWS(ArrayList<ISecctionListView> itemsSeries, boolean showPanelStrengthAndFlexiblity) {
        if(iDetailExercise != null && iDetailExerciseInteractor != null){

            iDetailExercise.hideProgressBar();
            iDetailExercise.hideImgBackgroundSeries();
            if(iDetailExerciseInteractor.getRoutineEditPermission()) {
                iDetailExercise.showLegendListViewEdition();
            }
            iDetailExercise.loadListViewSeries(itemsSeries, showPanelStrengthAndFlexiblity);
            iDetailExercise.setButtonEnableIconSave(true);
            iDetailExercise.setButtonEnableIconEdit(true);
        }
    }

    @Override
    public void updateListViewSeries() {
        if(iDetailExercise != null){
            iDetailExercise.updateListViewSeries();
        }
    }

    /**
     * Restores the same controls as success but loads no list. The message and code are not passed
     * to the view.
     */
    @Override
    public void onError(String message, String code) {
        if(iDetailExercise != null){
            iDetailExercise.setButtonEnableIconSave(true);
            iDetailExercise.setButtonEnableIconEdit(true);
            iDetailExercise.hideProgressBar();
            iDetailExercise.hideImgBackgroundSeries();
        }
    }
    //endregion
}
