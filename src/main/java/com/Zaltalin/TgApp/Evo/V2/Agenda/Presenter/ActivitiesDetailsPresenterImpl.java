/*
 * Presenter for the activity details screen: it forwards lifecycle and button events to
 * ActivitiesDetailsInteractorImpl and pushes the interactor's results back to the view. The action
 * button's status picks the next step: 1 opens reservations, and 2 and 5 open a confirmation
 * dialog whose OK press sends the request. Both references are nulled in onDestroy, and each
 * interactor callback checks the view for null, so results that arrive after the screen is gone
 * are dropped.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.ActivitiesDetailsInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.IActivitiesDetailsInteractor;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IActivitiesDetails;
import com.Zaltalin.TgApp.R;

public class ActivitiesDetailsPresenterImpl implements IActivitiesDetailsPresenter, IActivitiesDetailsInteractor.onFinishedListener {

    // CLASS INSTANCES
    private IActivitiesDetails iActivitiesDetails;
    private IActivitiesDetailsInteractor iActivitiesDetailsInteractor;

    public ActivitiesDetailsPresenterImpl(IActivitiesDetails iActivitiesDetails) {
        this.iActivitiesDetails = iActivitiesDetails;
        iActivitiesDetailsInteractor = new ActivitiesDetailsInteractorImpl();
    }

    @Override
    public void onResume(Actividade actividade) {
        // Reloads the activity data each time the screen resumes; the result comes back in
        // onSuccessGetActividadeData.
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor.getActividadeData(this, actividade);
    }

    @Override
    public void onDestroy() {
        if (iActivitiesDetails != null) iActivitiesDetails = null;
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor = null;
    }

    @Override
    public void showActionButton(Actividade actividade) {
        // The interactor decides from the activity whether the button shows, along with its status
        // code and label, and returns them in onSuccessProcessActividadeStatus.
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor.processActividadeStatus(this, actividade);
    }

    @Override
    public void onClickListener(int id, int status) {
        // Clicks on any other view id are ignored, as are status values other than 1, 2 and 5.
        if (id == R.id.btn_action) {
            switch (status) {
                case 1: // participar
                    if (iActivitiesDetailsInteractor != null && iActivitiesDetails != null)
                        iActivitiesDetails.navigateToReservationsView(iActivitiesDetailsInteractor.returnActividade());
                    break;
                case 2: // entrar fila
                    if (iActivitiesDetails != null)
                        iActivitiesDetails.createDialogEntrarFila(iActivitiesDetailsInteractor.returnActividade());
                    break;
                case 5: // sair
                    if (iActivitiesDetails != null && iActivitiesDetailsInteractor != null)
                        iActivitiesDetails.createDialogSair(iActivitiesDetailsInteractor.returnActividade());
                    break;
            }
        }
    }

    @Override
    public void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade) {
        // The progress dialog shown here is hidden in onError, onSuccessSair or
        // onSuccessEntrarFila.
        if (iActivitiesDetails != null) iActivitiesDetails.showProgressDialog();
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor.onOkButtonClickDialog(this, idAtividadeSessao, status, actividade);
    }

    @Override
    public void onSuccessGetActividadeData(Actividade actividade) {
        if (iActivitiesDetails != null)
            iActivitiesDetails.setData(actividade);
    }

    @Override
    public void onSuccessProcessActividadeStatus(boolean showActionButton, int status, String actionButtonText) {
        if (iActivitiesDetails != null)
            iActivitiesDetails.showActionButton(showActionButton, status, actionButtonText);
    }

    @Override
    public void onError(String response) {
        if (iActivitiesDetails != null) {
            iActivitiesDetails.hideProgressDialog();
            iActivitiesDetails.onError(response);
        }
    }

    @Override
    public void onSuccessSair() {
        // Runs before finishView so the interactor's cached my-activities data is dropped once the
        // user has left the activity.
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor.deleteCacheMinhasAtividades();
        if (iActivitiesDetails != null) {
            iActivitiesDetails.hideProgressDialog();
            iActivitiesDetails.finishView();
        }
    }

    @Override
    public void onSuccessEntrarFila() {
        // Same cache removal and close as after leaving, here after joining the queue.
        if (iActivitiesDetailsInteractor != null) iActivitiesDetailsInteractor.deleteCacheMinhasAtividades();
        if (iActivitiesDetails != null) {
            iActivitiesDetails.hideProgressDialog();
            iActivitiesDetails.finishView();
        }
    }
}
