/*
 * Fetches weighings for the graph tab and hands them to an onFinishedListener. getWeighings starts
 * a request through MyWeighingsApiCallManager with this object as the callback, tagged so that
 * cancelGetWeighings can stop it. The manager then calls onGetMyWeighingsSuccess or
 * onGetMyWeighingsError. On success the response is unpacked through WeighingHistory, its aaData
 * array is mapped to Weighings by Gson, and the parsed list is kept in itemsMyWeighings.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph;

import android.content.Context;
import android.content.SharedPreferences;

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

public class TabGraphMyWeighingsModelImpl implements ITabGraphMyWeighingsModel, IGetMyWeighingsCallback {

    /**
     * The same tag is used to start and to cancel, so cancelGetWeighings targets the request that
     * getWeighings started.
     */
    private String TASK_GET_GRAPH_WEIGHINGS = "get_grap_weighings";

    private ITabGraphMyWeighingsModel.onFinishedListener listener;
    private Gson gson;

    private MyWeighingsApiCallManager myWeighingsApiCallManager;

    private ArrayList<Weighings> itemsMyWeighings;

    public TabGraphMyWeighingsModelImpl(onFinishedListener listener) {
        this.listener = listener;
        gson = new Gson();
        myWeighingsApiCallManager = new MyWeighingsApiCallManager();
        itemsMyWeighings = new ArrayList<>();
    }

    @Override
    public void getWeighings(boolean isShowProgress) {
        if (myWeighingsApiCallManager != null) {
            myWeighingsApiCallManager.getMyWeighings(this, TASK_GET_GRAPH_WEIGHINGS, isShowProgress,
                    "desc", "0", "4");
        }
    }

    @Override
    public void cancelGetWeighings() {
        if (myWeighingsApiCallManager != null) {
            myWeighingsApiCallManager.cancelGetMyWeighings(TASK_GET_GRAPH_WEIGHINGS);
        }
    }

    @Override
    public String getUnit() {
        // Reads the unit label saved under UnidadKg in the UnidadesMedida preferences, falling
        // back to "Kg" when nothing is stored.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        return prefs.getString("UnidadKg", "Kg");
    }

    @Override
    public void onGetMyWeighingsSuccess(JSONObject response) {
        processWeighings(response);
    }

    /**
     * Any failure here is reported with the same message as a network error, and itemsMyWeighings
     * keeps its previous list. Failures include a missing count key, an aaData value that is not a
     * JSON array, or a Gson mapping error.
     */
    private void processWeighings(JSONObject response) {
        try {
            WeighingHistory weighingHistory = new WeighingHistory(response);
            // aaData arrives as text, so it is parsed into a JSONArray first; an empty array "[]"
            // yields an empty list, not an error.
            JSONArray aaData = new JSONArray(weighingHistory.getAaData());
            Type typeMyWeighingsReading = new TypeToken<ArrayList<Weighings>>(){}.getType();
            itemsMyWeighings = gson.fromJson(aaData.toString(), typeMyWeighingsReading);
            if (listener != null) {
                listener.onGetWeighingsSuccess(itemsMyWeighings);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onGetWeighingsError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
            }
        }
    }

    @Override
    public void onGetMyWeighingsError() {
        if (listener != null) {
            listener.onGetWeighingsError(ClassApplication.getContext().getResources().getString(R.string.txt_sin_internet));
        }
    }
}
