/*
 * Contract for a second list screen shaped like ITodasActividades but without its date selectors.
 * It covers setup from a root View, progress dialog and bar, list data, errors, detail navigation,
 * join-queue and leave dialogs, and reservations navigation.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.View;

import android.view.View;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

import java.util.ArrayList;

public interface IMinhasActividades {

    void initilizeComponents(View v);

    void setFont();

    void listener();

    void showProgressDialog();

    void hideProgressDialog();

    void showProgressBar();

    void hideProgressBar();


    void setDataListViewMinhasActividades(ArrayList<Actividade> arrayListActividades);

    void setError(String error);

    void navigateToActivitiesDetails(Actividade actividad);

    void createDialogEntrarFila(Actividade actividad);

    void createDialogSair(Actividade actividad);

    void navigateToReservationsView(Actividade actividad);


}
