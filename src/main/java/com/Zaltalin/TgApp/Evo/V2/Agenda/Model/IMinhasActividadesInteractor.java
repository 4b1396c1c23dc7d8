/*
 * Defines the contract for the model behind the user's own activities list. The presenter asks it
 * to load the list, react to a row button or confirm a dialog. The model answers through
 * onFinishedListener with the parsed list, a navigation or dialog request, or the result of a
 * join-queue or leave request.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IMinhasActividadesInteractor {

    // MODEL -> PRESENTER
    interface onFinishedListener {
        /**
         * Receives the whole parsed list each time; the implementation reuses one list instance
         * across loads.
         */
        void onSuccessGetMinhasActividades(ArrayList<Actividade> mDataset);

        void navigateToReservationsView(Actividade actividade);

        void createDialogSair(Actividade actividade);

        void createDialogEntrarFila(Actividade actividade);

        void onSuccessSair();

        void onSuccessEntrarFila();

        void onError(String response);
    }

    // PRESENTER -> MODEL
    void getMinhasActividades(IMinhasActividadesInteractor.onFinishedListener listener);

    /**
     * Cancels the pending list request by its tag.
     */
    void cancelTaskGetMinhasActividades();

    void deleteCacheGetMinhasActividades();

    void onButtonClickListener(IMinhasActividadesInteractor.onFinishedListener listener,
                               int position, Actividade actividade);

    void checkStatus(IMinhasActividadesInteractor.onFinishedListener listener,
                     Actividade actividade);

    void onOkButtonClickDialog(IMinhasActividadesInteractor.onFinishedListener listener,
                               int idAtividadeSessao, int status, Actividade actividade);

    void postEntrarFila(IMinhasActividadesInteractor.onFinishedListener listener,
                        int idAtividadeSessao, String date);

    void postSair(IMinhasActividadesInteractor.onFinishedListener listener,
                  int idAtividadeSessao, String date);

    /**
     * Called with the raw list response; the implementation reads the array under the key itens.
     */
    void processMinhasActividades(JSONObject response);

}
