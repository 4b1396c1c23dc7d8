/*
 * Loads a member's nutrition data from two back ends and keeps one InfoNutrition snapshot up to
 * date. Each request goes out through a WSRequest with a task string, and onResponseJSONObject
 * routes the reply by that string to processProgressNutrition, processLastIntervention or
 * processDietComplete. The snapshot is persisted as Gson JSON in SharedPreferences and reloaded
 * before each progress update. That reload keeps the kcal targets saved from the last intervention
 * while water, consumed kcal and the sport flag are refreshed. Diet intake lists live in static
 * fields of ServiceManagerNutrition, whose callbacks this class forwards to its own listener.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.MathFunctions;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the request listener for its own WSRequest calls and as the callback target of
 * ServiceManagerNutrition, so every result reaches the single onFinishedListener given to the
 * constructor.
 */
public class NutritionInteractorImpl implements INutritionInteractor, ListenerRequest, IServiceManagerNutrition.onFinishedListenerManagerNutrition {

    private ServiceManagerNutrition serviceManagerNutrition;// carga la información de las dietas

    private onFinishedListener listener;

    /**
     * Snapshot of targets and progress; recoveredObjectInfoNutrition replaces the whole object, so
     * references handed out earlier keep pointing at the old one.
     */
    private InfoNutrition infoNutrition;

    private ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet;// items recibidos de getProgresoDieta

    /**
     * Last date passed to getProgressNutrition; it stays null until then, and getDateSelect falls
     * back to the current time.
     */
    private Date dateSelect;

    /**
     * Session values are read once in the constructor, so later changes to the PreferenciaLogin
     * store are not seen by this instance.
     */
    private String accessToken = "";
    private int    idCentro    = 0;
    private String idSocio     = "";

    // Datos para consumir los servicios de la dieta
    String valAppKeyDieta  = "";
    String valLoginDieta   = "";
    String valPaciente     = "";
    String urlBaseDieta    = "";

    /**
     * Each URL field is rebuilt on every call and reused as the key for its deleteCache method;
     * each task string labels the request and is matched again in onResponseJSONObject and the
     * cancel methods.
     */
    private String urlGetProgressNutrition = "";
    private String taskGetProgressNutrition = "taskGetProgressNutrition";

    private String isDeportiva = "1";

    private String urlGetLastIntervention = "";
    private String taskGetLastIntervention = "taskGetLastIntervention";

    private String urlGetDietComplete = "";
    private String taskGetDietComplete = "taskGetDietComplete";

    /**
     * Remembers which diet type the last getDietComplete asked for, because the reply handler
     * receives only JSON and must pass this flag on to ServiceManagerNutrition.
     */
    private boolean isSport = true;

    /**
     * Reads credentials and the diet service settings from two preference stores; missing keys
     * give empty strings and centre 0, and these values are sent as they are.
     */
    public NutritionInteractorImpl(onFinishedListener listener) {

        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        accessToken = prefsDataLogin.getString("accessToken","");
        idCentro = prefsDataLogin.getInt("idCentro",0);
        idSocio = prefsDataLogin.getString("idSocio","");


        SharedPreferences prefsDietas = ClassApplication.getContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);

        valAppKeyDieta = prefsDietas.getString("appKeyDieta","");
        valLoginDieta = prefsDietas.getString("loginDieta","");
        valPaciente = prefsDietas.getString("idSocioDieta","");
        urlBaseDieta = prefsDietas.getString("urlBaseDieta","");

        this.listener = listener;
        infoNutrition = new InfoNutrition();
        itemsIngestionsProgressDiet = new ArrayList<>();

        // ServiceManagerNutrition keeps its listener in a static field, so building this object
        // redirects its callbacks from any earlier interactor to this one.
        serviceManagerNutrition = new ServiceManagerNutrition(this, isSport);
    }

    @Override
    public int getFirstDayCalendar() {
        // Reads primerDia from the login store and defaults to 1 when the key is absent.
        SharedPreferences prefsDataCalendar = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefsDataCalendar.getInt("primerDia",1);
    }

    @Override
    public void getProgressNutrition(Date date) {

        try {

            // Stored before the request is sent, so getDateSelect reports the day being loaded
            // even while the reply is pending.
            dateSelect = date;

            urlGetProgressNutrition = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + "/getProgresoDieta?" +
                    "deportiva=" + isDeportiva;

            // Runs after the URL is assigned, so the cache entry removed is the one for this URL
            // rather than the previous one.
            deleteCacheGetProgressNutrition();

            JSONObject params = new JSONObject();

            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            params.put("fecha", creationOfTheObjectDateParameter(date));

            WSRequest wsGetProgressNutrition = new WSRequest(this);
            // The reply comes back through onResponseJSONObject with taskGetProgressNutrition, or
            // through onError.
            wsGetProgressNutrition.RequestPOSTJsonObject(urlGetProgressNutrition, params, taskGetProgressNutrition);

        } catch (JSONException e) {
            e.printStackTrace();
            // Failures while building the request reach the listener as onError with an empty
            // message and code.
            listener.onError("", "");
        } catch (Exception e ) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Splits the date into separate fields using Funciones helpers and a Calendar; for 14:05 the
     * hour is 14 (HOUR_OF_DAY, 0 to 23) and min is 5. If a step throws, the fields added so far
     * are still returned.
     */
    @Override
    public JSONObject creationOfTheObjectDateParameter(Date date) {

        JSONObject jsonDate = new JSONObject();

        try {

            jsonDate.put("year", Funciones.getYearFromDate(date));
            jsonDate.put("month", Funciones.getMonthFromDate(date) + 1);
            jsonDate.put("day", Funciones.getDayFromDate(date));
            jsonDate.put("hour",  Funciones.toCalendar(date).get(Calendar.HOUR_OF_DAY));
            jsonDate.put("min",  Funciones.toCalendar(date).get(Calendar.MINUTE));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return  jsonDate;
    }

    /**
     * The reply wraps its payload twice: the outer d holds a JSON string whose Result says whether
     * a diet exists, and whose own d carries vasosAgua, isDeportiva and an ingestas array string.
     * A parse error is only printed, and the listener is not notified.
     */
    @Override
    public void processProgressNutrition(JSONObject response) {

        try {

            String valD = response.getString("d");

            JSONObject jsObjD = new JSONObject(valD);

            String result = jsObjD.getString("Result");

            // Result 0 means a diet exists; any other value is passed unchanged to
            // onShowMsgWithoutDiet.
            if (result.equals("0")) {// HAY DIETA

                String d = jsObjD.getString("d");

                JSONObject vald = new JSONObject(d);

                String ingestas = vald.getString("ingestas");

                JSONArray jsArrayIngestas = new JSONArray(ingestas);

                // Refreshes and persists infoNutrition before the listener is called, so the
                // listener can read the new values at once.
                updateInfoNutrition(vald, jsArrayIngestas);

                // Only the sport list in ServiceManagerNutrition's static state is checked; the
                // normal list does not affect this choice.
                if (serviceManagerNutrition.getItemsSportsDietIntake() != null && serviceManagerNutrition.getItemsSportsDietIntake().size() != 0) {// YA HAY UNA DIETA CARGADA

                    listener.onSuccessGetProgressNutrition(false);// "false" PARA QUE VAYA UPDATE LA INFORMACIÓN

                } else {// NO HAY NINGUNA DIETA CARGADA

                    listener.onSuccessGetProgressNutrition(true);// "true" PARA QUE VAYA A CARGAR LA DIETA

                }

            } else {// SIN DIETA

                listener.onShowMsgWithoutDiet(result);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Never returns null: an empty InfoNutrition is returned when the field is null.
     */
    @Override
    public InfoNutrition getInfoNutrition() {
        return infoNutrition != null ? infoNutrition : new InfoNutrition();
    }


    @Override
    public void getLastIntervention() {

        try {

            // The diet service URL carries the login and key read in the constructor as query
            // parameters, and the limit is fixed at 100.
            urlGetLastIntervention = urlBaseDieta + ClassApplication.getContext().getResources().getString(R.string.last_intervention) +
                    "?format=json" +
                    "&limit=100" +
                    "&paciente=" + valPaciente +
                    "&username=" + valLoginDieta + "&api_key=" + valAppKeyDieta;

            JSONObject params = new JSONObject();

            WSRequest wsGetLastIntervention = new WSRequest(this);
            // An empty params object goes with this GET, and the reply returns through
            // onResponseJSONObject with taskGetLastIntervention.
            wsGetLastIntervention.RequestGetJsonObjectExternal(urlGetLastIntervention, params, taskGetLastIntervention);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }

    }

    /**
     * Reads intervencion as a JSON string and takes its entradas_intervencion array. An empty
     * array is reported with the same code 1 that marks a missing diet, and a parse error reaches
     * the listener as onError.
     */
    @Override
    public void processLastIntervention(JSONObject response) {

        try {

            String intervention = response.getString("intervencion");

            JSONObject jsIntervention = new JSONObject(intervention);

            JSONArray jsInterventionInputs = jsIntervention.getJSONArray("entradas_intervencion");

            if (jsInterventionInputs.length() != 0) {

                processInterventionInputs(jsInterventionInputs);

                // The listener receives the in-memory snapshot that processInterventionInputs has
                // just filled and saved.
                listener.onSuccessGetLastIntervention(infoNutrition);

            } else {// NO HAY NINGUNA DIETA CARGADA

                listener.onShowMsgWithoutDiet("1");

            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }

    }

    /**
     * Sport data comes from the first entry and normal data from the second. Each step catches its
     * own errors, so a missing second entry leaves the normal fields unchanged while the snapshot
     * is still saved.
     */
    @Override
    public void processInterventionInputs(JSONArray jsInterventionInputs) {
        savedInformationSportDiet(jsInterventionInputs);
        savedInformationNormalDieta(jsInterventionInputs);

        savePrefsDataDiets();
    }

    /**
     * Copies kcal, then the id and macro percentages from the entry's nested dieta string, into
     * the sport fields; any field set before an exception keeps its new value.
     */
    @Override
    public void savedInformationSportDiet(JSONArray jsInterventionInputs) {

        try {

            JSONObject itemSport = jsInterventionInputs.getJSONObject(0);

            infoNutrition.setKcalIngestedSport(itemSport.getString("kcal"));

            String dietSport = itemSport.getString("dieta");

            JSONObject objDietSport = new JSONObject(dietSport);

            infoNutrition.setIdSportDieta(objDietSport.getInt("id"));
            infoNutrition.setProteinSportDiet(objDietSport.getString("proteinas_porciento"));
            infoNutrition.setCarbohydratesSportDiet(objDietSport.getString("hidratos_porciento"));
            infoNutrition.setFatSportDiet(objDietSport.getString("grasas_porciento"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch ( Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as the sport variant, but reads index 1 into the normal fields; an array with
     * only one entry throws here, and the exception is caught.
     */
    @Override
    public void savedInformationNormalDieta(JSONArray jsInterventionInputs) {

        try {

            JSONObject itemNormal = jsInterventionInputs.getJSONObject(1);

            infoNutrition.setKcalIngestedNormal(itemNormal.getString("kcal"));

            String dietNormal = itemNormal.getString("dieta");

            JSONObject objDietNormal = new JSONObject(dietNormal);

            infoNutrition.setIdNormalDiet(objDietNormal.getInt("id"));
            infoNutrition.setProteinNormalDiet(objDietNormal.getString("proteinas_porciento"));
            infoNutrition.setCarbohydratesNormalDiet(objDietNormal.getString("hidratos_porciento"));
            infoNutrition.setFatNormalDiet(objDietNormal.getString("grasas_porciento"));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch ( Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getDietComplete(int idDiet, boolean isSport) {

        try {

            // A second call made before the first reply arrives overwrites this flag for both
            // replies.
            this.isSport = isSport;

            urlGetDietComplete = urlBaseDieta + ClassApplication.getContext().getResources().getString(R.string.diet_complete) +
                    "?format=json" +
                    "&dieta_id=" + idDiet +
                    "&username=" + valLoginDieta + "&api_key=" + valAppKeyDieta;

            JSONObject params = new JSONObject();

            WSRequest wsGetDietComplete = new WSRequest(this);
            wsGetDietComplete.RequestGetJsonObjectExternal(urlGetDietComplete, params, taskGetDietComplete);

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }

    }

    @Override
    public void processDietComplete(JSONObject response) {
        // Passes the flag remembered by getDietComplete; ServiceManagerNutrition then calls back
        // either onProcessTypeIntakesSelect or onSuccessGetDietComplete below.
        serviceManagerNutrition.processDietComplete(response, isSport);
    }

    @Override
    public void onSuccessGetDietComplete() {
        listener.onSuccessGetDietComplete();
    }

    @Override
    public void onProcessTypeIntakesSelect(boolean isSport) {
        listener.onProcessTypeIntakesSelect(isSport);
    }

    /**
     * Callback from ServiceManagerNutrition after a menu change; this implementation takes no
     * action.
     */
    @Override
    public void onSuccessUpdateFood(JSONObject jsonObjectMenu, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<Ingestion> itemsNormalDietIntake) {
    }

    @Override
    public Date getDateSelect() {
        return dateSelect != null ? dateSelect : new Date();
    }

    /**
     * Picks the sport or normal target kcal by the snapshot's isDeportiva flag and hands it, with
     * the consumed kcal, to MathFunctions.subtract. Both values are stored as strings, so a null
     * or non-numeric value throws out of this method.
     */
    @Override
    public int calculateKcalIngested(InfoNutrition infoNutrition) {

        int kcalIngested = 0;

        if (infoNutrition.isDeportiva()) {

            kcalIngested = MathFunctions.subtract(Integer.parseInt(infoNutrition.getKcalIngestedSport()), Float.parseFloat(infoNutrition.getKcalConsumed()));

        } else {

            kcalIngested = MathFunctions.subtract(Integer.parseInt(infoNutrition.getKcalIngestedNormal()), Float.parseFloat(infoNutrition.getKcalConsumed()));

        }

        return kcalIngested;
    }

    /**
     * Gives the percent of the target consumed, truncated: 500 consumed against a 2000 target
     * gives 50000 / 2000 = 25. The target parses as int and the consumed value as float, and any
     * parse failure throws to the caller.
     */
    @Override
    public int calculateDataGraphKcal(InfoNutrition infoNutrition) {

        int dataGraph = 0;

        if (infoNutrition.isDeportiva()) {

            dataGraph = (int)((Float.parseFloat(infoNutrition.getKcalConsumed()) * 100) / Integer.parseInt(infoNutrition.getKcalIngestedSport()));

        } else {

            dataGraph = (int)((Float.parseFloat(infoNutrition.getKcalConsumed()) * 100) / Integer.parseInt(infoNutrition.getKcalIngestedNormal()));

        }

        return dataGraph;
    }

    /**
     * Both getters return the static lists held by ServiceManagerNutrition, so changes made
     * through them are shared by every instance.
     */
    @Override
    public ArrayList<Ingestion> getItemsSportsDietIntake() {

        return serviceManagerNutrition.getItemsSportsDietIntake();
    }

    @Override
    public ArrayList<Ingestion> getItemsNormalDietIntake() {

        return serviceManagerNutrition.getItemsNormalDietIntake();
    }

    /**
     * After updateInfoNutrition this is the same list object that ServiceManagerNutrition holds
     * statically, and the next processIntakes call clears and refills it in place.
     */
    @Override
    public ArrayList<IngestionProgressDiet> getItemsIngestionsProgressDiet() {
        if (itemsIngestionsProgressDiet == null) {
            itemsIngestionsProgressDiet = new ArrayList<>();
        }
        return itemsIngestionsProgressDiet;
    }

    /**
     * Removes the request-queue cache entry stored under the URL from the last
     * getProgressNutrition call; any error is printed and ignored.
     */
    @Override
    public void deleteCacheGetProgressNutrition() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetProgressNutrition);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Uses the task string that was handed to WSRequest as the tag to cancel in the shared queue.
     */
    @Override
    public void cancelTaskGetProgressNutrition() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetProgressNutrition);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern, using the URL from the last getLastIntervention call.
     */
    @Override
    public void deleteCacheGetLastIntervention() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetLastIntervention);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelTaskGetLastIntervention() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetLastIntervention);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void deleteCacheGetDietComplete() {

        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetDietComplete);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void cancelTaskGetDietComplete() {

        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetDietComplete);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the whole snapshot as Gson JSON under INFO_NUTRITION; commit writes synchronously, so
     * the next recoveredObjectInfoNutrition sees it.
     */
    @Override
    public void savePrefsDataDiets() {

        SharedPreferences prefInfoNutrition = ClassApplication.getContext().getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
        SharedPreferences.Editor editPrefInfoNutrition = prefInfoNutrition.edit();

        Gson gson = new Gson();

        String jsonInfoNutrition = gson.toJson(infoNutrition);

        editPrefInfoNutrition.putString("INFO_NUTRITION", jsonInfoNutrition);
        editPrefInfoNutrition.commit();

    }

    /**
     * Replaces infoNutrition with the persisted copy, or with a fresh object when nothing is
     * stored; if parsing throws, the current object is kept.
     */
    @Override
    public void recoveredObjectInfoNutrition() {
        try {

            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
            String jsonInfoNutrition = prefs.getString("INFO_NUTRITION", null);

            if (jsonInfoNutrition == null) {// NO EXISTE

                infoNutrition = new InfoNutrition();

            } else { // SI EXISTE

                Gson gson = new Gson();

                infoNutrition = gson.fromJson(jsonInfoNutrition, InfoNutrition.class);

            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateInfoNutrition(JSONObject jsonObject, JSONArray jsonArray) {

        try {

            // Loading the saved snapshot first keeps the kcal targets and macro data from
            // processInterventionInputs. For example, a saved sport target of 2000 with ingestas
            // of 300 and 500 keeps the target at 2000 and sets consumed to 800.
            recoveredObjectInfoNutrition();

            updateGlassWater(jsonObject.getString("vasosAgua"));

            updateKcalConsumed(String.valueOf(ServiceManagerNutrition.processIntakes(jsonArray)));

            updateDeportiva(jsonObject.getBoolean("isDeportiva"));

            // processIntakes has just rebuilt the static list, and this line takes a reference to
            // it, not a copy.
            itemsIngestionsProgressDiet = ServiceManagerNutrition.getIngestiosProgressDiet();

            // If any step above throws, this save is skipped and the in-memory snapshot may be
            // only partly updated.
            savePrefsDataDiets();

        } catch (JSONException js) {
            js.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void updateGlassWater(String glassWater) {
        infoNutrition.setWater(glassWater);
    }

    @Override
    public void updateKcalConsumed(String kcalConsumed) {
        infoNutrition.setKcalConsumed(kcalConsumed);
    }

    @Override
    public void updateDeportiva(boolean isSport) {
        infoNutrition.setDeportiva(isSport);
    }

    // ---------- SERVICIOS EXTERNOS ------------------------------

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

        // Replies are routed by the task string given when the request was sent; an unknown tag is
        // ignored.
        if (TAG.equals(taskGetProgressNutrition)) {

            processProgressNutrition(response);

        } else if (TAG.equals(taskGetLastIntervention)) {

            processLastIntervention(response);

        } else if (TAG.equals(taskGetDietComplete)) {

            processDietComplete(response);

        }

    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // Request errors are passed straight to the listener with the message and code that
        // WSRequest reports.
        listener.onError(response, code);
    }


}
