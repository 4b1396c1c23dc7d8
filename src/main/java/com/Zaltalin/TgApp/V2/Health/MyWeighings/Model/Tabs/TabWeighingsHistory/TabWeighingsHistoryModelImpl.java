/*
 * Fetches weighing history through MyWeighingsApiCallManager and turns the JSON reply into a
 * WeighingHistory plus a list of Weighings. The manager calls back onGetMyWeighingsSuccess or
 * onGetMyWeighingsError on this object, and each result is forwarded to the listener given at
 * construction. Parsed items are appended to a running copy list, so successive loads accumulate
 * rows, and getItemsMyWeighings returns that accumulated list.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabWeighingsHistory;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.IGetMyWeighingsCallback;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api.MyWeighingsApiCallManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TabWeighingsHistoryModelImpl implements ITabWeighingsHistoryModel,
        IGetMyWeighingsCallback
{
    private ITabWeighingsHistoryModel.onFinishedListener listener;

    private MyWeighingsApiCallManager myWeighingsApiCallManager;
    private Gson gson;

    /**
     * One tag is shared by the request and its cancellation, so cancelGetWeighings targets the
     * call that getWeighings started.
     */
    private String TASK_GET_WEIGHINGS_HISTORY = "get_weighings_history";

    private WeighingHistory weighingHistory;
    private ArrayList<Weighings> itemsMyWeighings;
    /**
     * Grows across calls: each successful load appends to it and nothing here clears it, so after
     * pages of 10 and 10 rows it holds 20. The listener and getItemsMyWeighings both receive this
     * list.
     */
    private ArrayList<Weighings> itemsMyWeighings_copy;
    private int totalRecordsWeighings;

    public TabWeighingsHistoryModelImpl(ITabWeighingsHistoryModel.onFinishedListener listener)
    {
        this.listener = listener;
        gson = new Gson();
        myWeighingsApiCallManager = new MyWeighingsApiCallManager();
        itemsMyWeighings = new ArrayList<>();
        itemsMyWeighings_copy = new ArrayList<>();
    }

    @Override
    public void getWeighings(boolean cache, String sortDir, String displayStart, String displayLength)
    {
        if (myWeighingsApiCallManager != null)
        {
            myWeighingsApiCallManager.getMyWeighings(this, TASK_GET_WEIGHINGS_HISTORY,
                    cache, sortDir, displayStart, displayLength);
        }
    }

    @Override
    public void cancelGetWeighings()
    {
        if (myWeighingsApiCallManager != null)
        {
            myWeighingsApiCallManager.cancelGetMyWeighings(TASK_GET_WEIGHINGS_HISTORY);
        }
    }

    @Override
    public void onGetMyWeighingsSuccess(JSONObject response)
    {
        processWeighings(response);
    }

    private void processWeighings(JSONObject response)
    {
        try
        {
            weighingHistory = new WeighingHistory(response);
            // aaData is parsed into a JSONArray and serialized again so that Gson can map each
            // element to Weighings through the generic list type from the TypeToken.
            JSONArray jsonArray = new JSONArray(weighingHistory.getAaData());
            Type historyWeighingType = new TypeToken<ArrayList<Weighings>>(){}.getType();
            // Replaced on every load, so it holds only the latest page, while the copy list keeps
            // every page loaded so far.
            itemsMyWeighings = gson.fromJson(jsonArray.toString(), historyWeighingType);

            /*Data copy weighings*/
            itemsMyWeighings_copy.addAll(itemsMyWeighings);

            if (listener != null)
            {
                listener.onGetMyWeighingsSuccess(weighingHistory, itemsMyWeighings_copy);
            }
        } catch (Exception e)
        {
            // Any parse failure, including bad aaData, reaches the listener with the same
            // no-internet string as a network error, so callers cannot tell the two apart.
            e.printStackTrace();
            if (listener != null)
            {
                listener.onGetMyWeighingsError(
                        ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
            }
        }
    }

    @Override
    public void onGetMyWeighingsError()
    {
        if (listener != null)
        {
            listener.onGetMyWeighingsError(
                    ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
        }
    }

    @Override
    public ArrayList<Weighings> getItemsMyWeighings()
    {
        // The copy list is created in the constructor, so in practice this returns the accumulated
        // list.
        return (itemsMyWeighings_copy != null ? itemsMyWeighings_copy : new ArrayList<Weighings>());
    }

    @Override
    public WeighingHistory getWeighingHistory()
    {
        // Stays null until the first successful load.
        return (weighingHistory != null ? weighingHistory : null);
    }

}
