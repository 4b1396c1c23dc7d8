/*
 * Turns diet service JSON into intake lists and sums daily calories, holding all results in static
 * fields. The sport and normal intake lists, the progress list and the callback listener are
 * static, so every instance and every static call share them, and the latest constructor call
 * decides where callbacks go. processDietComplete fills one list per reply and reports whether
 * both lists are loaded. updateDietIntake changes one menu inside a list, and processIntakes
 * rebuilds the progress list and returns the calorie total.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceManagerNutrition implements IServiceManagerNutrition {

    private static onFinishedListenerManagerNutrition listener;

    private static ArrayList<Ingestion> itemsSportsDietIntake = new ArrayList<>();
    private static ArrayList<Ingestion> itemsNormalDietIntake = new ArrayList<>();

    private static ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet = new ArrayList<>();

    private boolean isSport;

    public ServiceManagerNutrition(onFinishedListenerManagerNutrition listener, boolean isSport) {
        ServiceManagerNutrition.listener = listener;
        this.isSport = isSport;// Se mira si se ha iniciado el proceso de carga de la dieta desde los tab "Deportiva" o "Normal"
    }

    /**
     * Takes the entradas array from the first element of objects and rebuilds the list for the
     * requested type. For example, the first sport reply fills the sport list while the normal
     * list is still empty, so onProcessTypeIntakesSelect(true) fires; once a normal reply fills
     * the other list, onSuccessGetDietComplete fires. A parse error skips both callbacks.
     */
    @Override
    public void processDietComplete(JSONObject response, boolean isSport) {

        try {

            JSONArray jsIngestions = ((JSONObject)response.getJSONArray("objects").get(0)).getJSONArray("entradas");

            if (isSport) {// Se ha iniciado el proceso de carga de la dieta pinchando en el Tab "Deportiva" y se ha cargado la dieta deportiva

                processTypeOfIntake(jsIngestions, itemsSportsDietIntake);

            } else {// Se ha iniciado el proceso de carga de la dieta pinchando en el Tab "Normal" y se ha cargado la dieta normal

                processTypeOfIntake(jsIngestions, itemsNormalDietIntake);

            }

            if (itemsSportsDietIntake.size() == 0 || itemsNormalDietIntake.size() == 0) {// Falta por cargar una de las dietas

                listener.onProcessTypeIntakesSelect(isSport);

            } else {// Ambas dietas creadas

                listener.onSuccessGetDietComplete();

            }



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Clears the target list before filling it, so a reply replaces the contents rather than
     * appending; if an entry fails to parse, the entries before it stay in the list.
     */
    @Override
    public void processTypeOfIntake(JSONArray jsIngestions, ArrayList<Ingestion> itemsData) {

        try {

            itemsData.clear();

            for (int i = 0; i < jsIngestions.length(); i++ ) {

                JSONObject item = jsIngestions.getJSONObject(i);
                itemsData.add(new Ingestion(item));

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public ArrayList<Ingestion> getItemsSportsDietIntake() {
        if (itemsSportsDietIntake == null) {
            itemsSportsDietIntake = new ArrayList<>();
        }
        return itemsSportsDietIntake;
    }

    @Override
    public ArrayList<Ingestion> getItemsNormalDietIntake() {
        if (itemsNormalDietIntake == null) {
            itemsNormalDietIntake = new ArrayList<>();
        }
        return itemsNormalDietIntake;
    }

    /**
     * Reads each intake's calorias twice: as a string parsed to int for the sum, and through
     * getInt for the progress item with idIngesta and diaSemanaIngesta. Null input gives an empty
     * array, then the loop's length call throws and is caught, so the result is 0 and the progress
     * list is left empty. A failure partway returns the sum of the entries already read.
     */
    public static int processIntakes(JSONArray intakes) {

        // One slot per intake; slots not filled stay 0, e.g. 300 and 500 give 800.
        int[] kcalConsumidas = new int[intakes == null ? 0 : intakes.length()];

        // Cleared in place rather than replaced, since NutritionInteractorImpl may hold a
        // reference to this same list.
        if (itemsIngestionsProgressDiet != null) {
            itemsIngestionsProgressDiet.clear();
        } else {
            itemsIngestionsProgressDiet = new ArrayList<>();
        }


        try {

            for (int i = 0; i < intakes.length(); i++) {
                JSONObject json = intakes.getJSONObject(i);

                int kcal = Integer.parseInt(json.getString("calorias"));
                kcalConsumidas[i] = kcal;

                itemsIngestionsProgressDiet.add(new IngestionProgressDiet(json.getInt("idIngesta"),
                        json.getInt("calorias"),
                        json.getInt("diaSemanaIngesta")));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sumCaloriesConsumed(kcalConsumidas);
    }

    /**
     * Returns the static list itself, not a copy.
     */
    public static ArrayList<IngestionProgressDiet> getIngestiosProgressDiet() {
        return itemsIngestionsProgressDiet != null ? itemsIngestionsProgressDiet : new ArrayList<>();
    }

    /**
     * Running int total; a sum too large for an int wraps around, as int arithmetic does.
     */
    public static int sumCaloriesConsumed(int[] data) {

        int sum = 0;

        for(int i = 0; i < data.length; i++) {

            sum += data[i];
        }
        return sum;
    }

    /**
     * Static entry point for a saved menu change: the flag picks which stored list receives the
     * new menu.
     */
    public static void updateDietIntake(JSONObject response, boolean isSport, JSONObject jsonObjectMenu) {

        if (isSport) {// Es una entrada de dieta deportiva

            updateSportDiet(response, jsonObjectMenu);

        } else { // Es una entrada de dieta normal

            updateNormalDiet(response, jsonObjectMenu);
        }

    }

    /**
     * Reads the entrada string, requires its menu to parse and to carry an integer id, then
     * updates the first sport intake whose dia and ingesta strings both match. The listener gets
     * both lists even when nothing matched; a missing id or bad JSON skips both the update and the
     * callback.
     */
    public static void updateSportDiet(JSONObject response, JSONObject jsonObjectMenu) {

        try {

            String intake = response.getString("entrada");

            JSONObject jsonObjectIntake = new JSONObject(intake);

            String newMenu = jsonObjectIntake.getString("menu");

            JSONObject objMenu = new JSONObject(newMenu);

            objMenu.getInt("id");// El menú debe traer un id

            for (int i = 0; i < itemsSportsDietIntake.size(); i++) {

                Ingestion itemIngestion = itemsSportsDietIntake.get(i);

                if (itemIngestion.getDia().equals(jsonObjectIntake.getString("dia"))
                        && itemIngestion.getIngesta().equals(jsonObjectIntake.getString("ingesta"))) {// Coincide el día, se busca la ingesta

                    // The stored menu is the raw menu JSON text passed through
                    // Funciones.convertTxtUtf8, not the parsed object.
                    itemIngestion.setMenu(Funciones.convertTxtUtf8(newMenu));
                    break;

                }

            }

            listener.onSuccessUpdateFood(jsonObjectMenu, itemsSportsDietIntake, itemsNormalDietIntake);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * Same steps as updateSportDiet, applied to the normal list.
     */
    public static void updateNormalDiet(JSONObject response, JSONObject jsonObjectMenu) {

        try {

            String intake = response.getString("entrada");

            JSONObject jsonObjectIntake = new JSONObject(intake);

            String newMenu = jsonObjectIntake.getString("menu");

            JSONObject objMenu = new JSONObject(newMenu);

            objMenu.getInt("id");// El menú debe traer un id

            for (int i = 0; i < itemsNormalDietIntake.size(); i++) {

                Ingestion itemIngestion = itemsNormalDietIntake.get(i);

                if (itemIngestion.getDia().equals(jsonObjectIntake.getString("dia"))
                        && itemIngestion.getIngesta().equals(jsonObjectIntake.getString("ingesta"))) {// Coincide el día, se busca la ingesta

                    itemIngestion.setMenu(Funciones.convertTxtUtf8(newMenu));
                    break;

                }

            }

            listener.onSuccessUpdateFood(jsonObjectMenu, itemsSportsDietIntake, itemsNormalDietIntake);

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

}
