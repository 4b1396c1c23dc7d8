/*
 * Fetches the member's level data over the network and splits the JSON reply into a Details object
 * and a Level list. getLevel stores the listener and sends a request with this object as callback.
 * The reply comes back through onResponseJSONObject, which hands it to processLevel, while request
 * error callbacks reach onError. getDetailsLevel returns only what the last processLevel filled
 * in, so before any fetch it gives a Details whose fields are null. itemsLevel is static, so every
 * instance shares the latest list.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Details;
import com.Zaltalin.TgApp.V2.Loyalty.Member.LevelUp.Data.Level;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LevelUpInteractorImpl implements ILevelUpInteractor, ListenerRequest {
    /**
     * Passed to the request as its tag and given to cancelAll in cancelGetLevel, so both uses must
     * share this value.
     */
    private String getLevel = "getLevel";
    private ILevelUpInteractor.onFinishedListener listener;
    private Gson gson = new Gson();
    private String details;
    private JSONObject jsonObjDetails;
    /**
     * Static, so all instances see the same latest list. It is reset to an empty list by each
     * constructor and replaced on each successful parse.
     */
    public static List<Level> itemsLevel;
    /**
     * Filled in place by processLevel and handed out by getDetailsLevel. The same object is reused
     * across fetches.
     */
    private Details itemDetails;
    private Type listType;

    public LevelUpInteractorImpl() {
        itemsLevel = new ArrayList<>();
        itemDetails = new Details();
    }

    @Override
    public void getLevel(onFinishedListener listener) {
        try {
            this.listener = listener;
            String URL = ClassApplication.getContext().getString(R.string.url_base_tg_manager)
                    + ClassApplication.getContext().getString(R.string.endpoint_get_level);

            // The access token and center id come from the login preferences, defaulting to "" and
            // 0 when absent. The request is still sent with those defaults.
            SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            String accessToken = prefsDataLogin.getString("accessToken", "");
            int idCentro = prefsDataLogin.getInt("idCentro", 0);
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            // This object is the callback, so the reply returns through onResponseJSONObject or
            // onError below.
            WSRequest wsGetLevel = new WSRequest(this);
            wsGetLevel.RequestGetJsonObject(URL, params, getLevel,
                    ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            // Any failure while building the parameters or the request is reported to the listener
            // only through onError.
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void processLevel(JSONObject response) {
        try {
            // "details" is read as a string and parsed a second time. A missing key makes
            // getString throw, which lands in the catch and calls onError.
            details = response.getString("details");
            jsonObjDetails = new JSONObject(details);
            // Fields are set one at a time, so if a key is missing partway, the earlier fields
            // hold new values and the later ones keep those from the previous fetch.
            itemDetails.setIcon(jsonObjDetails.getString("icon"));
            itemDetails.setCurrentLevelName(jsonObjDetails.getString("currentLevelName"));
            itemDetails.setCurrentLevelColor(jsonObjDetails.getString("currentLevelColor"));
            itemDetails.setNextLevelName(jsonObjDetails.getString("nextLevelName"));
            itemDetails.setNextLevelColor(jsonObjDetails.getString("nextLevelColor"));
            itemDetails.setNextLevelDate(jsonObjDetails.getString("nextLevelDate"));

            JSONArray jsArrayLevel = response.getJSONArray("levelItems");
            // The clear empties the previous list object, including for anyone holding a reference
            // to it. The parsed result then replaces it with a new list.
            itemsLevel.clear();

            // The anonymous TypeToken subclass captures List<Level>, so Gson builds Level objects
            // rather than generic maps.
            listType = new TypeToken<List<Level>>() {
            }.getType();
            itemsLevel = gson.fromJson(jsArrayLevel.toString(), listType);

            listener.onSuccessGetLevel(itemsLevel);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    @Override
    public void getDetailsLevel(onFinishedListener listener) {
        // Returns the shared itemDetails object as last filled by processLevel, with no copy.
        listener.onSuccessGetDetailsLevel(itemDetails);
    }

    @Override
    public void cancelGetLevel() {
        try {
            // Cancels requests tagged "getLevel". Any exception is printed and swallowed so
            // teardown continues.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        processLevel(response);
    }

    @Override
    public void onError(String response, String TAG) {
        // The failure message and tag are dropped, and the listener gets only a bare onError.
        listener.onError();
    }
}
