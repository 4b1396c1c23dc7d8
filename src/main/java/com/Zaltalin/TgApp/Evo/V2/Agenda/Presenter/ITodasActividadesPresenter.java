/*
 * Calls the all-activities view makes on its presenter: lifecycle, week-day selector setup, and
 * date or filter changes that each pass the selected date and checkbox state, plus row taps,
 * action buttons and dialog confirmation.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

import java.util.Date;

public interface ITodasActividadesPresenter {

    void onResume(Date date, boolean isChecked);

    void setupWeekDaysSelector(Bundle savedInstanceState);

    void onDestroy();

    void onChangedDate(Date newDate, boolean isChecked);

    void onCheckedChanged(Date date, boolean isChecked);

    void onItemClickListener(Actividade actividade);

    void onButtonClickListener(int position, Actividade actividade);

    void onOkButtonClickDialog(int idAtividadeSessao, int status, Actividade actividade);

    void navigateToReservationsView(Actividade actividade);

}
