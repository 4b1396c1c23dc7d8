/*
 * Presenter for the run entry screen, linking the IRun view with a RunInteractorImpl. On resume it
 * asks the interactor for a unit, and the view uses it to set up its fields. Clicks arrive as view
 * ids. The hour and duration containers open picker dialogs, whose values come back through
 * setDataDialogPicker with the same id. The add button locks the UI and sends the view's
 * parameters to the interactor. The interactor answers through onError or onSuccessAddRun, and
 * onDestroy cancels the add task and drops both references.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IRunInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.RunInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IRun;

public class RunPresenterImpl implements IRunPresenter, IRunInteractor.onFinishedListener{

    private IRun iRun;
    private IRunInteractor iRunInteractor;

    public RunPresenterImpl(IRun iRun) {
        this.iRun = iRun;
        iRunInteractor = new RunInteractorImpl();
    }

    @Override
    public void onResume() {
        // The unit is delivered asynchronously to onFinishedProcessUnit, which passes it to the
        // view.
        if (iRunInteractor != null) iRunInteractor.getUnit(this);
    }

    @Override
    public void onDestroy() {
        // Once the view reference is cleared, every callback below skips its work if the
        // interactor answers after the screen is gone.
        if(iRun != null) iRun = null;
        if(iRunInteractor != null) {
            // The pending add request is cancelled before the interactor reference is dropped.
            iRunInteractor.cancelTaskAddRun();
            iRunInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.container_hour) onClickContainerHour(id);
        else if (id == R.id.container_duration) onClickContainerDuration(id);
        else if (id == R.id.btn_add_exercise){
            if (iRun != null){
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_CarreraDetalle_Add", null);

                // Disabling the button before the request stops a second tap from sending another
                // run; onError and onSuccessAddRun are what re-enable it.
                iRun.setButtonEnableAddExercise(false);
                iRun.showProgressDialog();
                if (iRunInteractor != null) {
                    // The view builds the request parameters at click time, so the values sent are
                    // whatever the pickers show at that moment. Null means the distance could not
                    // be read, and nothing is sent.
                    ParametersAddActivityAndSport parameters = iRun.loadParametersAddActivityAndSport();
                    if (parameters != null) iRunInteractor.addRun(this, parameters);
                    else onError(ClassApplication.getContext().getString(R.string.msg_error_distance));
                }
            }
        }
    }

    @Override
    public void onFinishedProcessUnit(String unit) {
        if (iRun != null){
            iRun.setDataRunView(unit);
        }
    }

    @Override
    public void onError(String message) {
        if (iRun != null){
            // Undoes the state set before the request, so the user can correct the values and tap
            // again.
            iRun.setButtonEnableAddExercise(true);
            iRun.onError(message);
            iRun.hideProgressDialog();
        }
    }

    @Override
    public void onSuccessAddRun() {
        if (iRun != null){
            iRun.setButtonEnableAddExercise(true);
            iRun.hideProgressDialog();
            iRun.finishView();
        }
    }

    @Override
    public void onClickContainerHour(int idContainer) {
        if (iRun != null){
            iRun.createDialogFragmentHours(idContainer);
        }
    }

    @Override
    public void onClickContainerDuration(int idPickerSelect) {
        if (iRun != null){
            iRun.createDialogFragmentDuration(idPickerSelect);
        }
    }

    @Override
    public void setDataDialogPicker(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds, int idPickerSelect){
        if (iRun != null){
            // The id is the container id the dialog was opened with. A dialog opened from
            // container_duration writes its three positions through setDuration, and any other id
            // changes nothing.
            if (idPickerSelect == R.id.container_hour){
                iRun.setHour(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds);
            } else if (idPickerSelect == R.id.container_duration){
                iRun.setDuration(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds);
            }
        }
    }
}
