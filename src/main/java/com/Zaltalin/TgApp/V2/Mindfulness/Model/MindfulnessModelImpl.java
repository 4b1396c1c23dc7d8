/*
 * Loads mindfulness entries through MindfulnessApiCallManager and acts as that manager's callback.
 * A success response is parsed into MindfulnessDbo objects and handed to the listener. A request
 * error or a parse error reaches the listener as onErrorGetItemsMindfulness. The parsed entries
 * are kept, so that getItemsMindfulnessDetails can later parse the items JSON of one entry into
 * MindfulnessDetails objects.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.Model;

import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDbo;
import com.Zaltalin.TgApp.V2.Mindfulness.Dbo.MindfulnessDetails;
import com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api.IGetMindfulnessCallback;
import com.Zaltalin.TgApp.V2.Mindfulness.Repository.Api.MindfulnessApiCallManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MindfulnessModelImpl implements IMindfulnessModel, IGetMindfulnessCallback {

    private MindfulnessApiCallManager mindfulnessApiCallManager;
    private ArrayList<MindfulnessDbo> itemsMindfulness;
    private ArrayList<MindfulnessDetails> itemsMindfulnessDetails;
    private onFinishedListener listener;

    public MindfulnessModelImpl(onFinishedListener listener) {
        this.listener = listener;
        this.mindfulnessApiCallManager = new MindfulnessApiCallManager();
        this.itemsMindfulness = new ArrayList<>();
        this.itemsMindfulnessDetails = new ArrayList<>();
    }

    @Override
    public void getMindfulness() {
        if (mindfulnessApiCallManager != null) {
            mindfulnessApiCallManager.getItemsMindfulness(this);
        }
    }

    @Override
    public void cancelGetMindfulness() {
        if (mindfulnessApiCallManager != null) {
            mindfulnessApiCallManager.cancelGetItemsMindfulness();
        }
    }

    @Override
    public void processDataMindfulness(JSONObject response) {
        try {
            // Cleared first, so a reload replaces the previous entries instead of appending to
            // them; the listener receives this same list instance each time.
            itemsMindfulness.clear();
            // A missing key or a value that is not an array throws JSONException, which ends in
            // onErrorGetItemsMindfulness. If a later element fails instead, the entries added
            // before it stay in the list.
            JSONArray jsonArray = response.getJSONArray("[]");

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                itemsMindfulness.add(new MindfulnessDbo(jsonObject));
            }

            listener.onSuccessGetItemsMindfulness(itemsMindfulness);
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorGetItemsMindfulness();
        }
    }

    @Override
    public ArrayList<MindfulnessDetails> getItemsMindfulnessDetails(int position) {
        // Reuses one list, so every call overwrites the list returned by the previous call.
        // position must lie within the loaded entries; otherwise get throws, and nothing here
        // catches it.
        itemsMindfulnessDetails.clear();

        MindfulnessDbo mindfulnessDbo = itemsMindfulness.get(position);
        String itemsDetails = mindfulnessDbo.getItems();
        try {
            JSONArray jsArrayDetails = new JSONArray(itemsDetails);

            for (int i = 0; i < jsArrayDetails.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsArrayDetails.get(i);
                itemsMindfulnessDetails.add(new MindfulnessDetails(jsonObject));
            }
        } catch (JSONException e) {
            // On malformed details JSON, the items parsed before the error are still returned.
            e.printStackTrace();
        }

        return itemsMindfulnessDetails;
    }

    @Override
    public void onGetMindfulnessSuccess(JSONObject response) {
        processDataMindfulness(response);
    }

    @Override
    public void onGetMindfulnessError() {
        listener.onErrorGetItemsMindfulness();
    }
}
