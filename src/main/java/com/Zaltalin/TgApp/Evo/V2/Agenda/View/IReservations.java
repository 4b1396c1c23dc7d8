/*
 * Contract for a reservation screen: setup, progress and error display, filling and selecting
 * cells of a PlacesToBook grid, hiding the grid, setting three dialog and label texts, and closing
 * the screen.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.View;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;

import java.util.List;

public interface IReservations
{
    void setToolbar();

    void setFont();

    void listener();

    void adjustGridviewSize();

    void onError(String error);

    void showProgressDialog();

    void hideProgressDialog();

    void setPlacesData(List<PlacesToBook> placesToBook);

    void selectedItemGridView(int position);

    void hideGridView();

    void setViewTitles(String ConfirmationDialogBodyText, String InsertionFailedDialogBodyText, String ReservedSeat);

    void finishView();

}
