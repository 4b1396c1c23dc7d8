/*
 * Filters the workout template list cached in SharedPreferences down to one idFamilia, and posts
 * an assign-routine request to the web service. The constructor reads the login preferences once,
 * so accessToken, idCentro and idSocio keep the values stored when the object was built. Network
 * results come back through the ListenerRequest callbacks, which report to the listener saved by
 * validateWorkoutRoutine. The cached list is written by
 * WorkoutInteractorImpl.savedListWorkoutTemplates under the same preference name and key, so that
 * step must have run before getDataWorkout can find anything.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutDetatilInteractorImpl implements IWorkoutDetailInteractor, ListenerRequest{

    /**
     * Set only by validateWorkoutRoutine and used by the network callbacks; getDataWorkout reports
     * to its own parameter instead.
     */
    private IWorkoutDetailInteractor.onFinishedListener listener;
    /**
     * Reused across calls: it is cleared at the start of each getDataWorkout and passed by
     * reference, so a list handed to the listener earlier changes on the next call.
     */
    private ArrayList<WorkoutTemplates> itemsWorkoutTemplatesFilterIdFamilia = new ArrayList<>();
    private Gson gson = new Gson();
    String listWorkoutTemplates;
    JSONArray jsonArrayWorkoutTemplates;

    private String urlAssignRoutine = "";
    private String taskAssignRoutine = "assignRoutine";

    private JSONObject params;

    private SharedPreferences prefsDataLogin;
    private String idSocio = "";
    private String urlGetCurrentSession = "";
    private String accessToken;
    private int idCentro;

    public WorkoutDetatilInteractorImpl() {
        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing values fall back to an empty token and idCentro 0, and these are sent unchanged
        // in the assign-routine request.
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
        // idSocio sits between the base URL and the session path; the result is only used as a
        // cache key by deleteCacheGetCurrentSession.
        urlGetCurrentSession = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_get_session);
    }

    @Override
    public void getDataWorkout(IWorkoutDetailInteractor.onFinishedListener listener, int idFamilia) {
        try{
            //region Recuperar Items Workout Templates en el SharedPreferences
            SharedPreferences prefsListWorkoutTemplates =
                    ClassApplication.getContext().getSharedPreferences("LIST_ITEMS_WORKOUT_TEMPLATES", Context.MODE_PRIVATE);
            // With nothing stored yet, the empty default makes the JSONArray constructor throw a
            // JSONException, which is only logged, so the listener is never called.
            listWorkoutTemplates = prefsListWorkoutTemplates.getString("ITEMS_WORKOUT_TEMPLATES", "");
            //endregion

            //region Acceder al Array WorkoutTemplates
            jsonArrayWorkoutTemplates = new JSONArray(listWorkoutTemplates);
            //endregion

            itemsWorkoutTemplatesFilterIdFamilia.clear();
            for (int i = 0; i < jsonArrayWorkoutTemplates.length(); i++){
                // Each element is turned back into text and mapped by Gson; an element that is not
                // an object fails this cast and ends the whole load without a callback.
                JSONObject item = (JSONObject) jsonArrayWorkoutTemplates.get(i);
                WorkoutTemplates parseObjWorkoutTemplates = gson.fromJson(item.toString(), WorkoutTemplates.class);
                //region Solo se agrega los items del workout filtrados por idFamilia
                if (parseObjWorkoutTemplates.getIdFamilia() == idFamilia) {
                    // Matches keep their stored order; for example, stored templates with
                    // idFamilia 1, 2 and 1 and an argument of 1 give a two-item list.
                    itemsWorkoutTemplatesFilterIdFamilia.add(parseObjWorkoutTemplates);
                }
                //endregion
            }

            listener.onLoadDataWorkout(itemsWorkoutTemplatesFilterIdFamilia);

        }catch (JSONException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void validateWorkoutRoutine(onFinishedListener listener, int idRutina) {
        try{
            // Stored before anything can fail, so the catch blocks and the later network callbacks
            // reach this listener.
            this.listener = listener;

            //region New Url Servicios AsingRoutine
            urlAssignRoutine = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios)
                    + ClassApplication.getContext().getResources().getString(R.string.url_assing_routine);
            //endregion

            deleteCacheTaskAssignRoutine();
            params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            params.put("idRutina", idRutina);
            WSRequest wsAssignRoutineWorkout = new WSRequest(this);
            // The taskAssignRoutine tag lets cancelTaskAssignRoutine cancel this request.
            wsAssignRoutineWorkout.RequestPOSTJsonObject(urlAssignRoutine, params, taskAssignRoutine);
        }catch (JSONException e){
            e.printStackTrace();
            this.listener.onError("");
        }catch (Exception e){
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public void deleteCacheTaskAssignRoutine() {
        try{
            // Relies on urlAssignRoutine, which stays empty until validateWorkoutRoutine has built
            // it; failures are only logged.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAssignRoutine);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskAssignRoutine() {
        try{
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAssignRoutine);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetCurrentSession() {
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetCurrentSession);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any JSON object response counts as a successful assignment; its content and TAG are not
     * inspected.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        //region New assignRoutine
        listener.onFinishedValidateWorkoutRoutine();
        //endregion
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The error code is dropped and only the response text is forwarded.
        listener.onError(response);
    }
}
