/*
 * Reads the staff login preferences to give staff requests a base URL and headers. The base URL is
 * read once, in the constructor. prepareHeader rereads the token and centre id on every call, so a
 * later login changes the headers but not the baseUrl of an interactor that already exists.
 */
package com.Zaltalin.TgApp.V2.Staff.common.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the staff interactors: the staff's own base URL and the token and center headers saved at login.
 */
public abstract class StaffInteractorBase implements ListenerRequest {

    protected String baseUrl;

    public StaffInteractorBase() {
        // Empty string when no base URL was saved.
        baseUrl = getPreferences().getString("BASE_URL", "");
    }

    protected JSONObject prepareHeader() throws JSONException {
        SharedPreferences preferences = getPreferences();
        JSONObject headerParams = new JSONObject();
        headerParams.put("X-token", preferences.getString("TOKEN", ""));
        // Put as a number; 0 when no centre id was saved.
        headerParams.put("X-idcentro", preferences.getInt("ID_CENTRO", 0));
        return headerParams;
    }

    private SharedPreferences getPreferences() {
        return ClassApplication.getContext().getSharedPreferences(StaffLoginPreferences.PREFS_KEY, Context.MODE_PRIVATE);
    }
}
