/*
 * Defines the contract between the activity details presenter and its model: the presenter calls
 * the methods below, and the model answers through the nested onFinishedListener, with
 * returnActividade as the only direct return value.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;

public interface IActivitiesDetailsInteractor {

    // MODEL -> PRESENTER
    interface onFinishedListener {
        void onSuccessGetActividadeData(Actividade actividade);

        /**
         * buttonEnabled is derived from the activity status; status and titulo are passed along
         * with it so the view can label the action.
         */
        void onSuccessProcessActividadeStatus(boolean buttonEnabled, int status, String titulo);

        void onSuccessSair();

        void onSuccessEntrarFila();

        void onError(String response);
    }

    // PRESENTER -> MODEL
    void getActividadeData(IActivitiesDetailsInteractor.onFinishedListener listener,
                           Actividade actividade);

    void processActividadeStatus(IActivitiesDetailsInteractor.onFinishedListener listener,
                                 Actividade actividade);

    /**
     * Gives back the activity stored by getActividadeData directly, with no callback.
     */
    Actividade returnActividade();

    void onOkButtonClickDialog(IActivitiesDetailsInteractor.onFinishedListener listener,
                               int idAtividadeSessao, int status, Actividade actividade);

    /**
     * data is the activity date already converted to the string form the request sends.
     */
    void postSair(IActivitiesDetailsInteractor.onFinishedListener listener,
                  int idAtividadeSessao, String data);

    void postEntrarFila(IActivitiesDetailsInteractor.onFinishedListener listener,
                        int idAtividadeSessao, String data);

    void deleteCacheMinhasAtividades();

}
