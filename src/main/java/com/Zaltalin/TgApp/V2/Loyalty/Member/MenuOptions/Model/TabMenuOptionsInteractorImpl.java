/*
 * Fetches the member's loyalty menu options from the server and hands a filtered list to a
 * listener. getMenuOptions stores the listener, then either sends a GET tagged getPointsRewards
 * or, when the terms flag is not 1, asks the listener to open the drawer. The reply arrives in
 * onResponseJSONObject, is parsed with Gson and trimmed by deleteMenuOptions before reaching the
 * listener. Login data is read once from preferences in the constructor.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuOptions.Model;

import com.android.volley.Request;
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
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TabMenuOptionsInteractorImpl implements ITabMenuOptionsInteractor, ListenerRequest {
    private final String idMember;
    private final String token;
    private final int idCenter;
    /**
     * Request tag shared by the GET and by cancelGetPointsRewards, so cancelling can find this
     * request.
     */
    private String getPointsRewards = "getPointsRewards";
    private Gson gson;
    private Type listType;
    private onFinishedListener listener;
    private List<MenuOptions> itemsMenuOptions = new ArrayList<>();

    /**
     * Missing preferences give an empty token and member id and a center id of -1, and these are
     * sent as read.
     */
    public TabMenuOptionsInteractorImpl() {
        SharedPreferences preferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.token = preferences.getString("accessToken", "");
        this.idCenter = preferences.getInt("idCentro", -1);
        this.idMember = preferences.getString("idSocio", "");
    }

    @Override
    public void getMenuOptions(onFinishedListener listener) {

        try {
            // Stored before branching so both setMemberTabPoints and the later response can reach
            // it.
            this.listener = listener;
            // The flag defaults to 1, so a member with no stored value still gets the request.
            if (checkTermOfUseLoyaltyPermission() == 1) {
                String url = ClassApplication.getContext().getString(R.string.url_base_loyalty) +
                        ClassApplication.getContext().getString(R.string.url_get_points_rewards_v1_1, idMember);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessToken", token);
                jsonObject.put("idCentro", idCenter);

                WSRequest wsGetPointsRewards = new WSRequest(this);
                // The tag argument is the same string that cancelGetPointsRewards cancels by.
                wsGetPointsRewards.RequestGet(url, jsonObject, getPointsRewards, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                setMemberTabPoints();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void processDataPointsRewards(JSONObject response) {
        try {
            // A reply without a menuList array throws JSONException here, and the listener is then
            // never called.
            JSONArray jsArrayMenuOptions = response.getJSONArray("menuList");
            gson = new Gson();
            listType = new TypeToken<List<MenuOptions>>() {
            }.getType();
            itemsMenuOptions = gson.fromJson(jsArrayMenuOptions.toString(), listType);
            listener.onSuccessGetMenuOptions(deleteMenuOptions(itemsMenuOptions));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Keeps only the menu options of types 1 to 5
    private List<MenuOptions> deleteMenuOptions(List<MenuOptions> itemsMenuOptions) {
        // Removes through the iterator to avoid a ConcurrentModificationException; the list is
        // edited in place and the same object returned. Example: types 1, 7, 3 leave only the
        // options of types 1 and 3.
        for (Iterator<MenuOptions> iterator = itemsMenuOptions.iterator(); iterator.hasNext(); ) {
            MenuOptions menuOption = iterator.next();
            if (menuOption.getType() != 1 && menuOption.getType() != 2 && menuOption.getType() != 3 &&
                    menuOption.getType() != 4 && menuOption.getType() != 5)
                iterator.remove();
        }
        return itemsMenuOptions;
    }

    @Override
    public void cancelGetPointsRewards() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(getPointsRewards);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int checkTermOfUseLoyaltyPermission() {
        SharedPreferences sharedPreferences = ClassApplication.getContext().getSharedPreferences(
                "PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // An absent value counts as 1, the value that lets getMenuOptions send the request.
        return sharedPreferences.getInt("agreedGamificationTerms", 1);
    }

    @Override
    public void setMemberTabPoints() {
        // The listener is set only by getMenuOptions, so a call before that does nothing.
        if (listener != null)
            listener.onOpenDrawerLayout();
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag is not checked, so every JSON object reply is treated as the menu options
        // response.
        processDataPointsRewards(response);
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
    }

}
