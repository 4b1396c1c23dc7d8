/*
 * Declares the agenda API contract. EntrarFila, Participar and Sair each get a post method that
 * reports to an onFinishedListener, a process method, and methods to cancel its task and delete
 * its cache. The listener has one success callback for each of the three kinds, plus onError with
 * a tag and message.
 */
package com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.View;

public interface IApiAgenda {

    void processEntrarFilaApi();

    void processParticiparApi();

    void processSairApi();

    void cancelTaskEntrarFila();

    void cancelTaskParticipar();

    void cancelTaskSair();

    void deleteCacheEntrarFila();

    void deleteCacheParticipar();

    void deleteCacheSair();

    void postEntrarFila(onFinishedListener onFinishedListener, int idModalidad, String idSesion);

    void postParticipar(onFinishedListener onFinishedListener, int idAtividadeSessao, String posto, String isEntrenador);

    void postSair(onFinishedListener onFinishedListener, int idAtividadeSessao, String posto);

    interface onFinishedListener {

        void onSuccessParticipar();

        void onSuccessEntrarFila();

        void onSuccessSair();

        void onError(String tag, String messageError);
    }
}
