/*
 * Presents the finish-workout screen: onResume hands the routine's exercises string and workout
 * summary to the interactor, and the click handler reads them back later. The buttons differ only
 * in the final flag or action: finish passes true, finish with validated exercises passes false,
 * and continue sets the continue-session value before going back to the routine. onResume has to
 * run before a finish click for the recovered values to be the ones this screen received.
 */
package com.Zaltalin.TgApp.V2.Training.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.Zaltalin.TgApp.V2.Training.Model.FinishRoutineWorkoutInteractorImpl;
import com.Zaltalin.TgApp.V2.Training.Model.IFinishRoutineWorkoutInteractor;
import com.Zaltalin.TgApp.V2.Training.View.IFinishRoutineWorkout;

public class FinishRoutineWorkoutPresenterImpl implements IFinishRoutineWorkoutPresenter{

    private IFinishRoutineWorkout iFinishRoutineWorkout;
    private IFinishRoutineWorkoutInteractor iFinishRoutineWorkoutInteractor;

    public FinishRoutineWorkoutPresenterImpl(IFinishRoutineWorkout iFinishRoutineWorkout) {
        this.iFinishRoutineWorkout = iFinishRoutineWorkout;
        iFinishRoutineWorkoutInteractor = new FinishRoutineWorkoutInteractorImpl();
    }

    @Override
    public void onResume(String ExercisesRoutine, SummaryWorkoutRoutine summaryWorkoutRoutine) {
        if (iFinishRoutineWorkoutInteractor != null) {
            iFinishRoutineWorkoutInteractor.saveItemsExercisesRoutine(ExercisesRoutine);
            iFinishRoutineWorkoutInteractor.saveSummaryWorkoutRoutine(summaryWorkoutRoutine);
        }
    }

    @Override
    public void onDestroy() {
        if (iFinishRoutineWorkout != null) {
            iFinishRoutineWorkout = null;
        }
        if (iFinishRoutineWorkoutInteractor != null) {
            iFinishRoutineWorkoutInteractor = null;
        }
    }

    @Override
    public void onClickListener(int idButton) {
        if (iFinishRoutineWorkout != null) {
            if (idButton == R.id.btn_finish) {
                if (iFinishRoutineWorkoutInteractor != null) {
                    // The recovered exercises string and summary are passed with true; the
                    // validated-exercises button below differs only by passing false.
                    iFinishRoutineWorkout.navigateToFinishRoutineWorkout(iFinishRoutineWorkoutInteractor.recoverItemsExercisesRoutine(), iFinishRoutineWorkoutInteractor.recoverSummaryWorkoutRoutine(), true);
                }
            }

            if (idButton == R.id.btn_finishValidatedExercises) {
                if (iFinishRoutineWorkoutInteractor != null) {
                    iFinishRoutineWorkout.navigateToFinishRoutineWorkout(iFinishRoutineWorkoutInteractor.recoverItemsExercisesRoutine(), iFinishRoutineWorkoutInteractor.recoverSummaryWorkoutRoutine(), false);
                }
            }

            if (idButton == R.id.btn_continue) {
                if (iFinishRoutineWorkout != null) {
                    // The continue-session value is set before navigating, so it is already
                    // updated when the routine is resumed.
                    iFinishRoutineWorkout.updateContinueSessionValue(true);
                    iFinishRoutineWorkout.navigateToContinueRoutine();
                }
            }
        }
    }
}
