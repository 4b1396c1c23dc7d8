/*
 * Holds the state behind a diet detail screen and talks to the nutrition web services on its
 * behalf. The constructor reads the credentials and diet-service keys from SharedPreferences.
 * Progress reads, progress saves and food swaps go out through WSRequest. Replies come back to
 * onResponseJSONObject, which routes them by task tag; the parsed data is merged into an
 * InfoNutrition that is persisted as JSON and then reported to the listener. Separately,
 * processDateSelect, processDaySelect, processFood and loadTypeIngestion turn a week of intakes
 * into the header-and-menu list for one day, kept in the shared items field that changeFood later
 * edits.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Data.GeneralSectionListView;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the caller's interactor and also receives WSRequest replies and
 * ServiceManagerNutrition callbacks, so one instance carries state across a request and its reply.
 */
public class DietDetailsInteractorImpl implements IDietDetailsInteractor, ListenerRequest, IServiceManagerNutrition.onFinishedListenerManagerNutrition {

    // Callback
    private onFinishedListener listener;

    // Data keys - SharedPreferences (PreferenciaLogin)
    private String accessToken = "";
    /**
     * Falls back to 0 when the login preferences hold no centre; it is sent as-is in every request
     * body.
     */
    private int idCentro = 0;
    private String idSocio = "";

    // Data
    private InfoNutrition infoNutrition;
    /**
     * Day the screen shows. convertDarWeek and loadTypeIngestion read this field, so it must be
     * set by getInfoDiet or getProgressNutrition before a day is built.
     */
    private Date dateSelect;
    /**
     * itemsDaySelect is reused for each selected day: it is cleared, not replaced, before it is
     * refilled.
     */
    private ArrayList<Ingestion> itemsNormalDietIntake, itemsSportsDietIntake, itemsDaySelect;
    private ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet;
    /**
     * Menu chosen by changeFood. processChangeFood and updateDietIntake match and edit rows
     * against it.
     */
    private Menu itemMenu;
    /**
     * Rows handed to the listener: section headers mixed with Menu entries, in display order.
     */
    private ArrayList<ISecctionListView> items;
    private ServiceManagerNutrition serviceManagerNutrition;

    // Settings
    private int[] idDietIntakes = new int[10];
    /**
     * Layout flags derived in processFood from which intake ids appear on the day.
     */
    private boolean dietSport = false;
    private boolean dietAfternoon = false;
    private boolean dietMorning = false;
    private boolean exitsMidMorningDiet = false;
    /**
     * Query flag sent as "1" or "0" on the progress request, set from InfoNutrition.isDeportiva().
     */
    private String isDeportiva = "1";

    // Services
    private String urlGetProgressNutrition = "";
    /**
     * Each task string is both the Volley tag used by cancelAll and the key onResponseJSONObject
     * uses to route the reply.
     */
    private String taskGetProgressNutrition = "taskGetProgressNutrition";

    /**
     * URL fields are kept between calls so the cache-removal methods can target the same key the
     * request used.
     */
    private String urlSaveProgressDiet = "";
    private String taskSaveProgressDiet = "taskSaveProgressDiet";

    private String urlChangeFood = "";
    private String taskChangeFood = "taskChangeFood";
    /**
     * Diet-service key and username, appended as api_key and username to the change-food URL.
     */
    private String appKeyDieta = "";
    private String loginDieta = "";

    /**
     * Position equals a number of quarter-litre glasses, 0 to 8. getWaterValueConverted maps a
     * label back to its position.
     */
    private String[] agua = new String[]{"0L", "0.25L", "0.50L", "0.75L", "1L", "1.25L", "1.50L", "1.75L", "2L"};

    //*********************************************************************************************
    // region Constructor
    //*********************************************************************************************

    public DietDetailsInteractorImpl(onFinishedListener listener) {

        // Obtención de datos almacenados (PreferenciaLogin)
        SharedPreferences SharedPreferencesLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Missing preferences fall back to empty strings and 0 rather than failing construction.
        this.accessToken = SharedPreferencesLogin.getString("accessToken", "");
        this.idCentro = SharedPreferencesLogin.getInt("idCentro", 0);
        this.idSocio = SharedPreferencesLogin.getString("idSocio", "");

        // The same local variable is reused for a second preferences file that holds the
        // diet-service credentials.
        SharedPreferencesLogin = ClassApplication.getContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        this.appKeyDieta = SharedPreferencesLogin.getString("appKeyDieta", "");
        this.loginDieta = SharedPreferencesLogin.getString("loginDieta", "");

        this.listener = listener;
        // Both lists start empty so the day builders and getListDiet have something to clear or
        // return before any data arrives.
        this.itemsDaySelect = new ArrayList<>();
        this.items = new ArrayList<>();

    }

    // endregion Constructor

    //*********************************************************************************************
    // region DietDetailsInteractor
    //*********************************************************************************************

    @Override
    public String waterAomunt(int position) {
        // Only positions 0 to 8 are valid; any other value throws ArrayIndexOutOfBoundsException.
        return agua[position];
    }

    /**
     * Stores the caller's data without copying it, so later changes the caller makes to these
     * lists are seen here too.
     */
    @Override
    public void getInfoDiet(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet) {
        this.infoNutrition = infoNutrition;
        this.itemsNormalDietIntake = itemsNormalDietIntake;
        this.itemsSportsDietIntake = itemsSportsDietIntake;
        this.dateSelect = dateSelect;
        this.itemsIngestionsProgressDiet = itemsIngestionsProgressDiet;
        listener.onSuccessGetInfoDiet();
    }

    /**
     * Posts a progress request for a date. Replies arrive in onResponseJSONObject and go to
     * processProgressNutrition.
     */
    @Override
    public void getProgressNutrition(Date date, boolean resetDiet) {

        try {

            // Stored first so the weekday logic and the Menu rows built later use the same date.
            dateSelect = date;

            // Needs infoNutrition to be set; a null here throws and is reported through the
            // generic catch as onError with empty strings.
            if (this.infoNutrition.isDeportiva()) {
                this.isDeportiva = "1";
            } else {
                this.isDeportiva = "0";
            }

            if (resetDiet) {
                // With resetDiet the query gains reset=1 before the deportiva flag; otherwise only
                // the deportiva flag is sent.
                urlGetProgressNutrition = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + "/getProgresoDieta?reset=1" + "&deportiva=" + isDeportiva;
            } else {
                urlGetProgressNutrition = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + "/getProgresoDieta?" + "deportiva=" + isDeportiva;
            }
            // Must follow the URL assignment, because the cache entry is removed by that exact
            // URL.
            deleteCacheGetProgressNutrition();

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            // The date is sent as a nested object built from its year, month, day, hour and minute
            // parts.
            params.put("fecha", creationOfTheObjectDateParameter(date));

            // Json object
            WSRequest wsGetProgressNutrition = new WSRequest(this);
            wsGetProgressNutrition.RequestPOSTJsonObject(urlGetProgressNutrition, params, taskGetProgressNutrition);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError("", "");
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Splits a Date into year, month, day, hour and minute fields for a request body.
     */
    @Override
    public JSONObject creationOfTheObjectDateParameter(Date date) {
        JSONObject jsonDate = new JSONObject();
        try {
            jsonDate.put("year", Funciones.getYearFromDate(date));
            // The month is sent one higher than Funciones.getMonthFromDate returns, so the month
            // of the date goes out as 3 when that helper returns 2.
            jsonDate.put("month", Funciones.getMonthFromDate(date) + 1);
            jsonDate.put("day", Funciones.getDayFromDate(date));
            // Hour is taken on the 24-hour clock through Calendar.HOUR_OF_DAY.
            jsonDate.put("hour", Funciones.toCalendar(date).get(Calendar.HOUR_OF_DAY));
            jsonDate.put("min", Funciones.toCalendar(date).get(Calendar.MINUTE));
        } catch (Exception e) {
            // A failure part way leaves the fields added so far, and that partial object is still
            // returned.
            e.printStackTrace();
        }
        return jsonDate;
    }

    /**
     * The payload arrives double-encoded. Field "d" is a JSON string holding an object with Result
     * and another string "d", which holds the data with its own "ingestas" string. Result "0"
     * means success. Any other value, or any parse error, reports an error to the listener.
     */
    @Override
    public void processProgressNutrition(JSONObject response) {
        try {

            String valD = response.getString("d");
            JSONObject jsonObjD = new JSONObject(valD);
            String Result = jsonObjD.getString("Result");
            if (Result.equals("0")) {
                String d = jsonObjD.getString("d");
                JSONObject vald = new JSONObject(d);

                String ingestas = vald.getString("ingestas");
                JSONArray jsArrayIngestas = new JSONArray(ingestas);

                // The decoded data object supplies vasosAgua and isDeportiva; the decoded ingestas
                // array supplies the intakes.
                updateInfoNutrition(vald, jsArrayIngestas);
                listener.onSuccessGetProgressNutrition();
            } else {
                // Any non-"0" Result is reported with a fixed resource message and the code "500".
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_exception7_login), "500");
            }

        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Removes the Volley cache entry keyed by the last built progress URL, so the next read goes
     * to the network. Errors are only printed.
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
     * Cancels every queued request tagged with the progress task tag.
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
     * Posts one intake's progress for a day. The reply goes to processSaveProgressDiet through
     * onResponseJSONObject.
     */
    @Override
    public void saveProgressDiet(int daySelect, int idIntakes, String kcals, String date, int calories, boolean isChecked, String water) {
        try {

            // Obtener url
            urlSaveProgressDiet = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) + ClassApplication.getContext().getResources().getString(R.string.endpoint_guardar_progreso_dieta);
            // Clears the cached progress read, so data fetched after this save does not come from
            // the stale cache.
            deleteCacheGetProgressNutrition();

            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);

            JSONObject jsonObjProgress = new JSONObject();

            // The water label is sent as a glass count; for example "1.25L" becomes 5.
            jsonObjProgress.put("vasosAgua", getWaterValueConverted(water));
            // daySelect is zero-based from Monday (see convertDarWeek), so the server receives 1
            // for Monday through 7 for Sunday.
            jsonObjProgress.put("diaSemanaIngesta", daySelect + 1);
            jsonObjProgress.put("ingestaValidacion", idIntakes);

            // When calories is 0 a numeric 0 is sent; otherwise the kcals string is sent as given.
            if (calories == 0) {
                jsonObjProgress.put("caloriasIngesta", 0);
            } else {
                jsonObjProgress.put("caloriasIngesta", kcals);
            }

            // The date string must have at least three slash-separated parts, or createObjectDate
            // throws and this method reports onError.
            jsonObjProgress.put("fecha", createObjectDate(date));

            // Uses the stored InfoNutrition, so it must be set before saving.
            if (this.infoNutrition.isDeportiva())
                jsonObjProgress.put("isDeportiva", true);
            else
                jsonObjProgress.put("isDeportiva", false);

            params.put("progreso", jsonObjProgress);

            // Json object
            deleteCacheSaveProgressDiet();
            WSRequest wsSaveProgressDiet = new WSRequest(this);
            wsSaveProgressDiet.RequestPOSTJsonObject(urlSaveProgressDiet, params, taskSaveProgressDiet);

        } catch (JSONException e) {
            e.printStackTrace();
            listener.onError("", "");
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * Splits a year/month/day string on "/" into JSON fields with hour and minute fixed at 0. The
     * parts are kept as strings.
     */
    @Override
    public JSONObject createObjectDate(String date) {
        JSONObject jsonObjDate = new JSONObject();

        try {
            String[] formatFecha = date.split("/");
            jsonObjDate.put("year", formatFecha[0]);
            jsonObjDate.put("month", formatFecha[1]);
            jsonObjDate.put("day", formatFecha[2]);
            jsonObjDate.put("hour", 0);
            jsonObjDate.put("min", 0);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObjDate;
    }

    /**
     * Compares the label with each entry of agua in order and returns the matching position. A
     * label that matches nothing, such as "3L", returns 0, the same as "0L".
     */
    @Override
    public int getWaterValueConverted(String water) {

        int glassWater = 0;
        if (water.equals(waterAomunt(0))) {
            glassWater = 0;
        } else if (water.equals(waterAomunt(1))) {
            glassWater = 1;
        } else if (water.equals(waterAomunt(2))) {
            glassWater = 2;
        } else if (water.equals(waterAomunt(3))) {
            glassWater = 3;
        } else if (water.equals(waterAomunt(4))) {
            glassWater = 4;
        } else if (water.equals(waterAomunt(5))) {
            glassWater = 5;
        } else if (water.equals(waterAomunt(6))) {
            glassWater = 6;
        } else if (water.equals(waterAomunt(7))) {
            glassWater = 7;
        } else if (water.equals(waterAomunt(8))) {
            glassWater = 8;
        }
        return glassWater;
    }

    /**
     * Decodes the save reply with the same nested string layout as the progress reply and merges
     * it into InfoNutrition.
     */
    @Override
    public void processSaveProgressDiet(JSONObject response) {
        try {

            String d = response.getString("d");
            JSONObject jsonObjD = new JSONObject(d);
            String Result = jsonObjD.getString("Result");

            if (Result.equals("0")) {

                // Procesar progreso de la dieta
                String valD = jsonObjD.getString("d");
                JSONObject vald = new JSONObject(valD);

                String ingestas = vald.getString("ingestas");
                JSONArray jsArrayIngestas = new JSONArray(ingestas);

                updateInfoNutrition(vald, jsArrayIngestas);
                listener.onSuccessSaveProgressDiet();

            } else {
                // A non-"0" Result gets the same message and "500" code as the progress read.
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_exception7_login), "500");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCacheSaveProgressDiet() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSaveProgressDiet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskSaveProgressDiet() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskSaveProgressDiet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a reply by the tag it was sent with; a tag matching none of the three tasks is
     * ignored.
     */
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {

        // Response Callback Get progress nutrition
        if (TAG.equals(taskGetProgressNutrition)) {
            processProgressNutrition(response);
        }

        // Response Callback Save progress diet
        else if (TAG.equals(taskSaveProgressDiet)) {
            processSaveProgressDiet(response);
        }

        // Response Callback Change food
        else if (TAG.equals(taskChangeFood)) {
            processChangeFood(response);
        }

    }

    /**
     * Every request here is sent as a JSON object or string request, so array replies need no
     * handling.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }


    /**
     * Maps Calendar weekdays to a Monday-based index: Monday (2) gives 0, Saturday (7) gives 5 and
     * Sunday (1) gives 6. The weekday comes from the dateSelect field, not from the argument.
     */
    @Override
    public int convertDarWeek(Date date) {

        int dayWeek = Funciones.toCalendar(dateSelect).get(Calendar.DAY_OF_WEEK);
        int convertDayWeek = 0;

        if (dayWeek != 1) {
            convertDayWeek = dayWeek - 2;
        } else {
            convertDayWeek = 6;
        }

        return convertDayWeek;
    }


    /**
     * Copies an intake's id, nutrients and text into the Menu stored by changeFood. Name and
     * preparation pass through Funciones.convertTxtUtf8.
     */
    @Override
    public void updateDietIntake(JSONObject response) {
        try {
            // getItemMenu returns a fresh unstored Menu when no Menu was chosen, so these writes
            // only persist after changeFood has set itemMenu.
            getItemMenu().setIdIntake(response.getInt("id"));
            getItemMenu().setNombre(Funciones.convertTxtUtf8(response.getString("nombre")));
            getItemMenu().setProteinas(response.getString("proteinas"));
            getItemMenu().setGrasas(response.getString("grasas"));
            getItemMenu().setHidratos(response.getString("hidratos"));
            getItemMenu().setPreparacion(Funciones.convertTxtUtf8(response.getString("preparacion")));

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateGlassWater(String glassWater) {

        // These three setters need infoNutrition to be set; updateInfoNutrition makes sure of that
        // by reloading it first.
        this.infoNutrition.setWater(glassWater);

    }

    @Override
    public void updateKcalConsumed(String kcalConsumed) {

        this.infoNutrition.setKcalConsumed(kcalConsumed);

    }

    @Override
    public void updateDeportiva(boolean isSport) {

        this.infoNutrition.setDeportiva(isSport);

    }

    /**
     * Replaces infoNutrition with the copy persisted under INFO_NUTRITION, or with a new empty one
     * when nothing is stored. A JSON parse failure is printed and leaves the field unchanged.
     */
    @Override
    public void recoveredObjectInfoNutrition() {

        try {

            // GET
            SharedPreferences SharedPreferencesDataSocio = ClassApplication.getContext().getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
            String jsonInfoNutrition = SharedPreferencesDataSocio.getString("INFO_NUTRITION", null);
            if (jsonInfoNutrition == null) {
                infoNutrition = new InfoNutrition();
            } else {
                infoNutrition = new Gson().fromJson(jsonInfoNutrition, InfoNutrition.class);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes infoNutrition as Gson JSON under the same key recoveredObjectInfoNutrition reads.
     * commit writes synchronously.
     */
    @Override
    public void savePrefsDataDiets() {

        // SAVE
        SharedPreferences SPInfoNutrition = ClassApplication.getContext().getSharedPreferences("INFO_NUTRITION_DIET", Context.MODE_PRIVATE);
        SharedPreferences.Editor editPrefInfoNutrition = SPInfoNutrition.edit();
        String jsonInfoNutrition = new Gson().toJson(this.infoNutrition);
        editPrefInfoNutrition.putString("INFO_NUTRITION", jsonInfoNutrition);
        editPrefInfoNutrition.commit();
    }

    /**
     * Merges a server reply into the persisted InfoNutrition in a fixed order: reload, set water,
     * calories and sport flag, then save.
     */
    @Override
    public void updateInfoNutrition(JSONObject jsonObject, JSONArray jsonArray) {
        try {

            // Reloading first means the persisted copy, not the object given to getInfoDiet, is
            // what gets updated and saved.
            recoveredObjectInfoNutrition();
            updateGlassWater(jsonObject.getString("vasosAgua"));
            // Consumed kcal is whatever ServiceManagerNutrition.processIntakes computes from the
            // ingestas array, stored as text.
            updateKcalConsumed(String.valueOf(ServiceManagerNutrition.processIntakes(jsonArray)));
            updateDeportiva(jsonObject.getBoolean("isDeportiva"));
            // Read after processIntakes has run over the array, then kept as the progress list
            // used by loadTypeIngestion.
            itemsIngestionsProgressDiet = ServiceManagerNutrition.getIngestiosProgressDiet();
            savePrefsDataDiets();

        } catch (JSONException e) {
            // An exception here stops the merge part way, and the changes made so far are not
            // saved.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion DietDetailsInteractor


    //*********************************************************************************************
    // region Process data
    //*********************************************************************************************

    @Override
    public void processDateSelect(boolean isSport, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet, Date dateSelect, InfoNutrition infoNutrition) {
        // Si la dieta es deportiva
        if (isSport) {
            // Realizamos el calculo de que dieta esta programada para el dia seleccionado
            processDaySelect(itemsSportsDietIntake, dateSelect, infoNutrition);
        } else {
            // Realizamos el calculo de que dieta esta programada para el dia seleccionado
            processDaySelect(itemsNormalDietIntake, dateSelect, infoNutrition);
        }
    }

    /**
     * Keeps the week's intakes whose dia equals the selected weekday index, then builds that day's
     * rows. For example, for a Tuesday only entries with dia "1" are kept.
     */
    @Override
    public void processDaySelect(ArrayList<Ingestion> itemsData, Date dateSelect, InfoNutrition infoNutrition) {

        try {

            // The list is cleared in place, so a reference passed to processFood on an earlier
            // call is emptied too.
            if (itemsDaySelect != null) {
                itemsDaySelect.clear();
            } else {
                itemsDaySelect = new ArrayList<>();
            }

            // Recorremos todas las ingestas de la semana
            for (int i = 0; i < itemsData.size(); i++) {

                // Obtenemos la ingesta correspondiente
                Ingestion itemIngestion = itemsData.get(i);

                // Obtenemos las ingestas corresponedientes con el día de la semana seleccionado
                if (Integer.parseInt(itemIngestion.getDia()) == convertDarWeek(dateSelect)) {

                    // Añadimos a una nueva lista
                    itemsDaySelect.add(itemIngestion);

                }

            }

            // Realizamos el calculo de que comida tiene que mostrarse en el día seleccionado
            processFood(itemsDaySelect, convertDarWeek(dateSelect), itemsIngestionsProgressDiet, infoNutrition);

        } catch (Exception e) {
            // A non-numeric dia stops the filtering here, and no list reaches the listener.
            e.printStackTrace();
        }

    }

    /**
     * Chooses the meal layout for one day from the intake type ids present, fills items, and hands
     * the list to the listener.
     */
    @Override
    public void processFood(ArrayList<Ingestion> itemsData, int daySelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet, InfoNutrition infoNutrition) {

        try {

            // Obtenemos todos los IDs de todas las ingestas corresponedientes
            idDietIntakes = new int[idDietIntakes.length];
            // Fills one slot per intake. An eleventh intake throws; the exception is printed and
            // the listener is not called.
            for (int i = 0; i < itemsData.size(); i++) {

                // Cada una de las ingestas
                Ingestion itemIngestion = itemsData.get(i);

                // Buscamos todas las IDs de la ingestas
                idDietIntakes[i] = Integer.parseInt(itemIngestion.getIngesta());

            }

            // Comprobamos qué tipo de dieta vamos a mandar
            // Entrenamiento o Descanso
            dietSport = typeDiet(idDietIntakes, 12);

            // Si es dieta deportiva
            if (dietSport) {

                // Buscamos si existe media mañana o no existe
                exitsMidMorningDiet = typeDiet(idDietIntakes, 2);

                // On a sport day a mid-morning intake (2) selects the afternoon layout, and its
                // absence selects the morning layout.
                if (exitsMidMorningDiet) {
                    dietMorning = false;
                    dietAfternoon = true;
                } else {
                    dietMorning = true;
                    dietAfternoon = false;
                }

            } else {
                // A day without post-workout (12) is treated as a normal day with both flags set.
                dietMorning = true;
                dietAfternoon = true;
            }

            // Reset de los items
            if (items != null) {
                // items is cleared, not replaced, so a list already handed to the listener is
                // emptied and then refilled by this call.
                items.clear();
            } else {
                items = new ArrayList<>();
            }

            // Generar los items dependiendo del tipo de la dieta
            if (dietMorning && dietAfternoon) {

                // Desayuno
                loadTypeIngestion(itemsData, daySelect, 1, itemsIngestionsProgressDiet, infoNutrition);

                // Media Mañana
                loadTypeIngestion(itemsData, daySelect, 2, itemsIngestionsProgressDiet, infoNutrition);

                // Almuerzo
                loadTypeIngestion(itemsData, daySelect, 3, itemsIngestionsProgressDiet, infoNutrition);

                // Merienda
                loadTypeIngestion(itemsData, daySelect, 4, itemsIngestionsProgressDiet, infoNutrition);

                // Cena
                loadTypeIngestion(itemsData, daySelect, 6, itemsIngestionsProgressDiet, infoNutrition);

            } else if (!dietMorning && dietAfternoon) {

                // Desayuno
                loadTypeIngestion(itemsData, daySelect, 1, itemsIngestionsProgressDiet, infoNutrition);

                // Media Mañana
                loadTypeIngestion(itemsData, daySelect, 2, itemsIngestionsProgressDiet, infoNutrition);

                // Almuerzo
                loadTypeIngestion(itemsData, daySelect, 3, itemsIngestionsProgressDiet, infoNutrition);

                // Pre Entreno
                loadTypeIngestion(itemsData, daySelect, 49, itemsIngestionsProgressDiet, infoNutrition);

                // Post Entreno
                loadTypeIngestion(itemsData, daySelect, 12, itemsIngestionsProgressDiet, infoNutrition);

                // Cena
                loadTypeIngestion(itemsData, daySelect, 6, itemsIngestionsProgressDiet, infoNutrition);

            } else {

                // Desayuno
                loadTypeIngestion(itemsData, daySelect, 1, itemsIngestionsProgressDiet, infoNutrition);

                // Pre Entreno
                loadTypeIngestion(itemsData, daySelect, 49, itemsIngestionsProgressDiet, infoNutrition);

                // Post Entreno
                loadTypeIngestion(itemsData, daySelect, 12, itemsIngestionsProgressDiet, infoNutrition);

                // Almuerzo
                loadTypeIngestion(itemsData, daySelect, 3, itemsIngestionsProgressDiet, infoNutrition);

                // Merienda
                loadTypeIngestion(itemsData, daySelect, 4, itemsIngestionsProgressDiet, infoNutrition);

                // Cena
                loadTypeIngestion(itemsData, daySelect, 6, itemsIngestionsProgressDiet, infoNutrition);

            }

            // Success - Devolvemos el listado de comidas para el día seleccionado
            listener.onSuccessProcessFood(items);

        } catch (Exception e) {
            // A failure after items was cleared can leave the list part-built, and then the
            // listener is not called.
            e.printStackTrace();
        }

    }

    /**
     * Linear search over the whole array, including unfilled zero slots; returns true on the first
     * match.
     */
    @Override
    // Comprobamos si en la dieta existe algun tipo de ingesta en concreto
    public boolean typeDiet(int[] datas, int id) {

        boolean exists = false;

        try {

            for (int valId : datas) {
                if (valId == id) {
                    exists = true;
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return exists;
    }

    /**
     * Appends a header for the type, then one Menu row per progress entry whose idIngesta equals
     * the type, for each intake of that type. With no matching progress entry, the header stands
     * alone.
     */
    private void loadTypeIngestion(ArrayList<Ingestion> itemsData, int daySelect, int typeOfIngestion, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet, InfoNutrition infoNutrition) {

        try {

            // Cabecera
            if (typeOfIngestion == 1) {
                // Only types 1, 2, 3, 4, 6, 12 and 49 have a header; other types add rows without
                // one.
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_desayuno), ""));
            } else if (typeOfIngestion == 2) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_media_manana), ""));
            } else if (typeOfIngestion == 3) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_almuerzo), ""));
            } else if (typeOfIngestion == 4) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_merienda), ""));
            } else if (typeOfIngestion == 49) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_pre_entreno), ""));
            } else if (typeOfIngestion == 12) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_post_entreno), ""));
            } else if (typeOfIngestion == 6) {
                items.add(new GeneralSectionListView(ClassApplication.getContext().getResources().getString(R.string.txt_cabecera_cena), ""));
            }

            // Obtenemos ID de la dieta que se esta siguiendo
            // Según sea deportiva o no
            int idDiet;
            // The diet id on each row follows the sport flag of the InfoNutrition passed in, not
            // the layout chosen by processFood.
            if (infoNutrition.isDeportiva()) {
                idDiet = infoNutrition.getIdSportDieta();
            } else {
                idDiet = infoNutrition.getIdNormalDiet();
            }

            // Cargamos todos los items correspondientes al tipo de ingesta
            for (int i = 0; i < itemsData.size(); i++) {

                // Cada una de las ingestas
                Ingestion itemIngestion = itemsData.get(i);

                // Si el Id es el mismo
                if (Integer.parseInt(itemIngestion.getIngesta()) == typeOfIngestion) {

                    // Menu
                    String menu = itemIngestion.getMenu();
                    // Each intake's menu is a JSON string that must hold grasas, hidratos, nombre,
                    // preparacion, proteinas and resource_uri, or the method stops at that intake.
                    JSONObject jsonObjMenu = new JSONObject(menu);

                    // The progress list must not be null; every progress entry with the same
                    // idIngesta adds another copy of the row.
                    for (int j = 0; j < itemsIngestionsProgressDiet.size(); j++) {

                        IngestionProgressDiet ingestionProgressDiet = itemsIngestionsProgressDiet.get(j);

                        if (typeOfIngestion == ingestionProgressDiet.getIdIngesta()) {
                            // Menú
                            items.add(new Menu(jsonObjMenu.getString("grasas"), jsonObjMenu.getString("hidratos"), String.valueOf(idDiet), jsonObjMenu.getString("nombre"), jsonObjMenu.getString("preparacion"), jsonObjMenu.getString("proteinas"), jsonObjMenu.getString("resource_uri"), String.valueOf(itemIngestion.getKcals()), daySelect, Funciones.getDateStringFromDate(dateSelect), ingestionProgressDiet.getCalorias(), ingestionProgressDiet.getIdIngesta(), Integer.parseInt(itemIngestion.getId())));
                        }

                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    // endregion Process data


    //*********************************************************************************************
    // region Change food
    //*********************************************************************************************

    @Override
    public void changeFood(Menu itemMenu) {
        // Remembers the Menu being replaced so processChangeFood can find its row when the reply
        // arrives.
        try {

            // The query carries the row's carbohydrates, protein and fat along with diet id, day
            // and intake type, plus the stored diet-service key and username.
            this.itemMenu = itemMenu;

            // Generamos url
            urlChangeFood = getUrlDiet() + ClassApplication.getContext().getResources().getString(R.string.change_diet) + "&ih=" + itemMenu.getHidratos() + "&ip=" + itemMenu.getProteinas() + "&ig=" + itemMenu.getGrasas() + "&count=1" + "&id_dieta=" + itemMenu.getId() + "&dia=" + itemMenu.getDiaSelect() + "&ingesta=" + itemMenu.getIdIngesta() + "&api_key=" + appKeyDieta + "&username=" + loginDieta;
            // Clears the cached progress read, as the progress save does, before the swap request
            // is sent.
            deleteCacheGetProgressNutrition();

            // REQUEST JSON - MÉTODO GET
            WSRequest wsChangeFood = new WSRequest(this);
            // Sent as a GET to the external diet service, tagged taskChangeFood so the reply
            // routes to processChangeFood.
            wsChangeFood.RequestPostStringExternal(urlChangeFood, taskChangeFood, Request.Method.GET);


        } catch (Exception e) {
            e.printStackTrace();
            listener.onError("", "");
        }
    }

    /**
     * ServiceManagerNutrition callback: keeps the lists it returns, then copies the new menu into
     * the chosen Menu.
     */
    @Override
    public void onSuccessUpdateFood(JSONObject jsonObjectMenu, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<Ingestion> itemsNormalDietIntake) {
        this.itemsSportsDietIntake = itemsSportsDietIntake;
        this.itemsNormalDietIntake = itemsNormalDietIntake;
        updateDietIntake(jsonObjectMenu);
    }

    /**
     * Finds the row for the replaced Menu by intake id and asks ServiceManagerNutrition to apply
     * the new intake, then reports the list.
     */
    @Override
    public void processChangeFood(JSONObject response) {
        try {

            // Instanciamos el gestor de ingestas de la dieta
            serviceManagerNutrition = new ServiceManagerNutrition(this, getInfoNutrition().isDeportiva());

            // Guardar información de la ingesta
            String intake = response.getString("entrada");
            // Parsing happens before the emptiness check, so an empty or malformed entrada throws
            // here and goes to the catch.
            JSONObject jsonObjectIntake = new JSONObject(intake);

            if (!intake.isEmpty()) {

                // getListDiet returns items itself, so the size and the get below read the same
                // list.
                for (int i = 0; i < getListDiet().size(); i++) {

                    // Ingesta
                    ISecctionListView iSecctionListView = items.get(i);

                    // Solamente modificar los datos de una ingestas
                    if (!iSecctionListView.isSecction()) {

                        Menu itemMenu = (Menu) iSecctionListView;

                        // Only the first row whose intake id matches the chosen Menu is updated.
                        if (itemMenu.getIdIntake() == getItemMenu().getIdIntake()) {

                            // Menú - json object
                            String menu = jsonObjectIntake.getString("menu");
                            JSONObject jsonObjectMenu = new JSONObject(menu);

                            // Actualizar datos del listado
                            ServiceManagerNutrition.updateDietIntake(response, getInfoNutrition().isDeportiva(), jsonObjectMenu);
                            break;

                        }

                    }

                }

                // Success
                listener.onSuccessUpdateListDiet(getListDiet());

            }

        } catch (Exception e) {
            // On any failure the current list is still reported, unchanged or partly updated.
            e.printStackTrace();

            // Success
            listener.onSuccessUpdateListDiet(getListDiet());

        }
    }

    @Override
    public void onSuccessGetDietComplete() {

    }

    @Override
    public void onProcessTypeIntakesSelect(boolean isSport) {

    }

    /**
     * Errors from ServiceManagerNutrition are passed through to this interactor's listener
     * unchanged.
     */
    @Override
    public void onError(String response, String code) {
        listener.onError(response, code);
    }

    @Override
    public String getUrlDiet() {
        // Obtener url
        SharedPreferences SharedPreferencesLogin = ClassApplication.getContext().getSharedPreferences("InfoDietas", Context.MODE_PRIVATE);
        // Returns an empty string when no diet base URL is stored, so the change-food URL then
        // starts with the endpoint resource.
        return SharedPreferencesLogin.getString("urlBaseDieta", "");
    }

    @Override
    public ArrayList getListDiet() {
        // Creates and stores an empty list when items is null, so later calls return the same
        // list.
        return (items != null) ? items : (this.items = new ArrayList<>());
    }

    @Override
    public Menu getItemMenu() {
        // The fallback Menu is not stored, so edits to it are lost.
        return (itemMenu != null) ? itemMenu : new Menu();
    }

    // endregion Change food


    //*********************************************************************************************
    // region Getter And Setter
    //*********************************************************************************************

    @Override
    public InfoNutrition getInfoNutrition() {
        // The fallback InfoNutrition is not stored either, so changes made to it never reach the
        // field or the persisted copy.
        return (infoNutrition != null) ? infoNutrition : new InfoNutrition();
    }

    @Override
    public Date getDateSelect() {
        // Falls back to the current moment without storing it.
        return (dateSelect != null) ? dateSelect : new Date();
    }

    @Override
    public ArrayList<Ingestion> getItemsNormalDietIntake() {
        // These getters store the empty list they create, so later calls return that same list.
        return (itemsNormalDietIntake != null) ? itemsNormalDietIntake : (itemsNormalDietIntake = new ArrayList<Ingestion>());
    }

    @Override
    public ArrayList<Ingestion> getItemsSportsDietIntake() {
        return (itemsSportsDietIntake != null) ? itemsSportsDietIntake : (itemsSportsDietIntake = new ArrayList<Ingestion>());
    }

    @Override
    public ArrayList getItemsIngestionsProgressDiet() {
        return (itemsIngestionsProgressDiet != null) ? itemsIngestionsProgressDiet : (itemsIngestionsProgressDiet = new ArrayList<IngestionProgressDiet>());
    }


    // endregion Getter And Setter

}
