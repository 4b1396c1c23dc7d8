/*
 * Model contract for loading mindfulness entries asynchronously, with results reported through
 * onFinishedListener, and for expanding one loaded entry into its detail items by position.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IMindfulnessModel {
    interface onFinishedListener {
        void onSuccessGetItemsMindfulness(ArrayList<MindfulnessDbo> items);

        void onErrorGetItemsMindfulness();
    }
    void getMindfulness();

    void cancelGetMindfulness();

    void processDataMindfulness(JSONObject response);

    /**
     * position indexes the entries from the most recent successful load.
     */
    ArrayList<MindfulnessDetails> getItemsMindfulnessDetails(int position);
}
