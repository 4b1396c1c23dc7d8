/*
 * Presenter for the user's own activities list. onResume shows a progress bar and asks
 * MinhasActividadesInteractorImpl for the list, which returns in onSuccessGetMinhasActividades.
 * Button presses go to the interactor, which calls back createDialogEntrarFila, createDialogSair
 * or navigateToReservationsView; confirming a dialog shows a progress dialog and sends the
 * request. After a successful join or leave, the cache is cleared and the list is fetched again.
 * onDestroy cancels the pending list request and nulls both references, so later callbacks do
 * nothing.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.IMinhasActividadesInteractor;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.MinhasActividadesInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IMinhasActividades;

import java.util.ArrayList;

public class MinhasActividadesPresenterImpl implements IMinhasActividadesPresenter, IMinhasActividadesInteractor.onFinishedListener {

    // CLASS INSTANCES
    private IMinhasActividades iMinhasActividades;
    private IMinhasActividadesInteractor iMinhasActividadesInteractor;

    public MinhasActividadesPresenterImpl(IMinhasActividades iMinhasActividades) {
        this.iMinhasActividades = iMinhasActividades;
        iMinhasActividadesInteractor = new MinhasActividadesInteractorImpl();
    }

    @Override
    public void onResume() {
        if (iMinhasActividades != null) iMinhasActividades.showProgressBar();
        if (iMinhasActividadesInteractor != null) iMinhasActividadesInteractor.getMinhasActividades(this);
    }

    @Override
    public void onDestroy() {
        if (iMinhasActividades != null) iMinhasActividades = null;
        if (iMinhasActividadesInteractor != null) {
            // Cancels any queued list request before the interactor reference is dropped.
            iMinhasActividadesInteractor.cancelTaskGetMinhasActividades();
            iMinhasActividadesInteractor = null;
        }
    }

    @Override
    public void onButtonClickListener(int position, Actividade actividade) {
        // The interactor picks the action from the activity's status and answers through one of
        // the dialog or navigation callbacks below.
        if (iMinhasActividadesInteractor != null)
            iMinhasActividadesInteractor.onButtonClickListener(this, position, actividade);
    }

    @Override
    public void onItemClickListener(Actividade actividade) {
        if (iMinhasActividades != null) iMinhasActividades.navigateToActivitiesDetails(actividade);
    }

    @Override
    public void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade) {
        if (iMinhasActividades != null) iMinhasActividades.showProgressDialog();
        if (iMinhasActividadesInteractor != null)
            iMinhasActividadesInteractor.onOkButtonClickDialog(this, idAtividadeSessao, status, actividade);
    }

    @Override
    public void onSuccessGetMinhasActividades(ArrayList<Actividade> itemsActividades) {
        if (iMinhasActividades != null) {
            iMinhasActividades.hideProgressBar();
            iMinhasActividades.setDataListViewMinhasActividades(itemsActividades);
        }
    }

    @Override
    public void onError(String response) {
        if (iMinhasActividades != null) {
            // Hides both indicators, because an error can come from the list load (progress bar)
            // or from a dialog request (progress dialog).
            iMinhasActividades.hideProgressDialog();
            iMinhasActividades.hideProgressBar();
            iMinhasActividades.setError(response);
        }
    }

    @Override
    public void createDialogEntrarFila(Actividade actividade) {
        if (iMinhasActividades != null) iMinhasActividades.createDialogEntrarFila(actividade);
    }

    @Override
    public void createDialogSair(Actividade actividade) {
        if (iMinhasActividades != null) iMinhasActividades.createDialogSair(actividade);
    }

    @Override
    public void navigateToReservationsView(Actividade actividade) {
        if (iMinhasActividades != null) iMinhasActividades.navigateToReservationsView(actividade);
    }

    @Override
    public void onSuccessSair() {
        if (iMinhasActividades != null) iMinhasActividades.hideProgressDialog();
        if (iMinhasActividadesInteractor != null) {
            // The cache is removed before refetching so the new request is not served from the
            // cached list; the progress bar is not shown again for this reload.
            iMinhasActividadesInteractor.deleteCacheGetMinhasActividades();
            iMinhasActividadesInteractor.getMinhasActividades(this);
        }
    }

    @Override
    public void onSuccessEntrarFila() {
        if (iMinhasActividades != null) iMinhasActividades.hideProgressDialog();
        if (iMinhasActividadesInteractor != null) {
            // Same reload as after leaving the activity.
            iMinhasActividadesInteractor.deleteCacheGetMinhasActividades();
            iMinhasActividadesInteractor.getMinhasActividades(this);
        }
    }
}
