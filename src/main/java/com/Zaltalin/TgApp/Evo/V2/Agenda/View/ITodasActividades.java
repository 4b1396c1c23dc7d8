/*
 * Contract driven by TodasActividadesPresenterImpl. The progress bar covers list loads and the
 * progress dialog covers join or leave actions. It also shows list data and errors, navigates to
 * details and reservations, opens join-queue and leave dialogs, and sets up a week-day selector
 * whose first day is chosen before setupWeekDaysSelector.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.View;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

import java.util.ArrayList;
import java.util.Date;

public interface ITodasActividades {

    void initilizeComponents(View v);

    void setFont();

    void listener();

    void showProgressDialog();

    void hideProgressDialog();

    void showProgressBar();

    void hideProgressBar();

    void setDataListViewTodasActividades(ArrayList<Actividade> arrayListActividades);

    void onError(String error);

    void navigateToActivitiesDetails(Actividade actividad);

    void createDialogEntrarFila(Actividade actividad);

    void createDialogSair(Actividade actividad);

    void navigateToReservations(Actividade actividad);

    void setFirstDayMonday();

    void setFirstDaySunday();

    void setupWeekDaysSelector(Bundle savedInstanceState);

    /**
     * The presenter calls this and setDayInWeekCalendarWidget with the same date on each date
     * change, so both widgets show it.
     */
    void setDayInSelector(Date date);

    void setDayInWeekCalendarWidget(Date date);
}
