/*
 * Contract for a details screen for one Actividade. It covers setup (toolbar, font, listeners),
 * progress and error display, data and level text, the action button's enabled state, icon and
 * label, join-queue and leave dialogs, navigation to reservations, and background styling.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.View;

import android.widget.RelativeLayout;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

public interface IActivitiesDetails
{
    void setToolbar();

    void setFont();

    void listener();

    void showProgressDialog();

    void hideProgressDialog();

    void onError(String error);

    void setData(Actividade actividad);

    void finishView();

    void setTextLevel(String nivel);

    void showActionButton(boolean enabled, int img, String text);

    void createDialogEntrarFila(Actividade actividad);

    void createDialogSair(Actividade actividad);

    void navigateToReservationsView(Actividade actividad);

    void changeStyleBackground(RelativeLayout relative, int nuevoEstilo);

    void styleCapacityBackground(int estilo);

}
