package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;

import java.util.List;

import org.json.JSONObject;

/**
 * Modelo del MVP
 * Los métodos de esta interface lo implementa nuestra clase HistoryInteractorImpl del Modelo
 */
public interface IHistoryInteractor {

    /**
     * Métodos con los que HistoryInteractorImpl comunica los resultados de su trabajo
     */
    interface onFinishedListener {
        /**
         * Each failure is reported once per failed step; a parse failure may be followed by a
         * success call.
         */
        void onError();

        /**
         * isNextPage is 1 when the server holds another points page; nextItem is the key used to
         * request it.
         */
        void onSuccessGetHistory(String nextItem, int isNextPage, List<History> itemsPointsHistory, List<History> itemsRewardsHistory);

        void onSuccessGetPointsHistory(String nextItem, int isNextPage, List<History> itemsPointsHistory);

        void onSuccessGetRewardsHistory(List<History> itemsRewardsHistory);

        /**
         * Receives only the rows of the newest page, not the whole points history.
         */
        void onSuccessMoreItemsPointsHistory(List<History> itemsPointsHistory);

        /**
         * Means no further page exists and the view should redraw the items it already holds.
         */
        void onSuccessCurrentItemsPointsHistory();

        /**
         * Called in place of any history call when the terms value is not 1.
         */
        void onOpenDrawerLayout();
    }

    //-------INICIO DE LOS METODOS PARA CONSULTA EL HISTORIAL DE PUNTOS Y RECOMPENSAS--------//

    void getHistory(onFinishedListener listener, int recoveredItems);

    /**
     * Fills the interactor's fields only; processDataHistory is the one that tells the listener.
     */
    void processResponse(JSONObject data);

    void processDataHistory(JSONObject data);

    /**
     * Must run before getHistory sends its request so that a cached response is not used.
     */
    void deleteCacheGetHistory();

    void deleteCacheGetMoreItemPointsHistory();

    void getPointsHistory();

    void getRewardsHistory();

    //-------INICIO DE LA FUNCIONALIDAD PARA MOSTRAR MAS HISTORIAL DE PUNTOS-------------//

    void moreItemsPointsHistory();

    /**
     * Adds the parsed page to the points list held so far; it does not replace it.
     */
    void processResponseMoreItemsPointsHistory(JSONObject data);

    void processMoreItemsPointsHistory(JSONObject response);

    //-------CANCELAR LA LLAMADA AL WEB SERVICE (getHistory, getMoreItemsPointsHistory)-------//

    void cancelWSGetHistory();

    /**
     * Cancels by tag, so it stops every more-items request still queued.
     */
    void cancelWSGetMoreItemsPointsHistory();

    //--------OTROS MÉTODOS UTILES--------//

    int checkTermOfUseLoyaltyPermission();

    /**
     * Opens the drawer through the listener; nothing happens if no listener is set.
     */
    void setMemberTabPoints();
}
