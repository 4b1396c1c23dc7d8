/*
 * Loads the user's own activities from the Evo V2 API and routes row actions. getMinhasActividades
 * builds the list URL from string resources and the stored token, drops any cached copy, and sends
 * a tagged GET through WSRequest with this object as the ListenerRequest. onResponseJSONObject
 * matches the tag and hands the body to processMinhasActividades, which builds Actividade objects
 * for the listener. Row buttons go through checkStatus, and dialog confirmations go through
 * onOkButtonClickDialog to ApiAgenda. ApiAgenda's replies come back through the IApiAgenda
 * callbacks to the listener stored by the last getMinhasActividades call.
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MinhasActividadesInteractorImpl implements
        IMinhasActividadesInteractor, ListenerRequest, IApiAgenda.onFinishedListener {

    /**
     * Set by each getMinhasActividades call; deleteCacheGetMinhasActividades removes whatever key
     * this holds at that moment.
     */
    private String urlMinhasActividades;
    /**
     * Serves both as the request tag for cancelAll and as the TAG checked in onResponseJSONObject,
     * so the two uses must stay equal.
     */
    private String taskMinhasActividades;
    private String tokenEvo;

    private Gson gson;
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * One list is reused for every load: processMinhasActividades clears and refills it and hands
     * the same instance to the listener.
     */
    private ArrayList<Actividade> itemsActividades;
    /**
     * Only set in getMinhasActividades; the Volley and ApiAgenda callbacks all read it.
     */
    private IMinhasActividadesInteractor.onFinishedListener listener;

    public MinhasActividadesInteractorImpl() {
        urlMinhasActividades = "";
        taskMinhasActividades = "taskMinhasActividades";

        gson = new Gson();
        prefsDatosLoginEvo = ClassApplication.getContext()
                .getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        tokenEvo = prefsDatosLoginEvo.getString("Token", "");

        itemsActividades = new ArrayList<Actividade>();
    }

    // GET DATA
    @Override
    public void getMinhasActividades(final IMinhasActividadesInteractor.onFinishedListener listener) {
        try {
            this.listener = listener;

            // ActivitiesDetailsInteractorImpl and ReservationsInteractorImpl rebuild this same URL
            // to clear its cache entry, so any change here must be made there too.
            urlMinhasActividades = ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2)
                    + ClassApplication.getContext().getResources().getString(R.string.url_get_minhas_actividades)
                    + "?token=" + tokenEvo
                    + "&take=0"
                    + "&skip=0";

            // Clearing the cached copy first means this request cannot be answered from a stored
            // response.
            deleteCacheGetMinhasActividades();

            JSONObject params = new JSONObject();
            WSRequest wsGetMinhasActividades = new WSRequest(this);
            // The response arrives later in onResponseJSONObject under the tag
            // taskMinhasActividades.
            wsGetMinhasActividades.RequestGetJsonObjectEvoV2(urlMinhasActividades,
                    taskMinhasActividades, params, 0);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            // Uses the parameter, which is the same object just stored in the field.
            listener.onError("");
            deleteCacheGetMinhasActividades();
        }
    }

    // PROCESS DATA
    @Override
    public void processMinhasActividades(JSONObject response) {
        try {
            // Clearing first makes a repeated response replace the list rather than append to it.
            itemsActividades.clear();

            // Position of array with minhas actividades
            JSONArray jsArrayItens = response.getJSONArray("itens");

            for (int i = 0; i < jsArrayItens.length(); i++) {
                JSONObject jsonObject = jsArrayItens.getJSONObject(i);
                // Each array element becomes one Actividade built from its JSON object, kept in
                // response order.
                itemsActividades.add(new Actividade(jsonObject));
            }

            // If parsing throws partway, this call is skipped and the list keeps only the entries
            // added so far.
            listener.onSuccessGetMinhasActividades(itemsActividades);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void deleteCacheGetMinhasActividades() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlMinhasActividades);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void cancelTaskGetMinhasActividades() {
        try {
            // Cancels every queued request carrying this tag; Volley does not deliver a response
            // for a cancelled request.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskMinhasActividades);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void onButtonClickListener(IMinhasActividadesInteractor.onFinishedListener listener,
                                      int position, Actividade actividade) {
        // position plays no part; the action depends only on the activity status.
        checkStatus(listener, actividade);
    }

    //region POSITIVE BUTTON DIALOGS
    @Override
    public void checkStatus(IMinhasActividadesInteractor.onFinishedListener listener, Actividade actividade) {
        // 1: book a place, 2: join the queue, 5: already booked
        switch (actividade.getStatus()) {
            // Other statuses, such as 0, 3 and 4, match no case and produce no callback.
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
    public void onOkButtonClickDialog(IMinhasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, int status, Actividade actividade) {

        // status is the one the dialog was opened for; values other than 2 and 5 do nothing.
        if (status == 2) {
            try {
                // The date goes through formatDateEvo and then getDateStringFromDateEvoV2 before
                // sending; if either throws, no request is made.
                postEntrarFila(listener, idAtividadeSessao,
                        Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData())));
            } catch (Exception ex) {
            }
        } else if (status == 5) {
            try {
                postSair(listener, idAtividadeSessao,
                        Funciones.getDateStringFromDateEvoV2(Funciones.formatDateEvo(actividade.getData())));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }
    //endregion

    //region REQUEST DIALOG BUTTONS
    @Override
    public void postEntrarFila(IMinhasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, String date) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();
            // This object, not the passed listener, receives the reply, which is then forwarded to
            // the stored listener.
            apiAgenda.postEntrarFila(this, idAtividadeSessao, date);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void postSair(IMinhasActividadesInteractor.onFinishedListener listener, int idAtividadeSessao, String date) {
        try {
            ApiAgenda apiAgenda = new ApiAgenda();
            apiAgenda.postSair(this, idAtividadeSessao, date);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
    //endregion

    //region volley responses
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only responses carrying the list task tag are parsed; any other tag is ignored.
        if (TAG.equals(taskMinhasActividades)) {
            processMinhasActividades(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }
    //endregion

    //region api evo responses
    @Override
    public void onSuccessParticipar() {

    }

    @Override
    public void onSuccessSair() {
        listener.onSuccessSair();
    }

    @Override
    public void onSuccessEntrarFila() {
        listener.onSuccessEntrarFila();
    }
    //endregion

    @Override
    public void onError(String response, String code) {
        // The error code is dropped; the presenter gets only the message text.
        listener.onError(response);
    }
}
