/*
 * Sends a completed run to the remote service, reports the result to a listener and also returns
 * the stored measurement unit. The constructor reads login credentials once. addRun builds the
 * URL, clears any cached entry and sends a POST with the token and center id as header and
 * createBodyParams as body. The reply arrives later in onResponseJSONObject, which routes it by
 * task tag to processAddRun. Callbacks notify the listener stored by addRun, so addRun must have
 * run first.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.android.volley.Request;
import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RunInteractorImpl  implements IRunInteractor, ListenerRequest {

    //--------------LISTENER FOR CALLBACKS-----------------------//
    private IRunInteractor.onFinishedListener listener;
    //--------------PREFERENCES UNITS-----------------------//
    private SharedPreferences prefsUnits;
    //----VARIABLES-----//
    private String unit = "";

    //-----TASK AND URL ADD RUN----------//
    private String urlAddRun = "";
    private String taskAddRun = "taskAddRun";

    //--------------PARAMETER DATA ALL SERVICES -----------------------//
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    public RunInteractorImpl() {

        //------------VALUES GLOBAL PARAMETERS ALL SERVICES -----------------------//
        SharedPreferences prefsDataLogin = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Read only at construction, so a later login change is not seen; missing keys give empty
        // strings and center 0.
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");

    }

    @Override
    public void getUnit(onFinishedListener listener) {

        // Read on each call, so a changed unit preference is picked up; an unset unit reaches the
        // listener as an empty string.
        prefsUnits = ClassApplication.getContext().getSharedPreferences("UnidadesMedida", Context.MODE_PRIVATE);
        unit = prefsUnits.getString("UnidadM", "");
        listener.onFinishedProcessUnit(unit);
    }

    @Override
    public void addRun(IRunInteractor.onFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport) {

        try {

            // Stored because the asynchronous callbacks carry no listener argument.
            this.listener = listener;

            //URL ADD RUN
            urlAddRun = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) +  idSocio + ClassApplication.getContext().getResources().getString(R.string.url_add_run);

            //DELETE CACHE ADD RUN
            deleteCacheAddRun();

            //----------PARAMETERS HEADER ADD RUN---------//
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            //----------REQUEST POST ADD RUN----------//
            WSRequest wsAddRun = new WSRequest(this);
            // The task tag passed here is what onResponseJSONObject matches and what
            // cancelTaskAddRun cancels by.
            wsAddRun.RequestGenericJsonObjectHeader(urlAddRun, taskAddRun,paramsHeader, createBodyParams(parametersAddActivityAndSport), Request.Method.POST, ClassApplication.getContext()
                    .getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("");
        }

    }

    @Override
    public void processAddRun(JSONObject response) {


        try {
            int id = response.getInt("id");

            // A non-zero id counts as success; an id of 0 goes to onError with an empty message.
            if (id != 0) {
                listener.onSuccessAddRun();
            } else {
                listener.onError("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public JSONObject createBodyParams(ParametersAddActivityAndSport parametersAddActivityAndSport) {

        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("duration", parametersAddActivityAndSport.getDuration());
            // The completion date passes through Funciones.getDateFromOneHour and then
            // convertUTCDate before being sent.
            params.put("dateCompleted", Funciones.convertUTCDate(Funciones.getDateFromOneHour(parametersAddActivityAndSport.getDateCompleted())));
            params.put("idTypeWorkout", parametersAddActivityAndSport.getIdTypeWorkout());
            params.put("distance", parametersAddActivityAndSport.getDistance());


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return params;
    }

    @Override
    public void deleteCacheAddRun() {

        try {
            // Removes any cache entry stored under the current urlAddRun key.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddRun);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelTaskAddRun() {

        try {
            // Cancels every queued request carrying the add-run tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddRun);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

        // Only replies tagged taskAddRun are handled; other tags are ignored.
        if (TAG.equals(taskAddRun)) {
            processAddRun(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // Forwards only the error text, without the code, to the listener stored by the last
        // addRun.
        listener.onError(response);
    }
}
