/*
 * Contract for loading weighing history: getWeighings starts a request, and the result arrives
 * through onFinishedListener as the parsed history together with its list of weighings. The
 * getters read back what the last successful load stored.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Model.Tabs.TabWeighingsHistory;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.WeighingHistory;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface ITabWeighingsHistoryModel
{
    void getWeighings(boolean cache, String sortDir, String displayStart, String displayLength);

    ArrayList<Weighings> getItemsMyWeighings();

    WeighingHistory getWeighingHistory();

    void cancelGetWeighings();

    interface onFinishedListener
    {

        void onGetMyWeighingsSuccess(WeighingHistory weighingHistory, ArrayList<Weighings> itemsMyWeighings);
        void onGetMyWeighingsError(String error);
    }
}
