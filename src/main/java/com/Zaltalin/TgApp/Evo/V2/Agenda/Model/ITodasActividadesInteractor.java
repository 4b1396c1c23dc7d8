/*
 * Defines the contract for the model behind the list of all activities for a chosen day. It
 * mirrors the own-activities contract, with the same row-button, dialog, join-queue and leave
 * steps. It differs in that loading takes a date and a flag, the response is parsed from a JSON
 * array rather than an object, and it exposes the first day of the calendar.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public interface ITodasActividadesInteractor {

    // MODEL -> PRESENTER
    interface onFinishedListener {
        void onSuccessGetTodasActividades(ArrayList<Actividade> mDataset);

        void navigateToReservationsView(Actividade actividade);

        void createDialogSair(Actividade actividade);

        void createDialogEntrarFila(Actividade actividade);

        /**
         * Carries a date and a flag with the result, matching the parameters getTodasActividades
         * takes.
         */
        void onSuccessSair(Date selectedDate, boolean ownListener);

        void onSuccessEntrarFila(Date selectedDate, boolean ownListener);

        void onError(String response);
    }

    // PRESENTER -> MODEL
    void getTodasActividades(ITodasActividadesInteractor.onFinishedListener listener, Date selectedDate, boolean ownListener);

    void cancelTaskGetTodasActividades();

    void deleteCacheGetTodasActividades();

    void onButtonClickListener(ITodasActividadesInteractor.onFinishedListener listener,
                               int position, Actividade actividade);

    void checkStatus(ITodasActividadesInteractor.onFinishedListener listener,
                     Actividade actividade);

    void onOkButtonClickDialog(ITodasActividadesInteractor.onFinishedListener listener,
                               int idAtividadeSessao, int status, Actividade actividade);

    void postEntrarFila(ITodasActividadesInteractor.onFinishedListener listener,
                        int idAtividadeSessao, String date);

    void postSair(ITodasActividadesInteractor.onFinishedListener listener,
                  int idAtividadeSessao, String date);

    /**
     * Takes the response as a JSONArray, unlike the own-activities model, which takes a
     * JSONObject.
     */
    void processTodasActividades(JSONArray response);

    int getFirstDayCalendar();

}
