/*
 * Mediates between the ITodasActividades view and its interactor. View events such as resume, date
 * change, toggle change, item and button clicks, and dialog confirmations show a progress
 * indicator and hand work to the interactor. The interactor answers through the onFinishedListener
 * methods, which update or redirect the view. Both collaborators live in fields that onDestroy
 * nulls, and each method checks them before use, so callbacks that arrive after destruction do
 * nothing. Refetches after a change call deleteCacheGetTodasActividades before
 * getTodasActividades.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.ITodasActividadesInteractor;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.TodasActividadesInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.ITodasActividades;

import java.util.ArrayList;
import java.util.Date;

public class TodasActividadesPresenterImpl implements ITodasActividadesPresenter, ITodasActividadesInteractor.onFinishedListener {

    private ITodasActividades iTodasActividades;
    private ITodasActividadesInteractor iTodasActividadesInteractor;

    /**
     * The presenter creates and owns its interactor; only the view comes from the caller.
     */
    public TodasActividadesPresenterImpl(ITodasActividades iTodasActividades) {
        this.iTodasActividades = iTodasActividades;
        iTodasActividadesInteractor = new TodasActividadesInteractorImpl();
    }

    //ITodasActividadesPresenter

    @Override
    public void onResume(Date dateSelect, boolean entrarEnFilaVisibility) {
        if (iTodasActividades != null) {
            iTodasActividades.showProgressBar();
        }
        if (iTodasActividadesInteractor != null) {
            // Unlike the date, toggle, join and leave paths, resume fetches without calling
            // deleteCacheGetTodasActividades first.
            iTodasActividadesInteractor.getTodasActividades(this, dateSelect, entrarEnFilaVisibility);
        }
    }

    @Override
    public void onDestroy() {
        if (iTodasActividades != null) {
            // After this, every onFinishedListener callback becomes a no-op, because each one
            // checks this field first.
            iTodasActividades = null;
        }
        if (iTodasActividadesInteractor != null) {
            // Cancel the pending fetch while the reference still exists; once the field is nulled,
            // nothing here can reach the interactor to cancel it.
            iTodasActividadesInteractor.cancelTaskGetTodasActividades();
            iTodasActividadesInteractor = null;
        }
    }

    @Override
    public void onChangedDate(Date dateSelect, boolean entrarEnFilaVisibility) {
        // The fetch is nested inside this view check, so a date change with no view attached
        // neither moves the selectors nor fetches.
        if (iTodasActividades != null) {
            iTodasActividades.setDayInSelector(dateSelect);
            iTodasActividades.setDayInWeekCalendarWidget(dateSelect);
            iTodasActividades.showProgressBar();
            if (iTodasActividadesInteractor != null) {
                // Clear first, then fetch. The same pair follows the toggle change and both join
                // and leave successes.
                iTodasActividadesInteractor.deleteCacheGetTodasActividades();
                iTodasActividadesInteractor.getTodasActividades(this, dateSelect, entrarEnFilaVisibility);
            }
        }
    }

    @Override
    public void onItemClickListener(Actividade actividade) {
        if (iTodasActividades != null) {
            iTodasActividades.navigateToActivitiesDetails(actividade);
        }
    }

    @Override
    public void onCheckedChanged(Date dateSelect, boolean entrarEnFilaVisibility) {
        //progressbar
        if (iTodasActividades != null) {
            iTodasActividades.showProgressBar();
        }
        if (iTodasActividadesInteractor != null) {
            iTodasActividadesInteractor.deleteCacheGetTodasActividades();
            iTodasActividadesInteractor.getTodasActividades(this, dateSelect, entrarEnFilaVisibility);
        }
    }

    @Override
    public void onButtonClickListener(int position, Actividade actividad) {
        if (iTodasActividadesInteractor != null) {
            // The interactor gets this presenter as its listener, so its answer can return through
            // createDialogEntrarFila, createDialogSair, navigateToReservationsView or onError.
            iTodasActividadesInteractor.onButtonClickListener(this, position, actividad);
        }
    }

    //ITodasActividadesInteractor.onFinishedListener
    @Override
    public void onSuccessGetTodasActividades(ArrayList<Actividade> itemsActividades) {
        if (iTodasActividades != null) {
            iTodasActividades.hideProgressBar();
            iTodasActividades.setDataListViewTodasActividades(itemsActividades);
        }
    }

    @Override
    public void onError(String error) {
        if (iTodasActividades != null) {
            // Both indicators are hidden because an error can end either a list load, which shows
            // the bar, or a dialog action, which shows the dialog.
            iTodasActividades.hideProgressDialog();
            iTodasActividades.hideProgressBar();
            iTodasActividades.onError(error);
        }
    }

    @Override
    public void createDialogEntrarFila(Actividade actividad) {
        if (iTodasActividades != null) {
            iTodasActividades.createDialogEntrarFila(actividad);
        }
    }

    @Override
    public void createDialogSair(Actividade actividad) {
        if (iTodasActividades != null) {
            iTodasActividades.createDialogSair(actividad);
        }
    }

    @Override
    public void navigateToReservationsView(Actividade actividad) {
        if (iTodasActividades != null) {
            iTodasActividades.navigateToReservations(actividad);
        }
    }

    @Override
    public void onSuccessSair(Date dateSelect, boolean entrarEnFilaVisibility) {
        if (iTodasActividades != null) {
            // Closes the progress dialog that onOkButtonClickDialog opens, then reloads the list
            // after clearing the cache so the change appears.
            iTodasActividades.hideProgressDialog();
        }
        if (iTodasActividadesInteractor != null) {
            iTodasActividadesInteractor.deleteCacheGetTodasActividades();
            iTodasActividadesInteractor.getTodasActividades(this, dateSelect, entrarEnFilaVisibility);
        }
    }

    @Override
    public void onSuccessEntrarFila(Date dateSelect, boolean entrarEnFilaVisibility) {
        if (iTodasActividades != null) {
            // Same sequence as onSuccessSair: hide the dialog, clear the cache, then refetch for
            // the given date and toggle state.
            iTodasActividades.hideProgressDialog();
        }
        if (iTodasActividadesInteractor != null) {
            iTodasActividadesInteractor.deleteCacheGetTodasActividades();
            iTodasActividadesInteractor.getTodasActividades(this, dateSelect, entrarEnFilaVisibility);
        }
    }

    @Override
    public void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividad) {
        if (iTodasActividades != null) {
            // The dialog stays up until onSuccessSair, onSuccessEntrarFila or onError hides it.
            iTodasActividades.showProgressDialog();
        }
        if (iTodasActividadesInteractor != null) {
            iTodasActividadesInteractor.onOkButtonClickDialog(this, idAtividadeSessao, status, actividad);
        }
    }

    @Override
    public void setupWeekDaysSelector(Bundle savedInstanceState) {
        // The non-short-circuit & evaluates both null checks, but the body still runs only when
        // both are non-null.
        if (iTodasActividades != null & iTodasActividadesInteractor != null) {
            // A value of 7 makes Sunday the first weekday; any other value, such as 1, makes it
            // Monday. The first day is set before setupWeekDaysSelector is called.
            if (iTodasActividadesInteractor.getFirstDayCalendar() == 7) {
                iTodasActividades.setFirstDaySunday();
            } else {
                iTodasActividades.setFirstDayMonday();
            }
            iTodasActividades.setupWeekDaysSelector(savedInstanceState);
        }
    }
}
