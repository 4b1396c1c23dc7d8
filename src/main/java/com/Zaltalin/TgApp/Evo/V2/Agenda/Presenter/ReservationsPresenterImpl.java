/*
 * Presenter for the reservation screen: onResume hands the activity to ReservationsInteractorImpl,
 * which answers with titles, the list of places or a call to hide the grid. The yes button shows a
 * progress dialog and calls apiReservations, and the no button closes the screen. On success the
 * dialog is hidden and the screen closes; on error the dialog is hidden and the message is shown.
 * onDestroy nulls both references so late callbacks are ignored.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.IReservationsInteractor;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Model.ReservationsInteractorImpl;
import com.Zaltalin.TgApp.Evo.V2.Agenda.View.IReservations;
import com.Zaltalin.TgApp.R;

import java.util.List;

public class ReservationsPresenterImpl implements IReservationsPresenter, IReservationsInteractor.onFinishedListener {

    // CLASS INSTANCES
    private IReservations iReservations;
    private IReservationsInteractor iReservationsInteractor;

    public ReservationsPresenterImpl(IReservations iReservations) {
        this.iReservations = iReservations;
        iReservationsInteractor = new ReservationsInteractorImpl();
    }

    @Override
    public void onResume(Actividade actividade) {
        if (iReservationsInteractor != null) {
            iReservationsInteractor.getActividadeData(this, actividade);
        }
    }

    @Override
    public void onDestroy() {
        if (iReservations != null) iReservations = null;
        if (iReservationsInteractor != null) iReservationsInteractor = null;
    }

    @Override
    public void onClickListener(int id) {
        switch (id) {
            // Other view ids are ignored.
            case R.id.btn_yes:
                if (iReservations != null) iReservations.showProgressDialog();
                if (iReservationsInteractor != null) iReservationsInteractor.apiReservations(this);
                break;
            case R.id.btn_no:
                if (iReservations != null) iReservations.finishView();
                break;
        }
    }

    @Override
    public void onItemClickListener(int position) {
        // Selection state is left to the view; the presenter only passes on the tapped position.
        if (iReservations != null)
            iReservations.selectedItemGridView(position);
    }

    @Override
    public void onSuccessLugares(List<PlacesToBook> places) {
        if (iReservations != null) iReservations.setPlacesData(places);
    }

    @Override
    public void hideGridView() {
        if (iReservations != null) iReservations.hideGridView();
    }

    @Override
    public void onSuccessGetViewTitles(String titleHeader, String title, String subtitle) {
        if (iReservations != null) iReservations.setViewTitles(titleHeader, title, subtitle);

    }

    @Override
    public void onError(String response) {
        if (iReservations != null) {
            iReservations.hideProgressDialog();
            iReservations.onError(response);
        }
    }

    @Override
    public void onSuccessParticipar() {
        if (iReservations != null) {
            // Hides the dialog shown on btn_yes before closing the screen.
            iReservations.hideProgressDialog();
            iReservations.finishView();
        }
    }
}
