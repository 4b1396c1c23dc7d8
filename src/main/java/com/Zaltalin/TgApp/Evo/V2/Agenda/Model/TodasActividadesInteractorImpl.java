/*
 * Loads the day's activity list from a remote endpoint and routes a row's action button by the
 * activity's status: 1 opens reservations, while 2 and 5 ask for a confirmation dialog.
 * getTodasActividades stores the listener, date and availability flag, builds the GET URL, clears
 * its cache entry and queues a JSON array request. onResponseJSONArray then hands the array to
 * processTodasActividades. Confirmed queue joins and leaves go through ApiAgenda with this object
 * as the callback, and their results go to the stored listener with the stored date and flag, so
 * getTodasActividades must have run before them.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.Model.ApiAgenda;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.View.IApiAgenda;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class TodasActividadesInteractorImpl implements ITodasActividadesInteractor, ListenerRequest, IApiAgenda.onFinishedListener {

    // INSTANCES
    private ITodasActividadesInteractor.onFinishedListener listener;
    /**
     * Holds the last URL built. deleteCacheGetTodasActividades removes the cache entry under this
     * value, so it names the current request only after getTodasActividades has set it.
     */
    private String urlTodasActividades = "";
    /**
     * Request tag: it is queued with the request, used by cancelTaskGetTodasActividades to cancel
     * it, and matched in onResponseJSONArray to pick out the response.
     */
    private String taskGetTodasActividades = "taskGetTodasActividades";
    private Gson gson = new Gson();
    // DATES
    private Date dateSelect;
    // PREFERENCES
    private SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
    // DATA
    private String tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    /**
     * Reused for every response: processTodasActividades clears and refills it, so the listener
     * always receives this same list object.
     */
    private ArrayList<Actividade> itemsActividades = new ArrayList<>();
    // OTHERS
    private boolean availableStatus;

    @Override
    public int getFirstDayCalendar() {
        // Returns 1 when the "primerDia" preference has never been stored.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("primerDia", 1);
    }

    @Override
    public void getTodasActividades(ITodasActividadesInteractor.onFinishedListener listener, Date date, boolean status) {
        try {
            // Kept for the later ApiAgenda callbacks, which report to this listener with the same
            // date and flag so the caller can reload that day and filter.
            this.listener = listener;
            dateSelect = date;
            availableStatus = status;
            // CREAR REQUEST
            urlTodasActividades = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2)
                    + ClassApplication.getContext().getResources().getString(R.string.url_get_todas_actividades)
                    + "?token=" + tokenEvo
                    + "&data=" + Funciones.getDateStringFromDateEvoV2(date)
                    + "&flApenasDisponiveis=" + status
                    + "&mobile=true&wod=false";

            // Removes any cached response stored under the freshly built URL before queuing, so a
            // cached copy for the same date and filter is not reused.
            deleteCacheGetTodasActividades();

            WSRequest wsGetTodasActividades = new WSRequest(this);
            wsGetTodasActividades.RequestGetJsonArrayEvoV2(urlTodasActividades, taskGetTodasActividades);
        } catch (Exception e) {
            e.printStackTrace();
            // The failure is reported through the listener passed to this call, with an empty
            // message.
            listener.onError("");
            deleteCacheGetTodasActividades();
        }
    }

    @Override
    public void processTodasActividades(JSONArray response) {
        try {
            // Cleared first so a reload replaces the previous rows instead of appending to them.
            itemsActividades.clear();

            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                // Each JSON element becomes one Actividade, kept in array order.
                Actividade actividade = new Actividade(jsonObject);
                itemsActividades.add(actividade);
            }

            listener.onSuccessGetTodasActividades(itemsActividades);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheGetTodasActividades() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlTodasActividades);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetTodasActividades() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetTodasActividades);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onButtonClickListener(ITodasActividadesInteractor.onFinishedListener listener, int position, Actividade actividade) {
        checkStatus(listener, actividade);
    }

    @Override
    public void checkStatus(ITodasActividadesInteractor.onFinishedListener listener, Actividade actividade) {
        // Status values other than 1, 2 and 5 fall through with no action, so the button does
        // nothing for them.
        switch (actividade.getStatus()) {
            case 1:
                listener.navigateToReservationsView(actividade);
                break;
            case 2:
                listener.createDialogEntrarFila(actividade);
                break;
            case 5:
                listener.createDialogSair(actividade);
                break;
        }
    }

    @Override
    public void onOkButtonClickDialog(ITodasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, int status, Actividade actividade) {
        // Only statuses 2 (join the queue) and 5 (leave) send a request. The activity's date is
        // reformatted through Funciones into the request date string first.
        switch (status) {
            case 2:
                try {
                    String date = Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData()));
                    postEntrarFila(listener, idAtividadeSessao, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5:
                try {
                    String date = Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData()));
                    postSair(listener, idAtividadeSessao, date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void postEntrarFila(ITodasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, String date) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();
            // Passes this object, not the listener argument, as the callback. The result therefore
            // arrives in onSuccessEntrarFila or onError below and is forwarded to the listener
            // stored by getTodasActividades.
            apiAgenda.postEntrarFila(this, idAtividadeSessao, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void postSair(ITodasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, String date) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();
            // Same pattern as postEntrarFila: the outcome returns through onSuccessSair or
            // onError.
            apiAgenda.postSair(this, idAtividadeSessao, date);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(org.json.JSONObject response, String TAG) {

    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // Responses tagged with any other string are ignored.
        if (TAG.equals(taskGetTodasActividades)) {
            processTodasActividades(response);
        }
    }

    @Override
    public void onSuccessParticipar() {

    }

    @Override
    public void onSuccessSair() {
        // Hands back the date and availability flag of the last list request, letting the listener
        // reload the same view after leaving.
        listener.onSuccessSair(dateSelect, availableStatus);
    }

    @Override
    public void onSuccessEntrarFila() {
        listener.onSuccessEntrarFila(dateSelect, availableStatus);
    }

    @Override
    public void onError(String response, String codError) {
        // Only the response text is forwarded; the error code is dropped.
        listener.onError(response);
    }
}
