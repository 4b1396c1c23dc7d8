/*
 * Fetches workout data from the web service and splits it into templates and objectives.
 * getWorkoutWS posts the login token and centre id, and the reply reaches processDataWorkout
 * through onResponseJSONObject. That method unwraps the nested payload, caches the templates with
 * savedListWorkoutTemplates and only then passes the objectives to the listener. Network failures
 * reach the listener through onErrorGetWorkoutWS, while parse failures are only logged and the
 * listener is not called.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutInteractorImpl implements IWorkoutInteractor, ListenerRequest{

    /**
     * Set by getWorkoutWS and used by processDataWorkout and onError, so getWorkoutWS must run
     * before any response arrives.
     */
    private onFinishedListener listener;
    private JSONObject params;

    private String urlGetWorkout = "";
    private String taskGetWorkout = "getWorkout";

    private List<WorkoutTemplates> itemsWorkoutTemplastes = new ArrayList<>();
    private List<ObjetivesWorkout> itemsObjetivesWorkout = new ArrayList<>();

    private Gson gson;
    private Type listType;
    private Type listTypeObjetivesWorkout;

    private JSONObject jsonObjectD;
    private JSONArray jsonArrayWorkoutTemplates;
    private JSONArray jsonArrayObjectivesWorkout;

    private JSONObject jsonObject;
    private String accessToken;
    private String d;
    private String valD;
    private SharedPreferences prefsDataLogin;
    private int idCentro;

    @Override
    public void getWorkoutWS(onFinishedListener listener) {

        try{
            this.listener =  listener;

            //region New Url Servicios GetWorkout
            urlGetWorkout = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getContext().getResources().getString(R.string.url_get_workout);
            //endregion

            //region Recover Preferences login
            prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // Read on every call, so a newer login is picked up; missing values become an empty
            // token and idCentro 0.
            accessToken = prefsDataLogin.getString("accessToken", "");
            idCentro = prefsDataLogin.getInt("idCentro", 0);
            //endregion

            params = new JSONObject();
            params.put("tokenCentro", accessToken);
            params.put("idCentro", idCentro);
            WSRequest wsGetWorkout = new WSRequest(this);
            // Tagged with taskGetWorkout so cancelTaskGetSheduleAADD can cancel it.
            wsGetWorkout.RequestPOSTJsonObject(urlGetWorkout,params,taskGetWorkout);
        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void processDataWorkout(JSONObject response) {
        try{
            // The payload is unwrapped twice: the string under d is parsed as an object, whose own
            // d string is parsed again into the object holding the plantillas and Objetivos
            // arrays. A missing key at any level throws a JSONException, which is only logged.
            d = response.getString("d");
            jsonObjectD = new JSONObject(d);
            valD = jsonObjectD.getString("d");
            jsonObject = new JSONObject(valD);
            gson = new Gson();

            //region Workout Templates
            jsonArrayWorkoutTemplates = jsonObject.getJSONArray("plantillas");

            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WorkoutTemplates objects rather than untyped maps.
            listType = new TypeToken<List<WorkoutTemplates>>(){}.getType();

            //region Convertir todos los items del listado de workouts
            itemsWorkoutTemplastes.clear();
            // clear only empties the previous instance; the field is then replaced by the new list
            // Gson returns.
            itemsWorkoutTemplastes = gson.fromJson(jsonArrayWorkoutTemplates.toString(), listType);
            //endregion

            //region Guardar el listado de workout en SharedPreferences
            savedListWorkoutTemplates(itemsWorkoutTemplastes);
            //endregion
            //endregion

            //region Convertir todos los Objetivos del listado de tipo Workout
            jsonArrayObjectivesWorkout = jsonObject.getJSONArray("Objetivos");

            listTypeObjetivesWorkout = new TypeToken<List<ObjetivesWorkout>>(){}.getType();

            itemsObjetivesWorkout.clear();
            // Same replacement as for the templates; this new list is what the listener receives.
            itemsObjetivesWorkout = gson.fromJson(jsonArrayObjectivesWorkout.toString(), listTypeObjetivesWorkout);

            // Reached only after the templates were saved, so a template lookup started from the
            // listener reads the fresh cache.
            listener.onSuccessGetWorkoutWS(itemsObjetivesWorkout);
            //endregion

        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void savedListWorkoutTemplates(List<WorkoutTemplates> itemsWorkoutTemplates) {
        try{
            //region Guardar el Listado de Rutinas en el SharedPreferences
            Gson prettyGson = new GsonBuilder().setPrettyPrinting().create();
            // Pretty printing only adds whitespace; the stored text is still a plain JSON array
            // that the detail interactor parses and filters by idFamilia.
            String listWorkoutTemplates = prettyGson.toJson(itemsWorkoutTemplates);
            SharedPreferences prefsListWorkoutTemplates = ClassApplication.getContext().getSharedPreferences("LIST_ITEMS_WORKOUT_TEMPLATES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorItemsWorkoutTemplates = prefsListWorkoutTemplates.edit();
            editorItemsWorkoutTemplates.putString("ITEMS_WORKOUT_TEMPLATES", listWorkoutTemplates);
            // commit writes synchronously, so the list is stored before processDataWorkout
            // notifies the listener; its boolean result is ignored.
            editorItemsWorkoutTemplates.commit();
            //endregion
        }catch (NullPointerException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetSheduleAADD() {
        try{
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetWorkout);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The TAG is not checked; every JSON object response is treated as the getWorkout reply.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        //region Respuesta GetWorkout
        processDataWorkout(response);
        //endregion
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The error text and code are dropped; the listener only learns that the call failed.
        listener.onErrorGetWorkoutWS();
    }
}
