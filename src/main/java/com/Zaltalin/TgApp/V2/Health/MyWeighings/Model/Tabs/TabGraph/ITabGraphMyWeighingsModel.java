/*
 * Contract for a model that fetches weighings, can cancel that fetch, supplies a unit label and
 * reports results through onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabGraph;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface ITabGraphMyWeighingsModel {

    void getWeighings(boolean isShowProgress);

    void cancelGetWeighings();

    String getUnit();

    interface onFinishedListener {

        void onGetWeighingsSuccess(ArrayList<Weighings> items);

        void onGetWeighingsError(String error);
    }
}
