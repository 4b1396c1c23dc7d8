/*
 * Fetches news for the center id saved in the login preferences and converts the stored result
 * into list items. getNews keeps the listener and asks NewsCenter to load data for that id.
 * NewsCenter answers through onError, which is passed straight on, or through
 * onSuccessProcessDataFromTheNewsSections. That method reads the last-news JSON from
 * PreferencesNewsCustom, parses it with itemsNews and hands the list to the listener.
 * cancelGetNews relies on getNews having run first, because newsCenter is assigned only there.
 */
package com.Zaltalin.TgApp.V2.News.Model;

import android.content.Context;

import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.INews;
import com.Zaltalin.TgApp.V2.Common.Model.NewsCenter;
import com.Zaltalin.TgApp.V2.Login.Model.PreferencesNewsCustom;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsInteractorImpl implements INewsInteractor, INews.onFinishedListener {
    private INewsInteractor.onFinishedListener listener;
    private NewsCenter newsCenter;
    /**
     * A single list is cleared and refilled on every parse, and the same object is returned each
     * time.
     */
    private List<InfoListadoGenerico> itemsNews = new ArrayList<>();

    @Override
    public void getNews(INewsInteractor.onFinishedListener listener) {
        this.listener = listener;
        try {
            newsCenter = new NewsCenter();
            newsCenter.getNews(this, getIdCenter());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getIdCenter() {
        // Reads "idCentro" from the "PreferenciaLogin" preferences and returns 0 when no value is
        // stored.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro", 0);
    }

    @Override
    public void cancelGetNews() {
        newsCenter.cancelGetNews();
    }

    @Override
    public ArrayList<InfoListadoGenerico> itemsNews(String itemsNews_LastNews) {
        itemsNews.clear();
        try {
            // Every element needs all seven keys, because getString and getInt throw on a missing
            // one. The throw ends the loop, so elements parsed before the bad one stay in the
            // list; an unparsable string gives an empty list.
            JSONArray jsonArrayLastNews = new JSONArray(itemsNews_LastNews);
            for (int i = 0; i < jsonArrayLastNews.length(); i++) {
                JSONObject jsonObj = jsonArrayLastNews.getJSONObject(i);
                itemsNews.add(new InfoListadoGenerico(
                        jsonObj.getString("titulo1"),
                        jsonObj.getString("titulo2"),
                        jsonObj.getString("urlList"),
                        jsonObj.getString("descripcion1"),
                        jsonObj.getString("urlFicha"),
                        jsonObj.getString("uriVideo"),
                        jsonObj.getInt("typeMedia")
                )
                );
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The cast holds because the field is always created as an ArrayList.
        return (ArrayList<InfoListadoGenerico>) itemsNews;
    }

    @Override
    public void onError(String message, String callDenomination) {
        listener.onError(message, callDenomination);
    }

    @Override
    public void onSuccessProcessDataFromTheNewsSections() {
        listener.onSuccessGetNews(itemsNews(PreferencesNewsCustom.getListItemsNews_LastNews()));
    }
}
