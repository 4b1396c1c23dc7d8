/*
 * Fetches Session records as a JSON array and turns them into Session objects with Gson.
 * getSession stores the listener and sends a request tagged taskGetSession. The reply arrives in
 * onResponseJSONArray, goes to processGetSession and ends in onSuccessGetSession. The request URL
 * is kept in a field so deleteCacheGetSession can remove the cached reply, and
 * cancelTaskGetSession cancels by the same tag.
 */
package com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.V2.MinhasActividades.Data.Session;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SessionInteractorImpl implements ISessionInteractor, ListenerRequest {
    /**
     * Set by getSession and used by every callback, so getSession has to be called first.
     */
    private onFinishedListener listener;

    private String urlSession = "";
    private String taskGetSession = "taskGetSession";

    private Gson gson = new Gson();
    private SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences(
            "DatosLoginEvo", Context.MODE_PRIVATE);
    /**
     * Read once when the object is built; a token saved afterwards is not picked up.
     */
    private String tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    private List<Session> itemsSessions = new ArrayList<>();

    @Override
    public void getSession(onFinishedListener listener) {
        try {
            this.listener = listener;
            urlSession = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2)+
                    ClassApplication.getContext().getResources().getString(R.string.url_get_session_v2)+"?token="+tokenEvo;
            WSRequest wsGetSession = new WSRequest(this);
            wsGetSession.RequestGetJsonArrayEvoV2(urlSession, taskGetSession);
        }catch (Exception e){
            e.printStackTrace();
            // Any failure while setting up the request reports an empty error and removes the
            // cached entry for the URL.
            listener.onError("");
            deleteCacheGetSession();
        }
    }

    @Override
    public void processGetSession(JSONArray jsonArray) {
        try {
            itemsSessions.clear();
            // The anonymous TypeToken subclass keeps the generic type List<Session>, so Gson
            // builds Session objects rather than generic maps.
            Type listType = new TypeToken<List<Session>>(){}.getType();
            // fromJson returns a new list that replaces the field; the clear above only empties
            // the list handed out by the previous call.
            itemsSessions = gson.fromJson(jsonArray.toString(), listType);
            listener.onSuccessGetSession(itemsSessions);
        }catch (Exception e){
            // A parse failure is only printed, and the listener hears nothing.
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetSession() {
        try {
            com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getRequestQueue()
                    .getCache().remove(urlSession);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetSession() {
        try {
            // Cancels all requests carrying taskGetSession; Volley delivers no response for a
            // cancelled request.
            com.Zaltalin.TgApp.V2.Application.ClassApplication.getInstance().getRequestQueue()
                    .cancelAll(taskGetSession);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // Only replies tagged taskGetSession are parsed.
        if(TAG.equals(taskGetSession)){
            processGetSession(response);
        }
    }

    @Override
    public void onError(String response, String code) {
        // Only the response text is passed on; the code is dropped.
        listener.onError(response);
    }
}
