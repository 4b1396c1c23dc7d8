/*
 * Presenter for the sport entry screen, linking the ISports view with a SportsInteractorImpl. On
 * resume it shows a progress bar and loads the sports list. Clicks are dispatched by view id to
 * the activity list dialog, the hour and duration pickers, or the add request. The add request
 * locks the button and shows a progress dialog until onSuccessAddSport or onError arrives.
 * Interactor results return through the OnFinishedListener callbacks. Each callback first checks
 * the view reference, which onDestroy clears after cancelling both interactor tasks.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISportsInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.SportsInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.ISports;

import java.util.ArrayList;
import java.util.List;

public class SportsPresenterImpl implements ISportsPresenter, ISportsInteractor.OnFinishedListener{

    private ISports iSports;
    private ISportsInteractor iSportsInteractor;

    public SportsPresenterImpl(ISports iSports) {
        this.iSports = iSports;
        iSportsInteractor = new SportsInteractorImpl();
    }

    @Override
    public void onResume() {
        // The progress bar shown here is hidden again by onSuccessGetSports or onError.
        if (iSports != null) iSports.showProgressBar();
        if (iSportsInteractor != null) iSportsInteractor.getSportsWS(this);
    }

    @Override
    public void onDestroy() {
        if(iSports != null) iSports = null;
        if(iSportsInteractor != null) {
            // Both the list fetch and the add request are cancelled, since either may still be
            // running when the screen is destroyed.
            iSportsInteractor.cancelTaskGetSports();
            iSportsInteractor.cancelTaskAddSport();
            iSportsInteractor = null;
        }
    }

    @Override
    public void onClickListener(int id) {
        if (id == R.id.container_activity) navigateToDialogExercises(id);
        else if (id == R.id.container_hour) navigateToDialogHours(id);
        else if (id == R.id.container_duration) navigateToDialogDuration(id);
        else if (id == R.id.btn_add_exercise){
            if (iSports != null){

                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_EntrenoLibre_DeporteDetalle_Add", null);

                // The progress dialog and the disabled button stay in place until
                // onSuccessAddSport or onError restores them.
                iSports.showProgressDialog();
                iSports.setButtonEnableAddExercise(false);
                if (iSportsInteractor != null) {
                    iSportsInteractor.addSport(this, iSports.loadParametersAddActivityAndSport());
                }
            }
        }
    }

    @Override
    public void navigateToDialogExercises(int idPickerSelect) {
        // No dialog is opened here. The sport list dialog is created in onFinishedAllDataExercises
        // with the items the interactor delivers.
        if (iSports != null) iSports.recoverAllDataExercises();
    }

    @Override
    public void navigateToDialogHours(int idPickerSelect) {
        if (iSports != null) iSports.createToDialogHours(idPickerSelect);
    }

    @Override
    public void navigateToDialogDuration(int idPickerSelect) {
        // Opens the same dialog as for hours, but passes the duration container id. setHour later
        // uses that id to route the values to setDuration.
        if (iSports != null) iSports.createToDialogHours(idPickerSelect);
    }

    @Override
    public void recoverAllDataExercises() {
        if (iSportsInteractor != null) iSportsInteractor.recoverAllDataExercises();
    }

    @Override
    public void onOkButtonClickDialogListSports(int positionListItemClick, ArrayList<Exercise> items) {
        if (iSportsInteractor != null) {
            // The chosen position and the current items go to the interactor, which returns the
            // resulting list through onFinishedSearchPickerList.
            iSportsInteractor.searchAADDPickerListSports(this, positionListItemClick, items);
        }
    }

    @Override
    public void onCancellButtonClickDialogListSport() { }

    @Override
    public void setHour(int positionSelectPickerHours, int positionSelectPickerMinutes, int positionSelectPickerSeconds,int idPickerSelect) {
        if (iSports != null) {
            if (idPickerSelect == R.id.container_hour)
                iSports.setHour(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds);
            else if (idPickerSelect == R.id.container_duration)
                iSports.setDuration(positionSelectPickerHours, positionSelectPickerMinutes, positionSelectPickerSeconds);
        }
    }

    @Override
    public void onError(String message) {
        // One error path serves both the list load and the add request, so it hides both progress
        // indicators and re-enables the button.
        if (iSports != null) {
            iSports.setButtonEnableAddExercise(true);
            iSports.hideProgressBar();
            iSports.onError(message);
            iSports.hideProgressDialog();
        }
    }

    @Override
    public void onSuccessGetSports(List<Exercise> items) {
        if (iSports != null) {
            iSports.hideProgressBar();
            iSports.setDataExercise(items);
        }
    }

    @Override
    public void onFinishedAllDataExercises(List<Exercise> items) {
        if (iSports != null) iSports.createToDialogListSport(items);
    }

    @Override
    public void onFinishedSearchPickerList(ArrayList<Exercise> items) {
        if (iSports != null) iSports.setDataExercise(items);
    }

    @Override
    public void onSuccessAddSport() {
        if (iSports != null){
            iSports.setButtonEnableAddExercise(true);
            iSports.hideProgressDialog();
            iSports.finishView();
        }
    }

    @Override
    public void onErrorNoData() {
        // Only a message is shown; the progress indicators and the button are left as they are.
        if (iSports != null)iSports.showToastNoData();
    }
}
