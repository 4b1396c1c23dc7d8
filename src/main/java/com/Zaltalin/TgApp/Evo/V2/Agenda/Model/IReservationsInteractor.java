/*
 * Defines the contract for the booking screen model: given an activity, it reports the titles and
 * selectable places, and on request it sends the booking, answering through onFinishedListener.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;

import java.util.List;

public interface IReservationsInteractor {

    // MODEL -> PRESENTER
    interface onFinishedListener {
        /**
         * title is the activity title, message the first message entry, and replacement the second
         * entry, or empty when there is only one.
         */
        void onSuccessGetViewTitles(String title, String message, String replacement);

        void onSuccessLugares(List<PlacesToBook> itemsLugares);

        /**
         * Sent instead of onSuccessLugares when the activity offers no places.
         */
        void hideGridView();

        void onSuccessParticipar();

        void onError(String response);
    }

    // PRESENTER -> MODEL
    void getActividadeData(IReservationsInteractor.onFinishedListener listener,
                           Actividade actividade);

    void processActivityType(IReservationsInteractor.onFinishedListener listener,
                             Actividade actividade);

    void processTitles(IReservationsInteractor.onFinishedListener listener,
                       Actividade actividade);

    void processPlaces(IReservationsInteractor.onFinishedListener listener,
                       Actividade actividade);

    void apiReservations(IReservationsInteractor.onFinishedListener listener);

    /**
     * Returns the place count of the first selected entry, or 0 when none is selected.
     */
    int processSelectedNumberPlaces(List<PlacesToBook> itemsLugares);

    void deleteCacheMinhasActividades();

}
