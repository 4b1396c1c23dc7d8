/*
 * Loads the sport exercises from a web service, selects one by picker position and sends a
 * completed sport session. getSportsWS and addSport each store the listener, clear the cached
 * entry for their URL and send a POST tagged with their own task name. onResponseJSONObject routes
 * each reply by that tag to processDataSports or processAddSport. The last parsed exercises stay
 * in a field, so recoverAllDataExercises can return them without a new request. Both requests
 * share one listener field, and onError cannot tell them apart, so an error goes to the most
 * recently stored listener.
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
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.Exercise;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SportsInteractorImpl implements ISportsInteractor, ListenerRequest{

    //--------------LISTENER FOR CALLBACKS-----------------------//
    private OnFinishedListener listener;
    //--------------OBJECT FOR CALLS GSON AND VOLLEY-----------------------//
    private JSONObject params;
    private Gson gson;
    //-----TASK AND URL GET SPORTS----------//
    private String urlGetSports = "";
    /**
     * Tag that marks the get request and lets onResponseJSONObject tell its reply from the
     * add-sport reply; it must differ from taskAddSport.
     */
    private String taskGetSports = "getSports";

    //--------------PARAMETER DATA ALL SERVICES -----------------------//
    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";

    //----LIST OF ITEMS WS  - EXERCISES OF SPORT---//
    private List<Exercise> itemsResponseWSExercise = new ArrayList<>();

    //----LIST WITH THE SPORT SELECTED IN THE PICKER---//
    private ArrayList<Exercise> filterItemExercise = new ArrayList<>();

    //-----TASK AND URL ADD SPORTS----------//
    private String urlAddSport = "";
    private String taskAddSport = "taskAddSport";

    //--------------HELPER PARSE RESPONSE GET SPORTS-----------------------//
    private JSONObject jsonObject;
    /**
     * The parsing steps are fields rather than locals, so they keep the last response's
     * intermediate values between calls.
     */
    private JSONArray jsonArrayExercises;
    private Type listType;
    private String d;
    private String valD;
    private JSONObject jsonObjectD;

    //--------------PREFERENCIAS-----------------------//
    private SharedPreferences prefsDataLogin;

    public SportsInteractorImpl() {

        //------------VALUES GLOBAL PARAMETERS ALL SERVICES -----------------------//
        SharedPreferences prefsDataLogin = ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Read once here and reused by both requests; missing keys give empty strings and center
        // 0.
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");

    }

    @Override
    public void getSportsWS(OnFinishedListener listener) {
        try {
            // Stored because processDataSports, recoverAllDataExercises and onError notify this
            // field rather than a parameter.
            this.listener = listener;

            //URL GET SPORTS
            urlGetSports = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getContext().getResources().getString(R.string.url_get_ejercicio_entreno);

            //DELETE CACHE GET SPORTS
            deleteCacheGetSports();

            //----------PARAMS POST GET SPORTS---------//
            params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            // Fixed filter values are sent with every fetch, and the credentials travel in the
            // body, whereas addSport sends them as a header.
            params.put("grupoEjercicio", 13 );
            params.put("grupoMuscular", 0);

            //----------REQUEST POST GET SPORTS---------//
            WSRequest wsGetSports = new WSRequest(this);
            // Sent under the get-sports tag, so the reply reaches processDataSports and
            // cancelTaskGetSports can cancel it.
            wsGetSports.RequestPOSTJsonObject(urlGetSports, params, taskGetSports);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processDataSports(JSONObject response) {

        try {
            //------OBTENER KEY "d" VALUE=STRING JSON-----//
            d = response.getString("d");

            //------OBTENER KEY "d" ANIDADA-----//
            jsonObjectD = new JSONObject(d);
            // The payload is JSON encoded as a string inside a string, e.g.
            // {"d":"{\"d\":\"{\\\"ejercicios\\\":[...]}\"}"}, so it is parsed twice before the
            // ejercicios array is reachable.
            valD = jsonObjectD.getString("d");
            //----------OBTENER VALORES JSON-----------------//
            jsonObject = new JSONObject(valD);

            //----------OBTENER ARRAY DE EJERCICIOS------------------//
            jsonArrayExercises = jsonObject.getJSONArray("ejercicios");

            //------CONVERTIR JSONARRAY TO LIST OF EXERCISE------//
            gson = new Gson();

            //------LIST TYPE ITEMSRESPONEWSEXERCISE------//
            listType = new TypeToken<List<Exercise>>() {
            }.getType();

            // Gson maps each array element onto Exercise by field name through the List<Exercise>
            // type token, and the result replaces the stored list.
            itemsResponseWSExercise = gson.fromJson(jsonArrayExercises.toString(), listType);
            listener.onSuccessGetSports(itemsResponseWSExercise);



        } catch (JSONException e) {
            e.printStackTrace();
            // Any parse failure, such as a missing d or ejercicios key, is reported as no data
            // rather than as an error message.
            listener.onErrorNoData();
        } catch (Exception e) {
            e.printStackTrace();
            listener.onErrorNoData();
        }
    }

    @Override
    public void recoverAllDataExercises() {
        // Returns the list from the last successful parse, or the initial empty list; the stored
        // listener must already have been set by getSportsWS or addSport.
        listener.onFinishedAllDataExercises(itemsResponseWSExercise);
    }

    @Override
    public void searchAADDPickerListSports(OnFinishedListener listener, int positionValuePicker, ArrayList<Exercise> itemsExercises) {


            // Position 1 selects index 0; position 0 or a position past the end makes
            // ArrayList.get throw IndexOutOfBoundsException, which is not caught here.
            Exercise exercise = itemsExercises.get(positionValuePicker - 1);

            //----CLEAR FILTER LIST-----//
            filterItemExercise.clear();

                // Cleared and refilled on each call, so it holds exactly one exercise, and the
                // same list object is handed over every time.
                filterItemExercise.add(exercise);


            // Notifies the listener passed in, not the stored field.
            listener.onFinishedSearchPickerList(filterItemExercise);

    }

    @Override
    public void deleteCacheGetSports() {
        try {
            // Removes any cache entry stored under the current urlGetSports key.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetSports);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetSports() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSports);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addSport(OnFinishedListener listener, ParametersAddActivityAndSport parametersAddActivityAndSport) {

        try {

            this.listener = listener;

            //URL ADD SPORTS
            urlAddSport = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) +  idSocio + ClassApplication.getContext().getResources().getString(R.string.url_add_free_activity);

            //DELETE CACHE SPORTS
            deleteCacheAddSport();

            //----------PARAMETERS HEADER ADD SPORT---------//
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);

            //----------REQUEST POST ADD SPORT----------//
            WSRequest wsAddSport = new WSRequest(this);
            // Unlike getSportsWS, the URL includes idSocio, the token and center id go in a
            // header, and the body comes from createBodyParams.
            wsAddSport.RequestGenericJsonObjectHeader(urlAddSport, taskAddSport,paramsHeader, createBodyParams(parametersAddActivityAndSport), Request.Method.POST, ClassApplication.getContext()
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
    public JSONObject createBodyParams(ParametersAddActivityAndSport parametersAddActivityAndSport) {

        JSONObject params = null;
        try {
            params = new JSONObject();
            // Same body as a run submission, plus idSport taken from the parameters' id.
            params.put("idSport", parametersAddActivityAndSport.getId());
            params.put("duration", parametersAddActivityAndSport.getDuration());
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
    public void processAddSport(JSONObject response) {


        try {
            int id = response.getInt("id");

            // A non-zero id counts as success; an id of 0 goes to onError with an empty message.
            if (id != 0) {
                listener.onSuccessAddSport();
            } else {
                listener.onError("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheAddSport() {

        try {
            // Removes any cache entry stored under the current urlAddSport key.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddSport);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelTaskAddSport() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddSport);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

        // Routes by tag; a reply with neither tag is ignored.
        if (TAG.equals(taskGetSports)) {
            processDataSports(response);
        } else if(TAG.equals(taskAddSport)){
            processAddSport(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        listener.onError(response);
    }
}
