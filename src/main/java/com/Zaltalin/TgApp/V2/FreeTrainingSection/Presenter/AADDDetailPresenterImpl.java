/*
 * Connects the AADD detail view to its interactor: view events arrive through onClickListener and
 * the dialog button methods, are forwarded to the interactor with this presenter as the callback,
 * and the interactor's onFinished methods push results back to the view. onDestroy nulls both
 * references and each method that uses them checks for null first, so callbacks arriving after
 * destruction are dropped. Resuming and picking from either dialog all end in setDataAADDDetail,
 * the view's single entry point for showing the selected item.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Presenter;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.AADDDetailInteractorImpl;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.IAADDDetailInteractor;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.View.IAADDDetail;

import java.util.ArrayList;

public class AADDDetailPresenterImpl implements IAADDDetailPresenter,IAADDDetailInteractor.onFinishedListener {

    private IAADDDetail iaaddDetail;
    private IAADDDetailInteractor iaaddDetailInteractor;

    public AADDDetailPresenterImpl(IAADDDetail iaaddDetail) {
        this.iaaddDetail = iaaddDetail;
        this.iaaddDetailInteractor = new AADDDetailInteractorImpl();
    }

    //region Resume
    @Override
    public void onResume(CalendarDetailsDbo aadd) {
        if (iaaddDetail != null){
            iaaddDetail.setDataAADDDetail(aadd);
        }
    }
    //endregion

    //region Destroy
    @Override
    public void onDestroy() {
        if (iaaddDetail != null){
            iaaddDetail = null;
        }
        if (iaaddDetailInteractor != null){
            // Any pending add request is cancelled before the reference is dropped.
            iaaddDetailInteractor.cancelTaskAddActivity();
            iaaddDetailInteractor = null;
        }
    }
    //endregion

    //region Click Listener
    @Override
    public void onClickListener(int id) {
        // The activity and hour containers open their dialogs, the add button starts the add
        // request, and any other id is ignored.
        if (id == R.id.container_activity){
            navigateToDialogAADD(id);
        }
        else if (id == R.id.container_hour){
            navigateToDialogHour(id);
        }
        else if (id == R.id.btn_add_exercise){
            if (iaaddDetail != null){
                // The button is disabled and the progress dialog shown before the request, and
                // both are undone in onSuccessAddActviity or onError, which blocks a second
                // submission meanwhile.
                iaaddDetail.setButtonEnableAddExercise(false);
                iaaddDetail.showProgressDialog();
                if (iaaddDetailInteractor != null){
                    // The request parameters are taken from the view at click time.
                    iaaddDetailInteractor.addActivity(this, iaaddDetail.loadParametersAddActivityAndSport());
                }
            }
        }
    }
    //endregion

    //region Click Dialog Button
    @Override
    public void onOkButtonClikDialogList(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD) {
        // The interactor looks up the item at the picked position and answers through
        // onFinishedSearchAADDPickerList.
        if (iaaddDetailInteractor != null){
            //region Funcion para buscar la actividad o deporte seleccionado
            iaaddDetailInteractor.searchAADDPickerList(this, positionSelectPicker, itemsAADD);
            //endregion
        }
    }

    @Override
    public void onCancelButtonClickDialogList() {

    }

    @Override
    public void onOkButtonClickDialogHours(int positionSelectPicker, ArrayList<CalendarDetailsDbo> itemsAADD) {
        // Same pattern for the hour picker, answered through onFinishedSearchAADDPickerHours.
        if (iaaddDetailInteractor != null){
            //region Funcion para buscar el horario seleccionado
            iaaddDetailInteractor.searchAADDPickerHours(this, positionSelectPicker, itemsAADD);
            //endregion
        }
    }

    @Override
    public void onCancelButtonClickDialogHours() {

    }
    //endregion

    //region NavigateTo
    @Override
    public void navigateToDialogAADD(int idDialogSelect) {
        // idDialogSelect is not used here; the dialog itself is built later in
        // onFinishedRecoverAllDataAADD once the interactor has the items.
        if (iaaddDetail != null){
            iaaddDetail.recoverAllDataItemsAADD();
        }
    }

    @Override
    public void navigateToDialogHour(int idDialogSelect) {
        if (iaaddDetail != null){
            // The container id is passed on to the view; the hours dialog opens in
            // onFinishedRecoverDataItemsAADDHours.
            iaaddDetail.recoverDataItemsAADDHours(idDialogSelect);
        }
    }
    //endregion

    //region RecoverData
    @Override
    public void recoverDataItemsAADDHours(String name, int idDialogSelect) {
        if (iaaddDetailInteractor != null){
            iaaddDetailInteractor.recoverDataItemsAADDHours(this, name, idDialogSelect);
        }
    }

    @Override
    public void recoverAllDataItemsAADD() {
        if (iaaddDetailInteractor != null){
            iaaddDetailInteractor.recoverAllAADD(this);
        }
    }
    //endregion

    //region Interactors AADDDetail Fragment OnFinishListener
    @Override
    public void onError(String message) {
        if (iaaddDetail != null){
            // message must be non-null because isEmpty is called on it; an empty message resets
            // the button and progress dialog without showing any error.
            if (message.isEmpty()){
                iaaddDetail.setButtonEnableAddExercise(true);
                iaaddDetail.hideProgressDialog();
            }
            else{
                iaaddDetail.setButtonEnableAddExercise(true);
                iaaddDetail.onError(message);
                iaaddDetail.hideProgressDialog();
            }
        }
    }

    @Override
    public void onFinishedRecoverDataItemsAADDHours(ArrayList<CalendarDetailsDbo> itemsAADD) {
        if (iaaddDetail != null){
            iaaddDetail.createDialogHour(itemsAADD);
        }
    }

    @Override
    public void onFinishedRecoverAllDataAADD(ArrayList<CalendarDetailsDbo> itemsAADD) {
        if (iaaddDetail != null){
            iaaddDetail.createDialogAADD(itemsAADD);
        }
    }

    @Override
    public void onFinishedSearchAADDPickerList(CalendarDetailsDbo itemAADD) {
        if (iaaddDetail != null){
            iaaddDetail.setDataAADDDetail(itemAADD);
        }
    }

    @Override
    public void onFinishedSearchAADDPickerHours(CalendarDetailsDbo itemAADD) {
        if (iaaddDetail != null){
            iaaddDetail.setDataAADDDetail(itemAADD);
        }
    }

    @Override
    public void onSuccessAddActviity() {
        if (iaaddDetail != null){
            iaaddDetail.setButtonEnableAddExercise(true);
            iaaddDetail.hideProgressDialog();
            // The view is finished only after the button and progress dialog are reset.
            iaaddDetail.finishView();
        }
    }
    //endregion

}
