/*
 * Contract for loading news: getNews starts a request and reports through onFinishedListener,
 * cancelGetNews stops it, and itemsNews turns a JSON string into list items.
 */
package com.Zaltalin.TgApp.V2.News.Model;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;

import java.util.ArrayList;

public interface INewsInteractor {
    interface onFinishedListener {
        void onError(String message, String callDenomination);
        void onSuccessGetNews(ArrayList<InfoListadoGenerico> lista) ;
    }
    void getNews(onFinishedListener listener);
    int getIdCenter();
    void cancelGetNews();
    ArrayList<InfoListadoGenerico> itemsNews(String lastNews);
}
