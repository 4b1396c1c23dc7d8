/*
 * Loads the staff menu entries from a web service and parses them into MenuOptions for the
 * presenter. getMenuOptions stores the listener and checks a stored terms flag; when it is 1, it
 * sends a request built from the staff login preferences. The reply comes back through
 * onResponseJSONObject, which hands it to processDataPointsRewards; that method parses "menuList"
 * with Gson and calls the stored listener. Requests carry the tag in getPointsRewards, so
 * cancelWSGetPointsRewards can drop them from the application request queue.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Data.MenuOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabMenuOptionsInteractorImpl implements ITabMenuOptionsInteractor, ListenerRequest {
    /**
     * Used as the request tag when sending and as the key for cancelAll, so both uses must match.
     */
    private String getPointsRewards = "getPointsRewards";
    private Gson gson;
    private Type listType;
    private List<MenuOptions> itemsMenuOptions = new ArrayList<>();
    /**
     * Set by getMenuOptions and read later by processDataPointsRewards, so getMenuOptions must run
     * before any response arrives.
     */
    private ITabMenuOptionsInteractor.onFinishedListener listener;

    @Override
    public void getMenuOptions(onFinishedListener listener) {
        try {
            this.listener = listener;
            // A flag that was never stored reads as 1, so the request is sent unless another value
            // was saved.
            if (checkTermOfUseLoyaltyPermission() == 1) {
                String url = ClassApplication.getContext().getString(R.string.url_base_loyalti) + ClassApplication.getContext().getString(R.string.url_get_points_rewards_staff);
                SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
                String accessToken = prefsLoginStaff.getString("TOKEN", "");
                // Falls back to an empty token and centre id 0 when no staff login has been saved.
                int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

                JSONObject params = new JSONObject();

                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);
                WSRequest wsGetPointsRewards = new WSRequest(this);
                // The last argument is the idTgCustom string resource; the reply arrives later
                // through onResponseJSONObject.
                wsGetPointsRewards.RequestGetJsonObject(url, params,
                        getPointsRewards, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                setStaffTabPoints();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void processDataPointsRewards(JSONObject response) {
        try {
            // Throws JSONException if "menuList" is absent or not an array, and then the listener
            // is not called.
            JSONArray jsArrayMenuOptions = response.getJSONArray("menuList");
            gson = new Gson();
            listType = new TypeToken<List<MenuOptions>>() {
            }.getType();
            // Gson maps each array element onto a MenuOptions by field name; an empty array gives
            // an empty list.
            itemsMenuOptions = gson.fromJson(jsArrayMenuOptions.toString(), listType);
            listener.onSuccessGetMenuOptions(itemsMenuOptions);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetPointsRewards() {
        try {
            // Drops every queued or in-flight request with this tag, so no later response reaches
            // the listener.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getPointsRewards);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences(
                "PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Returns 1 when the key has never been written.
        return prefs.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void setStaffTabPoints() {

    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // TAG is not checked, so any JSON object response is treated as the menu payload.
        processDataPointsRewards(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String codeProgram) {

    }
}
