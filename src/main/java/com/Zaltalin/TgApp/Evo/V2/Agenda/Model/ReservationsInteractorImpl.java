/*
 * Prepares the booking screen for one activity and sends the booking. getActividadeData stores the
 * listener and the activity, then processActivityType reports titles from the activity's message
 * JSON and the selectable places that Gson parses from its places JSON. apiReservations later
 * counts the chosen places in the list parsed last and posts the booking through ApiAgenda. On
 * success it drops the cached own-activities list before telling the listener. apiReservations and
 * the reply callbacks read the stored activity and listener, so getActividadeData has to come
 * first.
 */
package com.Zaltalin.TgApp.Evo.V2.Agenda.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Evo.Funciones.Funciones;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.Actividade;
import com.Zaltalin.TgApp.Evo.V2.Agenda.Data.PlacesToBook;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.Model.ApiAgenda;
import com.Zaltalin.TgApp.Evo.V2.Common.ApiAgenda.View.IApiAgenda;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ReservationsInteractorImpl implements IReservationsInteractor,
        IApiAgenda.onFinishedListener {

    private Gson gson;
    /**
     * Gson target type List<PlacesToBook>, rebuilt on each processPlaces call.
     */
    private Type listLugares;
    private SharedPreferences prefsDatosLoginEvo;
    private String tokenEvo;
    /**
     * Holds the place count sent with the last booking request.
     */
    private int numberSelectedPlaces;

    /**
     * Starts empty and is replaced by each processPlaces parse; apiReservations counts whatever
     * list is held here.
     */
    private List<PlacesToBook> itemsLugares;
    private Actividade actividade;
    private IReservationsInteractor.onFinishedListener listener;

    public ReservationsInteractorImpl() {
        gson = new Gson();

        itemsLugares = new ArrayList<PlacesToBook>();
        prefsDatosLoginEvo = ClassApplication.getContext()
                .getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        tokenEvo = prefsDatosLoginEvo.getString("Token", "");
    }

    @Override
    public void getActividadeData(IReservationsInteractor.onFinishedListener listener,
                                  Actividade actividade) {
        this.listener = listener;
        this.actividade = actividade;

        // Passes the stored values on, so titles and places are reported within this same call.
        processActivityType(this.listener, this.actividade);
    }

    @Override
    public void processActivityType(IReservationsInteractor.onFinishedListener listener,
                                    Actividade actividade) {
        processTitles(listener, actividade);
        processPlaces(listener, actividade);
    }

    @Override
    public void processPlaces(IReservationsInteractor.onFinishedListener listener,
                              Actividade actividade) {
        try {
            // getLugares holds JSON array text; org.json parses it first, so malformed text throws
            // a JSONException before Gson is reached.
            JSONArray jsArrayPlacesToBook = new JSONArray(actividade.getLugares());

            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
            // build PlacesToBook objects rather than generic maps.
            listLugares = new TypeToken<List<PlacesToBook>>() {
            }.getType();

            itemsLugares = gson.fromJson(jsArrayPlacesToBook.toString(), listLugares);

            // An empty array hides the grid instead of sending an empty list; for example "[]"
            // gives size 0 and calls hideGridView.
            if (itemsLugares.size() != 0) {
                listener.onSuccessLugares(itemsLugares);
            } else {
                listener.hideGridView();
            }

        } catch (JSONException jsonEx) {
            ThrowableExtension.printStackTrace(jsonEx);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void processTitles(IReservationsInteractor.onFinishedListener listener,
                              Actividade actividade) {
        try {
            // getMesagem is parsed as a JSON array of strings: one entry gives the message text,
            // and two give the text plus a replacement value.
            JSONArray jsArrayTitles = new JSONArray(actividade.getMesagem());

            String title, replacement = "";
            // For ["a","b"], title is "a" and replacement is "b"; for ["a"], replacement stays "";
            // an empty array makes getString(0) throw, so no titles are sent.
            if (jsArrayTitles.length() > 1) {
                title = jsArrayTitles.getString(0);
                replacement = jsArrayTitles.getString(1);
            } else {
                title = jsArrayTitles.getString(0);
            }
            listener.onSuccessGetViewTitles(actividade.getTitulo(), title, replacement);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    @Override
    public void apiReservations(IReservationsInteractor.onFinishedListener listener) {
        try {
            // The count is taken at send time, so a selection changed after loading is included.
            numberSelectedPlaces = processSelectedNumberPlaces(itemsLugares);

            ApiAgenda apiAgenda = new ApiAgenda();
            // The date is converted the same way as in the join and leave requests; the place
            // count is sent as a string.
            apiAgenda.postParticipar(this, actividade.getIdAtividadeSessao(),
                    Funciones.getDateStringFromDateEvoV2((Funciones.formatDateEvo(actividade.getData()))),
                    String.valueOf(numberSelectedPlaces));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public int processSelectedNumberPlaces(List<PlacesToBook> itemsLugares) {
        int selectedNumberPlaces = 0;
        for (int i = 0; i < itemsLugares.size(); i++) {
            PlacesToBook placesToBook = itemsLugares.get(i);
            if (placesToBook.isSelected()) {
                selectedNumberPlaces = placesToBook.getSelectedNumberPlaces();
                break;
            }
        }
        return selectedNumberPlaces;
    }

    @Override
    public void deleteCacheMinhasActividades() {
        try {
            // Matches the own-activities list URL exactly, because Volley keys its cache by
            // request URL.
            String urlMinhasActividades =
                    ClassApplication.getContext().getResources().getString(R.string.url_base_evo_v2) +
                            ClassApplication.getContext().getResources().getString(R.string.url_get_minhas_actividades)
                            + "?token=" + tokenEvo
                            + "&take=0"
                            + "&skip=0";

            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlMinhasActividades);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    //region api evo responses
    @Override
    public void onSuccessParticipar() {
        // Dropping the cache first makes the own-activities list reload from the network and show
        // the new booking.
        deleteCacheMinhasActividades();
        listener.onSuccessParticipar();
    }

    /**
     * IReservationsInteractor.onFinishedListener has no leave or queue callbacks, so these results
     * are not forwarded.
     */
    @Override
    public void onSuccessSair() {

    }

    @Override
    public void onSuccessEntrarFila() {

    }
    //endregion

    @Override
    public void onError(String message, String code) {
        // Only the message reaches the listener; the code is dropped.
        listener.onError(message);
    }
}
