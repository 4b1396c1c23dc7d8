/*
 * Builds the hour lists for directed activities and posts a new free activity to the server. The
 * recover methods copy schedule entries from the static list
 * IAADDInteractorImpl.itemsCalendarDetails into itemsHoursAADD, either all entries or those whose
 * activity name matches. The search methods then index that same list, so a recover call must come
 * first. addActivity sends a POST tagged taskAddActivity, using login values read from shared
 * preferences in the constructor. The reply arrives through onResponseJSONObject or onError, which
 * report to the listener stored by addActivity.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;
import com.android.volley.Request;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AADDDetailInteractorImpl implements IAADDDetailInteractor, ListenerRequest {

    /**
     * Set only by addActivity and used afterwards by the network callbacks.
     */
    private onFinishedListener listener;
    /**
     * One list instance is reused for every recover call and handed directly to the listener, so
     * the next recover clears the list the listener already received.
     */
    private ArrayList<CalendarDetailsDbo> itemsHoursAADD = new ArrayList<>();

    private String accessToken = "";
    private int idCentro = 0;
    private String idSocio = "";
    private int idActividad;

    private String urlAddActivity = "";
    private String taskAddActivity = "taskAddActivity";

    public AADDDetailInteractorImpl() {

        //Se recupera valores SharedPreference
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing preferences give empty strings and zero.
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
    }

    @Override
    public void recoverDataItemsAADDHours(onFinishedListener listener, String name, int idDialogSelect) {
        try {
            // Clearing first keeps entries from an earlier name out of this result.
            itemsHoursAADD.clear();
            // The static list is null until an IAADDInteractorImpl has been constructed. In that
            // case the outer catch absorbs the error and the listener is not called.
            for (int i = 0; i < IAADDInteractorImpl.itemsCalendarDetails.size(); i++) {

                CalendarDetailsDbo itemCalendarDetails = IAADDInteractorImpl.itemsCalendarDetails.get(i);
                // The inner try skips a single entry whose activity or name is null instead of
                // ending the loop.
                try {
                    //Solo realizamos cuando el nombre del item coincida con el deportes del DialogPicker.
                    if (itemCalendarDetails.getActivity().getName().equals(name)) {
                        itemsHoursAADD.add(itemCalendarDetails);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            listener.onFinishedRecoverDataItemsAADDHours(itemsHoursAADD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void recoverAllAADD(onFinishedListener listener) {
        try {
            itemsHoursAADD.clear();
            for (int i = 0; i < IAADDInteractorImpl.itemsCalendarDetails.size(); i++) {

                //Obtenemos horarios deportes
                CalendarDetailsDbo itemCalendarDetails = IAADDInteractorImpl.itemsCalendarDetails.get(i);
                itemsHoursAADD.add(itemCalendarDetails);
            }
            listener.onFinishedRecoverAllDataAADD(itemsHoursAADD);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void searchAADDPickerList(onFinishedListener listener, int positionValuePicker, ArrayList<CalendarDetailsDbo> itemsAADD) {
        // Picker positions are one-based: position 1 reads index 0 and position 3 reads index 2.
        // Position 0, or a position past the list size, throws out of this method, since nothing
        // catches it.
        CalendarDetailsDbo aadd = itemsHoursAADD.get(positionValuePicker - 1);
        listener.onFinishedSearchAADDPickerList(aadd);
    }

    @Override
    public void searchAADDPickerHours(onFinishedListener listener, int positionValuePicker, ArrayList<CalendarDetailsDbo> itemsAADD) {
        CalendarDetailsDbo aadd = itemsHoursAADD.get(positionValuePicker - 1);
        listener.onFinishedSearchAADDPickerHours(aadd);
    }

    @Override
    public void addActivity(onFinishedListener listener, ParametersAddActivityAndSport itemParamsAddActivity) {
        try {
            // Stored so the asynchronous reply can reach the caller.
            this.listener = listener;

            // The URL places idSocio between a base string and a suffix string. It must be set
            // before deleteCacheAddActivity, which removes the cache entry keyed by this URL so no
            // cached answer is reused.
            urlAddActivity = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_dev) + idSocio + ClassApplication.getContext().getResources().getString(R.string.url_add_free_activity);
            deleteCacheAddActivity();


            JSONObject jsonParametersHeader = new JSONObject();
            jsonParametersHeader.put("accessToken", accessToken);
            jsonParametersHeader.put("idCentro", idCentro);

            WSRequest wsAddActivity = new WSRequest(this);
            // The same tag routes the reply in onResponseJSONObject and cancels the request in
            // cancelTaskAddActivity.
            wsAddActivity.RequestGenericJsonObjectHeader(urlAddActivity, taskAddActivity, jsonParametersHeader, createBodyParams(itemParamsAddActivity), Request.Method.POST, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError("");
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError("");
        }
    }

    @Override
    public JSONObject createBodyParams(ParametersAddActivityAndSport itemParamsAddActivity) {
        JSONObject jsonBodyParams = null;
        try {
            jsonBodyParams = new JSONObject();
            jsonBodyParams.put("idActivity", itemParamsAddActivity.getId());
            // Duration is multiplied by 60 before sending, so 45 becomes 2700.
            jsonBodyParams.put("duration", itemParamsAddActivity.getDuration() * 60);
            // The completed date passes through Funciones.getDateFromOneHour and then
            // convertUTCDate before it is stored.
            jsonBodyParams.put("dateCompleted", Funciones.convertUTCDate(Funciones.getDateFromOneHour(itemParamsAddActivity.getDateCompleted())));
            jsonBodyParams.put("idTypeWorkout", itemParamsAddActivity.getIdTypeWorkout());
            jsonBodyParams.put("distance", itemParamsAddActivity.getDistance());

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonBodyParams;
    }

    @Override
    public void processAddActivity(JSONObject response) {
        try {

            int idAddActivity = response.getInt("id");

            // A nonzero id counts as success. Zero is reported through onError with an empty
            // message, and a missing id throws and is only printed.
            if (idAddActivity != 0) {
                listener.onSuccessAddActviity();
            } else {
                listener.onError("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheAddActivity() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlAddActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskAddActivity() {
        try {
            // Cancels every queued request that carries the add tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAddActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only replies carrying the add tag are processed, and others are ignored.
        if (TAG.equals(taskAddActivity)) {
            processAddActivity(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The error text is passed on and the code is dropped.
        listener.onError(response);
    }
}
