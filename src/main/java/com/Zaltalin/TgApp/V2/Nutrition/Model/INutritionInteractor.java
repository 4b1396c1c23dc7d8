/*
 * Declares the main nutrition screen operations. It loads the complete diet by id, fetches the
 * last intervention and fetches progress for a date. Each has process, cancel and delete-cache
 * methods. It also saves the normal and sport menus from JSON arrays into typed Ingestion lists,
 * updates water, calories and the sport flag, and stores or recovers InfoNutrition in preferences.
 * Outcomes go to the nested onFinishedListener, whose methods separate success, a no-diet case
 * with its code, errors, and the choice between sport and normal intakes.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface INutritionInteractor {
    interface onFinishedListener {
        void onSuccessGetDietComplete();

        /**
         * Called when the user has no diet to show, with the result code for display.
         */
        void onShowMsgWithoutDiet(String codeResult);

        void onError(String message, String code);

        /**
         * isSport tells the receiver which intake set, sport or normal, was picked.
         */
        void onProcessTypeIntakesSelect(boolean isSport);

        void onSuccessGetLastIntervention(InfoNutrition infoNutrition);

        /**
         * Reports success with one boolean flag; the meaning of its value is set by the
         * implementation.
         */
        void onSuccessGetProgressNutrition(boolean firtsServiceLastVersion);
    }

    void getDietComplete(int idDiet, boolean isSport);

    void processDietComplete(JSONObject object);

    void cancelTaskGetDietComplete();

    void deleteCacheGetDietComplete();

    void savedInformationNormalDieta(JSONArray menus);

    void savedInformationSportDiet(JSONArray menus);

    /**
     * Unlike IDietDetailsInteractor, these getters return typed lists, so no casts are needed.
     */
    ArrayList<Ingestion> getItemsNormalDietIntake();

    ArrayList<Ingestion> getItemsSportsDietIntake();

    ArrayList<IngestionProgressDiet> getItemsIngestionsProgressDiet();

    InfoNutrition getInfoNutrition();

    void getLastIntervention();

    void processLastIntervention(JSONObject object);

    void cancelTaskGetLastIntervention();

    void deleteCacheGetLastIntervention();

    /**
     * Both methods derive an int from the given InfoNutrition and do not change any stored state.
     */
    int calculateDataGraphKcal(InfoNutrition infoNutrition);

    int calculateKcalIngested(InfoNutrition infoNutrition);

    void updateGlassWater(String glassWater);

    void updateKcalConsumed(String kCal);

    void updateInfoNutrition(JSONObject menuDetailIntake, JSONArray foodsIntakeGraph);

    void savePrefsDataDiets();

    void recoveredObjectInfoNutrition();

    JSONObject creationOfTheObjectDateParameter(Date dateSelect);

    void processInterventionInputs(JSONArray interventionInputs);

    /**
     * Takes only the date; the detail interactor's version also takes a showAll flag.
     */
    void getProgressNutrition(Date dateSelect);

    void processProgressNutrition(JSONObject object);

    void cancelTaskGetProgressNutrition();

    void deleteCacheGetProgressNutrition();

    void updateDeportiva(boolean isDeportiva);

    int getFirstDayCalendar();

    Date getDateSelect();

}
