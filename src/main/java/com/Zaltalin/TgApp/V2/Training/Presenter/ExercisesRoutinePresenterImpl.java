/*
 * Presents the routine exercise list screen: view events come in through the click and item
 * methods and are forwarded to an interactor created in the constructor. The interactor reports
 * back through the onFinishedListener callbacks implemented here, which switch the progress bar,
 * floating buttons and navigation on the view. The presenter passes itself as listener to each
 * interactor request, so results for loading, deleting, ordering, marking and replacing all return
 * to this object. Both references are nulled in onDestroy, and the callbacks check the view before
 * touching it, so results arriving after teardown change nothing on screen. A press counter kept
 * here alternates mark-all between marking and unmarking.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.InfoGeneralSession;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.ExercisesRoutineInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IExercisesRoutineInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IExercisesRoutine;

import java.util.ArrayList;

public class  ExercisesRoutinePresenterImpl implements IExercisesRoutinePresenter, IExercisesRoutineInteractor.onFinishedListener {

    private IExercisesRoutine iExercisesRoutine;
    private IExercisesRoutineInteractor iExercisesRoutineInteractor;

    /**
     * Number of mark-all presses so far; its parity picks the next action, even meaning mark and
     * odd meaning unmark.
     */
    private int countMarkAll = 0;
    /**
     * Holds the state asked for by the latest mark-all press; onSuccessMarkAllExercises gets the
     * state as its own parameter instead of reading this field.
     */
    private boolean markAllExercises = false;

    /**
     * Compared with each exercise's platform in navegateToDetailsViewExercise; an exercise with
     * platform 14 gets a dialog instead of the detail screen.
     */
    private int idPlatformLifeFitness = 14;

    public ExercisesRoutinePresenterImpl(IExercisesRoutine iExercisesRoutine) {
        this.iExercisesRoutine = iExercisesRoutine;
        // The interactor is built here rather than passed in, so each presenter owns its own
        // instance.
        iExercisesRoutineInteractor = new ExercisesRoutineInteractorImpl();
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        if (iExercisesRoutine != null){
            iExercisesRoutine = null;
        }

        if (iExercisesRoutineInteractor != null){
            // The three interactor tasks are cancelled before the reference is dropped, since once
            // it is null they can no longer be reached to cancel.
            iExercisesRoutineInteractor.cancelTaskGetCurrentSession();
            iExercisesRoutineInteractor.cancelTaskDeleteExercises();
            iExercisesRoutineInteractor.cancelTaskOrderRoutine();
            iExercisesRoutineInteractor = null;
        }

    }

    @Override
    public void sessionsTraining(Session session, InfoGeneralSession infoGeneralSession, int gender) {
        if (iExercisesRoutineInteractor != null) {
            // Passes this presenter as listener together with the session, its general info and
            // the gender value; nothing changes on the view here.
            iExercisesRoutineInteractor.sessionsTraining(this, session, infoGeneralSession, gender);
        }
    }

    @Override
    public void getCurrentSession() {
        if (iExercisesRoutine != null){
            // The callbacks that hide this progress bar again are onError and
            // onSuccessLoadListViewExercisesRoutine.
            iExercisesRoutine.showProgressBar();
        }

        if (iExercisesRoutineInteractor != null){
            iExercisesRoutineInteractor.getCurrentSession(this);
        }
    }

    @Override
    public void showFloatingButtonEditRoutine() {
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null){
            // Visibility of the edit-routine button comes straight from the interactor's edit
            // permission.
            iExercisesRoutine.showFloatingButtonEditRoutine(iExercisesRoutineInteractor.getRoutineEditPermission());
        }
    }

    @Override
    public void onClickListener(int idResource) {
        // Each id is tested by its own if rather than else-if, so a click runs only the branch
        // whose id matches.
        if (idResource == R.id.actionButton_deleteExercises) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_TrainingScreen_Eliminar", null);
            if (iExercisesRoutine != null) {
                iExercisesRoutine.closeFloatingButton();
            }
            // Delete closes the floating menu first, then reuses deleteExercise, which shows the
            // progress bar and starts the interactor deletion.
            deleteExercise();
        }

        if (idResource == R.id.actionButton_addExercises) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_TraningScreen_Anadir", null);
            if (iExercisesRoutineInteractor != null) {
                // The interactor answers in onSuccessRecoverRoutineInformation, which closes the
                // menu and opens the exercise filter with the session.
                iExercisesRoutineInteractor.recoverRoutineInformation(this);
            }
        }

        if (idResource == R.id.actionButton_markAll) {
            if (iExercisesRoutineInteractor != null) {
                // Parity of the counter decides the action: the first press (count 0) marks all,
                // the second (count 1) unmarks, the third (count 2) marks again.
                if (countMarkAll % 2 == 0) {
                    // Marcar ejercicios
                    markAllExercises = true;
                    iExercisesRoutineInteractor.markAllExercises(this, true);
                } else {
                    // Desmarcar ejercicios
                    markAllExercises = false;
                    iExercisesRoutineInteractor.markAllExercises(this, false);
                }
            }
            // Incremented even when the interactor is null, so the parity still advances with each
            // press.
            countMarkAll++;
        }

        if (idResource == R.id.actionButton_replaceExercises) {
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_TrainingScreen_Reemplazar", null);
            if (iExercisesRoutineInteractor != null) {
                // The interactor answers in onSuccessExercisesToReplace, which opens the replace
                // screen.
                iExercisesRoutineInteractor.selectExercisesToReplace(this);
            }
        }

        if (idResource == R.id.actionButton_finishRoutine){
            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Flot_TrainingScreen_FinEntreno", null);
            if (iExercisesRoutineInteractor != null && iExercisesRoutine != null){
                // The finish screen gets the workout summary and the routine's exercise list
                // converted to a string by the interactor.
                iExercisesRoutine.navigateToFinishRoutineWorkout(iExercisesRoutineInteractor.getSummaryWorkoutRoutine(), iExercisesRoutineInteractor.convertArrayListExecisesRoutineToString(iExercisesRoutineInteractor.recoverExercisesRoutine()));
            }
        }

        if (idResource == R.id.btn_routine){
            if (iExercisesRoutine != null){
                iExercisesRoutine.navigateToRoutineList();
            }
        }
    }

    @Override
    public void onClickHeaderFreeTraining(int idResource) {
        if (idResource == R.id.container_headerFreeTraining){
            if (iExercisesRoutine != null){
                iExercisesRoutine.setIntent();
            }
        }
    }

    @Override
    public void onCLickQRButton(int idIcon) {
        if (idIcon == R.id.iv_iconQR){
            if (iExercisesRoutine != null){
                iExercisesRoutine.navigateToQRActivity();
            }
        }
    }

    @Override
    public void checkOptionFloatingButton() {
        if (iExercisesRoutineInteractor != null) {
            // The interactor answers through onSuccessCheckFloatingButton with a count that
            // decides which options appear.
            iExercisesRoutineInteractor.checkOptionFloatingButton(this);
        }
    }

    @Override
    public void deleteExercise() {
        if (iExercisesRoutine != null){
            iExercisesRoutine.showProgressBar();
        }
        if (iExercisesRoutineInteractor != null) {
            // Deletion results return through the listener callbacks, where onError hides the
            // progress bar shown just above.
            iExercisesRoutineInteractor.deleteExercises(this);
        }
    }

    @Override
    public void orderRoutine(ArrayList<ISecctionListView> ExercisesRoutine) {
        if (iExercisesRoutine != null){
            iExercisesRoutine.showProgressBar();
        }
        if (iExercisesRoutineInteractor != null) {
            iExercisesRoutineInteractor.orderRoutine(this, ExercisesRoutine);
        }
    }

    @Override
    public void onItemClickListener(int idPartRoutine, int session) {
        if (iExercisesRoutineInteractor != null){
            // The result returns in onSuccessGetExercisesRoutineByPart, which opens the exercise
            // video screen.
            iExercisesRoutineInteractor.getExercisesRoutineByParts(this, idPartRoutine, session);
        }
    }

    @Override
    public void loadHeaderTrainingData() {
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null){
            iExercisesRoutine.loadHeaderTrainingData(iExercisesRoutineInteractor.getSummaryWorkoutRoutine());
        }
    }

    @Override
    public void navegateToDetailsViewExercise(ExercisePhase exercisePhase) {
        if (iExercisesRoutine != null){
            // An exercise whose platform equals 14 shows a dialog with the no-detail string; any
            // other opens the detail view with the interactor's current session.
            if (exercisePhase.getPlatform()==idPlatformLifeFitness){
                iExercisesRoutine.createDialogExercise(ClassApplication.getContext().getResources().getString(R.string.txt_exercise_without_detail));
            }else{
                iExercisesRoutine.navegateToDetailsViewExercise(exercisePhase, iExercisesRoutineInteractor.getItemSession());
            }
        }
    }

    @Override
    public void onError(String description, String errorID) {
        if (iExercisesRoutine != null){
            // The progress bar is hidden for every error before branching.
            iExercisesRoutine.hideProgressBar();

            // errorID must not be null because equals is called on it; error 1001 hides the
            // floating buttons and opens the assign training view instead of showing the
            // description.
            if (errorID.equals("1001")){
                iExercisesRoutine.hideShadingFloatingButton();
                iExercisesRoutine.hideFloatingButtonEditRoutine();
                iExercisesRoutine.navigateToTheAssignTrainingView();
            }else{
                iExercisesRoutine.onError(description);
            }
        }
    }

    @Override
    public void onSuccessLoadListViewExercisesRoutine(ArrayList<ISecctionListView> items, int fromWhere) {
        if (iExercisesRoutine != null){
            iExercisesRoutine.hideContainerAssignRoutine();
            iExercisesRoutine.showContainerExercises();
            iExercisesRoutine.showFloatingButtonEditRoutine();
            iExercisesRoutine.hideProgressBar();
            iExercisesRoutine.showFloatingButtonEditRoutine();

            // The edit button is shown several times above, but its final state is set here: a
            // nonzero fromWhere such as 1 hides it, while 0 shows it and then applies the edit
            // permission through showFloatingButtonEditRoutine.
            if (fromWhere!=0) {
                iExercisesRoutine.hideFloatingButtonEditRoutine();
            }else {
                iExercisesRoutine.showFloatingButtonEditRoutine();
                showFloatingButtonEditRoutine();
            }
            iExercisesRoutine.loadListViewExercisesRoutine(items);
        }
    }

    @Override
    public void onSuccessMarkAllExercises(ArrayList<ISecctionListView> exercisesRoutine, boolean markAllExercises) {
        if (iExercisesRoutine != null) {
            iExercisesRoutine.loadListViewExercisesRoutine(exercisesRoutine);
            // With everything marked, delete is the only one of these four left visible; unmarking
            // hides delete and replace and brings back add and finish.
            if (markAllExercises){
                iExercisesRoutine.showButtonDeleteExercises();
                iExercisesRoutine.hideButtonAddExercises();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.hideButtonFinishRoutine();
            }else{
                iExercisesRoutine.hideButtonDeleteExercises();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.showButtonAddExercises();
                iExercisesRoutine.showButtonFinishRoutine();
            }
        }
    }

    @Override
    public void onSuccessCheckFloatingButton(int count) {
        if (iExercisesRoutine != null && iExercisesRoutineInteractor != null) {
            // Without edit permission every option except finish is hidden, whatever the count.
            if (iExercisesRoutineInteractor.getRoutineEditPermission()){
                // Count 1 shows all five options; any count above 1, e.g. 3, shows delete, mark
                // all and finish but hides add and replace; 0 or less hides delete and replace.
                if (count == 1) {
                    iExercisesRoutine.showButtonDeleteExercises();
                    iExercisesRoutine.showButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.showButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }else if (count > 1) {
                    iExercisesRoutine.showButtonDeleteExercises();
                    iExercisesRoutine.hideButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.hideButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }else {
                    iExercisesRoutine.hideButtonDeleteExercises();
                    iExercisesRoutine.showButtonAddExercises();
                    iExercisesRoutine.showButtonMarkAll();
                    iExercisesRoutine.hideButtonReplaceExercises();
                    iExercisesRoutine.showButtonFinishRoutine();
                }
            }else{
                iExercisesRoutine.hideButtonDeleteExercises();
                iExercisesRoutine.hideButtonAddExercises();
                iExercisesRoutine.hideButtonMarkAll();
                iExercisesRoutine.hideButtonReplaceExercises();
                iExercisesRoutine.showButtonFinishRoutine();
            }
        }
    }

    @Override
    public void onSuccessRecoverRoutineInformation(Session itemSession) {
        if (iExercisesRoutine != null){
            iExercisesRoutine.closeFloatingButton();
            iExercisesRoutine.navigateToFilterExercises(itemSession);
        }
    }

    @Override
    public void onSuccessExercisesToReplace(ExercisePhase exercisePhase, Session session) {
        if (iExercisesRoutine != null) {
            iExercisesRoutine.closeFloatingButton();
            iExercisesRoutine.navigateToReplaceExercisesActivity(exercisePhase, session);
        }
    }

    @Override
    public void onSuccessGetExercisesRoutineByPart(ArrayList<ExercisePhase> exercisesRoutineByParts, int typeIntensity, Session session, SummaryWorkoutRoutine summaryWorkoutRoutine, String exercisesRoutines) {
        if (iExercisesRoutineInteractor != null && iExercisesRoutine != null){
            // The interactor's origin is added to the part's exercises, intensity type, session,
            // summary and exercise string before the video screen opens.
            iExercisesRoutine.navigateToExerciseVideoActivity(exercisesRoutineByParts, typeIntensity, session, summaryWorkoutRoutine, exercisesRoutines, iExercisesRoutineInteractor.getOrigin());
        }
    }
}
