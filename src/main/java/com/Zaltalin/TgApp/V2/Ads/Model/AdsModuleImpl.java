/*
 * Fetches the advertisement for the signed-in center over HTTP and turns the JSON reply into an
 * Ads object for its listener. The constructor picks credentials once: user login preferences
 * first, staff preferences if the user token is empty. getAdvertising builds the URL, clears
 * Volley's cached reply for it and sends a GET through WSRequest. The reply comes back through
 * onResponseJSONObject, which routes it to processAdvertising by request tag. The caller's TAG is
 * stored and returned with every success or error.
 */
package com.Zaltalin.TgApp.V2.Ads.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.android.volley.Request;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdsModuleImpl implements IAdsModule, ListenerRequest {

    private IAdsModule.onFinishedListenerAds listener;
    private Gson gson;
    private String urlGetAdvertising = "";
    /**
     * Request tag passed to WSRequest as the task name. onResponseJSONObject matches replies
     * against it, and cancelTaskGetAdvertising cancels by it. It is separate from the caller's TAG
     * field.
     */
    private String taskGetAdvertising = "taskGetAdvertising";
    private String accessToken = "";
    private int idCentro = 0;
    private String TAG = "";


    public AdsModuleImpl(IAdsModule.onFinishedListenerAds listener) {
        this.listener = listener;
        gson = new Gson();
        accessToken = recoverAccessTokenUser();
        // When the user token is empty, the user center id is not read and both token and center
        // id come from the staff preferences. The pair therefore always comes from the same login
        // store.
        if (!accessToken.isEmpty()) {
            idCentro = recoverCenterIdUser();
        } else {
            accessToken = recoverAccessTokenStaff();
            idCentro = recoverCenterIdStaff();
        }
    }

    @Override
    public void getAdvertising(String date, String TAG) {
        try {
            this.TAG = TAG;
            // For idCentro 42 and date D, the URL is the two resource strings joined, followed by
            // 42/?date=D.
            urlGetAdvertising = ClassApplication.getContext().getResources().getString(R.string.url_base_notifications) +
                    ClassApplication.getContext().getResources().getString(R.string.url_get_notifications) + idCentro + "/?date=" + date;
            // Runs after urlGetAdvertising is assigned, because the removed cache entry is keyed
            // by that URL; clearing it makes the GET fetch a fresh reply.
            deleteCacheGetAdvertising();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsGetAds = new WSRequest(this);
            wsGetAds.RequestGet(urlGetAdvertising, paramsHeader, taskGetAdvertising, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (JSONException e) {
            e.printStackTrace();
            listener.onErrorAds("", "", this.TAG);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorAds("", "", this.TAG);
        }
    }

    @Override
    public void processAdvertising(JSONObject response) {
        try {
            // Every key is required. A missing key or a type mismatch throws, and the catch below
            // reports an error with empty response and code instead of delivering a partial ad.
            Ads ads = new Ads(response.getInt("id"), response.getLong("idCenter"), response.getString("image"),
                    response.getString("url"), Funciones.getLocationDate(response.getString("startDate")),
                    Funciones.getLocationDate(response.getString("endDate")), response.getString("imageBtnAndroid"),
                    response.getString("urlBtnAndroid"), response.getString("text"), response.getBoolean("isClosable"),
                    response.getInt("internalSection"));

            listener.onSuccessGetAdvertising(ads, TAG);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorAds("", "", TAG);
        }
    }

    @Override
    public void deleteCacheGetAdvertising() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetAdvertising);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetAdvertising() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetAdvertising);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int recoverCenterIdUser() {
        SharedPreferences prefsUser = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefsUser.getInt("idCentro", 0);
    }

    @Override
    public int recoverCenterIdStaff() {
        SharedPreferences prefsStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefsStaff.getInt("ID_CENTRO", 0);
    }

    @Override
    public String recoverAccessTokenUser() {
        SharedPreferences prefsUser = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefsUser.getString("accessToken", "");
    }

    @Override
    public String recoverAccessTokenStaff() {
        SharedPreferences prefsStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        return prefsStaff.getString("TOKEN", "");
    }

    /**
     * This TAG parameter is the request tag and hides the caller TAG field; replies carrying any
     * other tag are ignored.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        if (TAG.equals(taskGetAdvertising)) {
            processAdvertising(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * Passes the stored caller TAG, so errors reach the listener labelled the same way as
     * successes.
     */
    @Override
    public void onError(String response, String code) {
        listener.onErrorAds(response, code, TAG);
    }
}
