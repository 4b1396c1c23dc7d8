/*
 * Fetches a staff member's loyalty points and rewards history from a web service and keeps it in
 * memory for the presenter. getHistory builds a request from the stored login token and centre id.
 * The reply comes back through onResponseJSONObject, which routes it by tag to a parser and then
 * notifies the listener. Later tab switches are answered from the held lists without a new
 * request. moreItemsPointsHistory fetches the page named by nextItem and appends it to the points
 * list. Each later callback reaches the listener saved by getHistory, so getHistory has to run
 * first.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HistoryInteractorImpl implements IHistoryInteractor, ListenerRequest
{
    /**
     * Saved on each getHistory call and used by every later callback, including the paging ones;
     * it is null until then.
     */
    private IHistoryInteractor.onFinishedListener listener;

    /**
     * Built in getHistory and used by deleteCacheGetHistory as the cache key.
     */
    private String urlGetHistory = "";
    /**
     * Tag for the first-page request: onResponseJSONObject compares the reply tag to it, and
     * cancelWSGetHistory cancels by it.
     */
    private String getHistory = "getHistory";

    private String urlGetMoreItemsPointsHistory = "";
    /**
     * Tag for next-page requests, matched in onResponseJSONObject and cancelled by
     * cancelwsgetMoreItemsPointsHistory.
     */
    private String getMoreItemsPointsHistory = "getMoreItemsPointsHistory";

    private Gson gson = new Gson();
    private Type listType;

    /**
     * Atributos del servicio
     */
    private int isNextPage;
    /**
     * Cursor from the latest reply, appended to the history URL as a path segment to ask for the
     * following page; isNextPage from the same reply is 1 while more pages exist.
     */
    private String nextItem;
    /**
     * Replaced on a first-page reply and grown with addAll on each further page, so it holds every
     * points row loaded so far.
     */
    private List<HistoryStaff> itemsPointsHistory = new ArrayList<>();
    /**
     * Holds only the rows of the latest extra page, so the view can append them instead of
     * reloading everything.
     */
    private List<HistoryStaff> copyItemsPointHistory = new ArrayList<>();
    /**
     * Filled only from the first-page reply; rewards are never paged.
     */
    private List<HistoryStaff> itemsRewardsHistory = new ArrayList<>();

    /**
     * Checks the terms flag first: at 1 it sends the request, and for any other value it calls
     * setStaffTabPoints and sends nothing.
     */
    @Override
    public void getHistory(IHistoryInteractor.onFinishedListener onFinishedListener, int recoveredItems)
    {
        try
        {
            this.listener = onFinishedListener;

            //compruebo si el staff ha aceptado los terminos de uso de la funcionalidad
            if (checkTermOfUseLoyaltyPermission() == 1)
            {
                urlGetHistory = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_history_staff);

                // Token and centre id come from the staff login preferences; when they are
                // missing, an empty token and centre 0 are sent anyway.
                SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("TOKEN", "");
                int idCentro = sharedPreferences.getInt("ID_CENTRO", 0);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessToken", token);
                jsonObject.put("idCentro", idCentro);

                // The interactor is its own callback, so the reply returns through
                // onResponseJSONObject carrying the getHistory tag.
                WSRequest wsGetHistory = new WSRequest(this);
                wsGetHistory.RequestGetJsonObject(urlGetHistory, jsonObject, getHistory, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            }
            else
            {
                //el staff no habia aceptado (continuar) los terminos de uso de la funcionalidad
                setStaffTabPoints();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            onFinishedListener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            onFinishedListener.onError();
        }
    }

    /**
     * Reads the four keys in order. A missing key throws JSONException, which stops parsing,
     * leaves only the fields assigned before it updated, and calls the listener's onError.
     */
    @Override
    public void processResponse(JSONObject response)
    {
        try
        {
            JSONArray jsArrayPointsHistory = response.getJSONArray("pointsHistory");
            JSONArray jsArrayRewardsHistory = response.getJSONArray("rewardsHistory");
            nextItem = response.getString("nextItem");
            isNextPage = response.getInt("isNextPage");

            // The anonymous TypeToken subclass keeps the generic type List<HistoryStaff>, so Gson
            // builds HistoryStaff objects instead of untyped maps.
            listType = new TypeToken<List<HistoryStaff>>()
            {
            }.getType();
            // Gson returns new lists, so rows paged in earlier are dropped on a full reload; an
            // empty array gives an empty list.
            itemsPointsHistory = gson.fromJson(jsArrayPointsHistory.toString(), listType);
            itemsRewardsHistory = gson.fromJson(jsArrayRewardsHistory.toString(), listType);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Parses first, then hands the fresh cursor, the flag and both lists to the listener.
     */
    @Override
    public void processDataHistory(JSONObject response)
    {
        processResponse(response);
        listener.onSuccessGetHistory(nextItem, isNextPage, itemsPointsHistory, itemsRewardsHistory);
    }

    /**
     * Answered from memory without a request. It returns the whole accumulated points list, so
     * going back to the points tab shows every page loaded so far.
     */
    @Override
    public void getPointsHistory()
    {
        try
        {
            listener.onSuccessGetPointsHistory(nextItem, isNextPage, itemsPointsHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Answered from memory; returns the rewards list from the last first-page reply.
     */
    @Override
    public void getRewardsHistory()
    {
        try
        {
            listener.onSuccessGetRewardsHistory(itemsRewardsHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Removes the reply cached under the current first-page URL, so the next request reaches the
     * server.
     */
    @Override
    public void deleteCacheGetHistory()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetMoreItemPointsHistory()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getMoreItemsPointsHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Pages only while the last reply set isNextPage to 1. For example, a reply with nextItem "20"
     * and isNextPage 1 leads to a request on the history URL plus "/20". Otherwise the listener is
     * told there is nothing new.
     */
    @Override
    public void moreItemsPointsHistory()
    {
        try
        {
            if (isNextPage == 1)
            {
                //existen mas datos para consultar por eso se actualiza la url cambiando el valor de nextPage o nextItem
                //elimino cache de los ws para que nos devuelva nuevamente los datos actualizados
                deleteCacheGetHistory();
                deleteCacheGetMoreItemPointsHistory();

                urlGetMoreItemsPointsHistory = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_history_staff) + "/" + nextItem;

                SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("TOKEN", "");
                int idCentro = sharedPreferences.getInt("ID_CENTRO", 0);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessToken", token);
                jsonObject.put("idCentro", idCentro);

                // The reply returns through onResponseJSONObject with the
                // getMoreItemsPointsHistory tag.
                WSRequest wsgetMoreItemsPointsHistory = new WSRequest(this);
                wsgetMoreItemsPointsHistory.RequestGetJsonObject(urlGetMoreItemsPointsHistory, jsonObject, getMoreItemsPointsHistory, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            }
            else
            {
                listener.onSuccessCurrentItemsPointsHistory();
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Reads only pointsHistory. It overwrites nextItem and isNextPage, so the next
     * moreItemsPointsHistory call asks for the page after this one.
     */
    @Override
    public void processResponseMoreItemsPointsHistory(JSONObject response)
    {
        try
        {
            JSONArray jsArrayPointsHistory = response.getJSONArray("pointsHistory");
            nextItem = response.getString("nextItem");
            isNextPage = response.getInt("isNextPage");

            listType = new TypeToken<List<HistoryStaff>>()
            {
            }.getType();
            copyItemsPointHistory = gson.fromJson(jsArrayPointsHistory.toString(), listType);
            // For example, 20 rows already held plus a page of 10 leave 30 in itemsPointsHistory,
            // while copyItemsPointHistory holds just the 10.
            itemsPointsHistory.addAll(copyItemsPointHistory);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            listener.onError();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Passes only the newly loaded page to the listener, not the whole list.
     */
    @Override
    public void processMoreItemsPointsHistory(JSONObject response)
    {
        processResponseMoreItemsPointsHistory(response);
        listener.onSuccessMoreItemsPointsHistory(copyItemsPointHistory);
    }

    /**
     * Routes by the tag given when the request was sent; a reply with any other tag is ignored.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG)
    {
        if (TAG.equals(getHistory))
        {
            processDataHistory(response);
        }
        else if (TAG.equals(getMoreItemsPointsHistory))
        {
            processMoreItemsPointsHistory(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG)
    {

    }

    /**
     * Failures of both request kinds end in the same listener.onError; the tag is not used.
     */
    @Override
    public void onError(String error, String TAG)
    {
        listener.onError();
    }

    /**
     * Cancels requests carrying the first-page tag; the presenter calls this in onDestroy.
     */
    @Override
    public void cancelWSGetHistory()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelwsgetMoreItemsPointsHistory()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getMoreItemsPointsHistory);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void setStaffTabPoints()
    {

    }

    /**
     * Returns the stored agreedGamificationTerms value, or 1 when none was saved, so staff with no
     * stored answer get their history loaded.
     */
    @Override
    public int checkTermOfUseLoyaltyPermission()
    {
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("agreedGamificationTerms", 1);
    }
}
