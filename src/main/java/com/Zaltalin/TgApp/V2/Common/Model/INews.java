/*
 * Contract for fetching news, texts and contact data, processing the JSON and saving each section,
 * with the listener reporting either an error title and message or that the sections were
 * processed.
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface INews {

    interface onFinishedListener{

        void onError(String error_title, String error_message);
        void onSuccessProcessDataFromTheNewsSections();

    }

    ArrayList<ItemsNoticias_WebService> getItemsNewsArray();

    void cancelGetNews();
    void deleteCacheGetNews();
    void getNews(onFinishedListener listener, int de_qReloading);

    //se prcesa y guarda el json.
    void processNews(JSONObject response);
    void processArrayTexts(JSONArray news);
    void processContactArray(JSONArray arrayContact);
    void processNewsArray(JSONArray listJsonItems);
    /**
     * Success is reported by onSuccessProcessDataFromTheNewsSections, which passes no arguments,
     * so any results must be read from the implementation afterwards, for example through
     * getItemsNewsArray.
     */
    void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> listNewItems);

    void saveDataContact(ArrayList<Contacta_WebService> listDataContact);
    void saveListDataTexts(Textos textos);
    /**
     * One saver per news section, each taking an untyped ArrayList<Object>, so the compiler does
     * not check element types.
     */
    void saveListItemsNews_Advantage(ArrayList<Object> listItem);
    void saveListItemsNews_Club(ArrayList<Object> listItem);
    void saveListItemsNews_Installations(ArrayList<Object> listItem);
    void saveListItemsNews_LastNews(ArrayList<Object> listItem);
    void saveListItemsNews_Promotions(ArrayList<Object> listItem);
    void saveListItemsNews_Services(ArrayList<Object> listItem);
    void saveListItemsNews_Team(ArrayList<Object> listItem);

}
