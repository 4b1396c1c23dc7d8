/*
 * Sends add, read, edit and delete requests for the series of one exercise in a workout session,
 * and turns each array response into a list of EditSeries for a listener. Login values read from
 * shared preferences in the constructor supply the member id in every URL, plus the accessToken
 * and idCentro header values. Each public request method stores its listener in a shared field,
 * builds its URL, clears the cache entry for that URL, and then sends a JSON array body tagged
 * with a task name. onResponseJSONArray routes all four tags to processSeries, which parses the
 * response with Gson and calls onSuccessSeries. changeObjectEditSeries writes an edited value into
 * an EditSeries before choosing add or edit.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import com.android.volley.Request;
import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ControllerServicesExerciseEdition implements IControllerServicesExerciseEdition, ListenerRequest {

    /**
     * Receives results and errors. Every request method overwrites it, so any response or error
     * reaches the listener of the latest call, even while an earlier request is still running.
     */
    private onFinishedListenerExerciseEdition listenerExerciseEdition;

    /**
     * These values are read once in the constructor, defaulting to empty text and 0 when nothing
     * is stored. Preference changes made later are not seen by this instance.
     */
    private String accessToken = "";
    private int idCentro=0;
    private String idSocio="";
    private Gson gson;
    private List<EditSeries> itemsSeries;
    private Type listType;

    /**
     * Each URL field is set by its request method and read by the matching deleteCache method, so
     * that method must run after the URL is built. The task strings are the tags matched in
     * onResponseJSONArray and cancelled by the cancelTask methods.
     */
    private String urlAddSeries="";
    private String taskAddSeries="taskAddSeries";
    private String urlGetSeries="";
    private String taskGetSeries="taskGetSeries";
    private String urlDeleteSerie="";
    private String taskDeleteSerie="taskDeleteSerie";
    private String urlEditSerie="";
    private String taskEditSerie="taskEditSerie";


    public ControllerServicesExerciseEdition(onFinishedListenerExerciseEdition listenerExerciseEdition){
        this.listenerExerciseEdition = listenerExerciseEdition;
        gson=new Gson();
        itemsSeries=new ArrayList<>();

        //datos del login
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        accessToken=prefsDataLogin.getString("accessToken","");
        idCentro=prefsDataLogin.getInt("idCentro",0);
        idSocio=prefsDataLogin.getString("idSocio","");
    }

    /**
     * Sends a GET with an empty JSON array body to base, member id, sessions path, workout header
     * id, then /serie/ and idExerciseDetail.
     */
    @Override
    public void getSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlGetSeries = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) + String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            // Must run after urlGetSeries is assigned, because deleteCacheTaskGetSeries reads that
            // field.
            deleteCacheTaskGetSeries();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            JSONArray jsArrayParams = new JSONArray();
            WSRequest wsAddSeries = new WSRequest(this);
            wsAddSeries.RequestGenericJsonArrayHeader(urlGetSeries, taskGetSeries, paramsHeader, jsArrayParams, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e){
            e.printStackTrace();
            // Errors raised before the request is sent go to the listener passed in, with empty
            // response and code strings.
            listenerExerciseEdition.onError("","");
        }catch (Exception e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    /**
     * Uses the getSeries path with /delete appended, sent as a POST whose body comes from
     * paramsBodyDeleteSerie.
     */
    @Override
    public void deleteSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlDeleteSerie = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) + String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail+"/delete";
            deleteCacheDeleteSerie();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsDeleteSerie = new WSRequest(this);
            wsDeleteSerie.RequestGenericJsonArrayHeader(urlDeleteSerie, taskDeleteSerie, paramsHeader, paramsBodyDeleteSerie(editSeries), Request.Method.POST, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }catch (Exception e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    /**
     * Wraps id and idDetail in a one-object array. If editSeries is null the exception is caught,
     * an empty array is returned, and the caller still sends it.
     */
    @Override
    public JSONArray paramsBodyDeleteSerie(EditSeries editSeries) {
        JSONArray jsArrayParams = new JSONArray();
        JSONObject params = new JSONObject();
        try {
            params.put("id", editSeries.getId());
            params.put("idDetail", editSeries.getIdDetail());

            jsArrayParams.put(params);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    /**
     * Sends a PUT to the same URL that addSeries uses, with the body built in "editar" mode.
     */
    @Override
    public void editSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlEditSerie = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) + String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            deleteCacheEditSerie();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsEditSeries = new WSRequest(this);
            wsEditSeries.RequestGenericJsonArrayHeader(urlEditSerie, taskEditSerie, paramsHeader, createBodyParamsAddSeries("editar",editSeries, showPanelStrengthAndFlexiblity), Request.Method.PUT, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }catch (Exception e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    /**
     * Sends a POST with the body built in "nueva" mode; its URL is identical to the ones getSeries
     * and editSeries build.
     */
    @Override
    public void addSeries(onFinishedListenerExerciseEdition listenerExerciseEdition, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail) {
        try {
            this.listenerExerciseEdition = listenerExerciseEdition;
            urlAddSeries = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_sessions) + String.valueOf(idWorkoutHeader) + "/serie/" + idExerciseDetail;
            deleteCacheTaskAddSeries();
            JSONObject paramsHeader = new JSONObject();
            paramsHeader.put("accessToken", accessToken);
            paramsHeader.put("idCentro", idCentro);
            WSRequest wsAddSeries = new WSRequest(this);
            wsAddSeries.RequestGenericJsonArrayHeader(urlAddSeries, taskAddSeries, paramsHeader, createBodyParamsAddSeries("nueva",editSeries, showPanelStrengthAndFlexiblity), Request.Method.POST, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        }catch (JSONException e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }catch (Exception e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }

    }

    /**
     * Builds a single-object array. Any origen other than "editar", including "nueva", is treated
     * as a new series; a null origen throws inside the try and yields an empty array.
     */
    @Override
    public JSONArray createBodyParamsAddSeries(String origen,EditSeries editSeries, boolean showPanelStrengthAndFlexiblity) {
        JSONArray jsArrayParams = new JSONArray();
        try {
            JSONObject params = new JSONObject();
            // An edit resends the stored id, date, series number and rhythm unchanged.
            if(origen.equals("editar")) {
                params.put("id", editSeries.getId());
                params.put("datePerformed", editSeries.getDatePerformed());
                params.put("numberSeries", editSeries.getNumberSeries());
                params.put("rhythm", editSeries.getRhythm());
            }else{
                // A new series carries no id, gets the current date passed through
                // Funciones.convertUTCDate, and gets an empty rhythm.
                params.put("datePerformed", Funciones.convertUTCDate(Funciones.getCurrentDate()));
                params.put("numberSeries", editSeries.getNumberSeries()+1);
                params.put("rhythm","");

            }

            // The panel flag decides which metrics come from the object. With strength and
            // flexibility, load, repetitions, duration and rest are sent, and distance and pulse
            // are forced to 0. Otherwise load and repetitions are 0, and distance, pulse, duration
            // and rest are sent.
            if(showPanelStrengthAndFlexiblity){
                params.put("load", editSeries.getLoad());
                params.put("numberRepetition", editSeries.getNumberRepetition());
                params.put("duration", editSeries.getDuration());
                params.put("distance",0);
                params.put("pulse",0);
                params.put("rest", editSeries.getRest());
            }else{
                params.put("load",0);
                params.put("numberRepetition",0);
                params.put("rest", editSeries.getRest());
                params.put("distance", editSeries.getDistance());
                params.put("pulse", editSeries.getPulse());
                params.put("duration", editSeries.getDuration());
            }
            // idDetail is sent in both modes.
            params.put("idDetail", editSeries.getIdDetail());

            jsArrayParams.put(params);
        } catch (JSONException e) {
            // A failure before the final put leaves the returned array empty, and the calling
            // method sends it anyway.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsArrayParams;
    }

    /**
     * Every response, whatever its task, is parsed as the full list of EditSeries; an empty array
     * yields an empty list. Any parse failure goes to onError with empty strings.
     */
    @Override
    public void processSeries(JSONArray response) {
        try {
            // clear() empties the list object that the previous onSuccessSeries call received,
            // before the field is replaced by the new list from Gson.
            itemsSeries.clear();
            listType = new TypeToken<List<EditSeries>>() {}.getType();
            itemsSeries = gson.fromJson(response.toString(), listType);
            listenerExerciseEdition.onSuccessSeries(itemsSeries);
        }catch (Exception e){
            e.printStackTrace();
            listenerExerciseEdition.onError("","");
        }
    }

    /**
     * Mutates the passed EditSeries in place, so the caller sees the change even if the request
     * later fails. With the strength panel, editDuration writes rest, not duration, from hours,
     * minutes and seconds; without it, editDuration writes duration. Otherwise the view id
     * decides: R.id.tv_valueLeft selects the left field, and any other id selects the right one.
     */
    @Override
    public void changeObjectEditSeries(onFinishedListenerExerciseEdition listener, String origen, int id, int value, boolean editDuration, int hours, int minutes, int seconds, EditSeries editSeries, boolean showPanelStrengthAndFlexiblity, int idWorkoutHeader, String idExerciseDetail) {
        if (showPanelStrengthAndFlexiblity) {
            if(editDuration){
                editSeries.setRest(Funciones.processDuration(hours,minutes,seconds));
            }else {
                if (id == R.id.tv_valueLeft) {      //repeticions
                    editSeries.setNumberRepetition(String.valueOf(value));
                }else{
                    editSeries.setLoad(value);      //carga
                }
            }
            // Only "nueva" and "editar" send a request; any other origen changes the object and
            // sends nothing.
            if(origen.equals("nueva")) {
                addSeries(listener,editSeries,showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
            }else if(origen.equals("editar")) {
                editSeries(listener, editSeries,showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
            }
        }else{
            if(editDuration){
                editSeries.setDuration(Funciones.processDuration(hours,minutes,seconds));
            }else {
                if (id == R.id.tv_valueLeft) {      //distancia
                    editSeries.setDistance(value);
                } else {                            //pulso
                    editSeries.setPulse(value);
                }
            }
            if(origen.equals("nueva")) {
                addSeries(listener,editSeries,showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
            }else if(origen.equals("editar")) {
                editSeries(listener, editSeries,showPanelStrengthAndFlexiblity, idWorkoutHeader, idExerciseDetail);
            }
        }
    }

    /**
     * Removes the Volley cache entry keyed by urlAddSeries as last built; failures are printed and
     * ignored.
     */
    @Override
    public void deleteCacheTaskAddSeries() {
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddSeries);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the Volley cache entry keyed by the most recent urlGetSeries; errors are only
     * printed.
     */
    @Override
    public void deleteCacheTaskGetSeries() {
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetSeries);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the Volley cache entry keyed by the most recent urlDeleteSerie; errors are only
     * printed.
     */
    @Override
    public void deleteCacheDeleteSerie() {
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlDeleteSerie);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the Volley cache entry keyed by the most recent urlEditSerie; errors are only
     * printed.
     */
    @Override
    public void deleteCacheEditSerie() {
        try{
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlEditSerie);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks the Volley queue to cancel every request tagged with taskAddSeries.
     */
    @Override
    public void cancelTaskAddSeries() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Volley queue to cancel every request tagged with taskGetSeries.
     */
    @Override
    public void cancelTaskGetSeries() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetSeries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Volley queue to cancel every request tagged with taskDeleteSerie.
     */
    @Override
    public void cancelTaskDeleteSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskDeleteSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the Volley queue to cancel every request tagged with taskEditSerie.
     */
    @Override
    public void cancelTaskEditSerie() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskEditSerie);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

    }

    /**
     * All four known tags go to processSeries. A tag matching none of them is ignored, and no
     * listener is called.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        if(TAG.equals(taskAddSeries)){
            processSeries(response);
        }else if(TAG.equals(taskGetSeries)){
            processSeries(response);
        }else if(TAG.equals(taskDeleteSerie)){
            processSeries(response);
        }else if(TAG.equals(taskEditSerie)){
            processSeries(response);
        }
    }

    /**
     * Forwards to the listener stored by the latest request call, which is not necessarily the one
     * that started the failing request.
     */
    @Override
    public void onError(String response, String code) {
        listenerExerciseEdition.onError(response,code);
    }


}
