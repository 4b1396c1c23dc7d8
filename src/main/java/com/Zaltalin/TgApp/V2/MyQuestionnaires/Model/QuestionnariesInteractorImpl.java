package com.Zaltalin.TgApp.V2.MyQuestionnaires.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.android.volley.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Session values are read once in the constructor; a later login change is only seen by a new
 * instance.
 */
public class QuestionnariesInteractorImpl implements IQuestionnariesInteractor, ListenerRequest {


    //region VARIABLES

    private IQuestionnariesInteractor.onFinishedListener listener;
    /**
     * String de la dirección de los servicios
     */
    private String urlGetQuestionaries;

    /**
     * String para encontrar la tarea que se desea cancelar o eliminar de caché
     */
    private String taskGetQuestionaries;

    /**
     * SharedPreferences que almacena todos los datos necesarios para el login.
     */
    private SharedPreferences prefsDataLogin;

    /**
     * String con el token de acceso de seguridad que se envía en el body de la petición JSON.
     */
    private String accessToken;

    /**
     * Entero con el id del centro deportivo que se almacena en un SharedPreferences y se envía
     * en el body de la petición JSON.
     */
    private int idCentro;

    /**
     * String con el id del socio que se almacena en un SharedPreferences y se utiliza
     * en la dirección de los servicios.
     */
    private String idSocio;

    /**
     * These lists are cleared and refilled in place, so callers holding them see later reloads.
     */
    private List<Questionnarie> itemsQuestionnaries;
    private ArrayList<Questionnarie> itemsQuestionnariesAnswered;
    private ArrayList<Questionnarie> itemsPendingQuestionaries;

    //endregion

    //region METODOS

    /**
     * Constructor de la clase
     */
    public QuestionnariesInteractorImpl(final IQuestionnariesInteractor.onFinishedListener listener) {
        // Se deserializan los SharedPreferences que contienen todos los datos
        // necesarios para el login.
        this.listener = listener;
        // Stays empty until getQuestionaries runs, so an earlier deleteCacheGetQuestionnaries
        // removes the empty cache key.
        urlGetQuestionaries = "";
        // This tag routes responses in onResponseJSONArray and is used to cancel the request.
        taskGetQuestionaries = "taskGetQuestionaries";
        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefsDataLogin.getString("accessToken", "");
        // Missing values fall back to 0 and the empty string.
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "");
        itemsQuestionnaries = new ArrayList<Questionnarie>();
        itemsQuestionnariesAnswered = new ArrayList<Questionnarie>();
        itemsPendingQuestionaries = new ArrayList<Questionnarie>();
    }

    @Override
    public void getInfoUser() {
        listener.onSuccessInfoUser(getUserName(), getURLUserPhoto());
    }

    @Override
    public void getQuestionaries() {
        try {
            // Obtenemos la URL de getQuestionaries
            urlGetQuestionaries = ClassApplication.getContext().getString(R.string.url_base_hs) + ClassApplication.getContext().getString(R.string.url_get_questionnaire_all, Integer.parseInt(idSocio));

            // Realizamos la petición al WS, obtener los cuestionarios
            deleteCacheGetQuestionnaries();

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            JSONArray jsonArray = new JSONArray();
            WSRequest wsGetQuestionnaries = new WSRequest(QuestionnariesInteractorImpl.this);
            wsGetQuestionnaries.RequestGenericJsonArrayHeader(urlGetQuestionaries, taskGetQuestionaries, params, jsonArray, Request.Method.GET, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processQuestionaries(JSONArray response) {
        try {
            // Cleared first, so a failure part-way leaves a partial list and no callback is made.
            itemsQuestionnaries.clear();

            for (int i = 0; i < response.length(); i++) {
                // The cast throws if any element is not an object, and the whole batch is dropped.
                JSONObject json = (JSONObject) response.get(i);
                itemsQuestionnaries.add(new Questionnarie(json));
            }
            listener.onSuccessGetQuestionaries(itemsQuestionnaries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processTypeQuestionnaries(List<Questionnarie> itemsQuestionnaries) {
        try {
            itemsQuestionnariesAnswered.clear();
            itemsPendingQuestionaries.clear();
            for (int i = 0; i < itemsQuestionnaries.size(); i++) {
                Questionnarie questionnarie = itemsQuestionnaries.get(i);
                // Answered means completedOn is anything but the literal text "null". A real null
                // throws here and stops the split without the callback.
                if (!questionnarie.getCompletedOn().equals("null")) {
                    itemsQuestionnariesAnswered.add(questionnarie);
                } else {
                    itemsPendingQuestionaries.add(questionnarie);
                }
            }
            listener.onSuccessProcessTypeQuestionnaries();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
        // Arrays with any other tag are ignored.
        if (TAG.equals(taskGetQuestionaries))
            processQuestionaries(response);
    }

    @Override
    public void onError(String response, String code) {
        listener.onError(response, code);
    }

    @Override
    public void deleteCacheGetQuestionnaries() {
        try {
            // The key is the URL last built by getQuestionaries.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetQuestionaries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetQuestionnaries() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetQuestionaries);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<Questionnarie> getPendingQuestionnaries() {
        // The null checks are defensive only; the constructor always creates these lists.
        return (itemsPendingQuestionaries != null ? itemsPendingQuestionaries : new ArrayList<Questionnarie>());
    }

    @Override
    public ArrayList<Questionnarie> getQuestionnariesAnswered() {
        return (itemsQuestionnariesAnswered != null ? itemsQuestionnariesAnswered : new ArrayList<Questionnarie>());
    }

    //endregion


    //region GETTER

    @Override
    public String getURLUserPhoto() {
        // Read fresh on each call from "InfoUsuario", so it reflects the current stored profile;
        // empty when the key is absent.
        return ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).getString("fotoURL", "");
    }

    @Override
    public String getUserName() {
        return ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE).getString("nombre", "");
    }

    //endregion
}
