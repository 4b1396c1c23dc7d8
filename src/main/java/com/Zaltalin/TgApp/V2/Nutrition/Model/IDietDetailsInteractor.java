/*
 * Declares the operations for diet detail logic. It fetches nutrition progress for a date, changes
 * a food, saves diet progress and converts water and day values. Each remote operation has
 * matching process methods that take a JSONObject, plus cancel and delete-cache methods. Results
 * go back through the nested onFinishedListener. The getters expose the lists and InfoNutrition
 * that the process methods work on.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IDietDetailsInteractor {
    /**
     * The implementation reports each operation's outcome through one of these callbacks. Errors
     * carry a message and a code.
     */
    interface onFinishedListener {
        /**
         * Has no arguments, so a receiver reads any loaded data through the interactor's getters
         * such as getInfoNutrition.
         */
        void onSuccessGetInfoDiet();

        /**
         * Delivers the rebuilt list directly as ISecctionListView items, ready to be shown as a
         * sectioned list.
         */
        void onSuccessUpdateListDiet(ArrayList<ISecctionListView> list);

        void onError(String message, String code);

        void onSuccessSaveProgressDiet();

        void onSuccessProcessFood(ArrayList<ISecctionListView> items);

        void onSuccessGetProgressNutrition();
    }

    /**
     * showAll is an extra flag that the INutritionInteractor version of this request does not
     * take.
     */
    void getProgressNutrition(Date dateSelect, boolean showAll);

    void processProgressNutrition(JSONObject object);

    void cancelTaskGetProgressNutrition();

    void deleteCacheGetProgressNutrition();

    void changeFood(Menu menu);

    void processChangeFood(JSONObject object);

    /**
     * Retorna los items de la alimentación normal
     *
     * @return items de la alimentación normal
     */
    ArrayList getItemsNormalDietIntake();

    /**
     * Retorna los items de la alimentación deportiva
     *
     * @return items de la alimentación deportiva
     */
    ArrayList getItemsSportsDietIntake();

    /**
     * These getters return raw ArrayList, unlike the typed lists taken by getInfoDiet and
     * processDateSelect, so callers get Object elements and must cast them.
     */
    ArrayList getItemsIngestionsProgressDiet();

    InfoNutrition getInfoNutrition();

    ArrayList getListDiet();

    Menu getItemMenu();

    JSONObject createObjectDate(String date);

    void getInfoDiet(InfoNutrition infoNutrition, ArrayList<Ingestion> normalDietIntake, ArrayList<Ingestion> sportsDietIntake, Date date, ArrayList<IngestionProgressDiet> ingestionsProgressDiet);

    /**
     * Takes the same lists and InfoNutrition as getInfoDiet, plus a boolean add and the selected
     * date.
     */
    void processDateSelect(boolean add, ArrayList<Ingestion> mItemsNormalDietIntake, ArrayList<Ingestion> mItemsSportsDietIntake, ArrayList<IngestionProgressDiet> mItemsIngestionsProgressDiet, Date dateSelect, InfoNutrition mInfoNutrition);

    /**
     * index is an int position passed with the ingestions list; the implementation defines what it
     * selects.
     */
    void processFood(ArrayList<Ingestion> ingestions, int index, ArrayList<IngestionProgressDiet> ingestionsProgressDiet, InfoNutrition mInfoNutrition);

    /**
     * An isChecked flag is passed alongside the idIntakes and calories values.
     */
    void saveProgressDiet(int daySelect, int idIntakes, String kcals, String date, int calories, boolean isChecked, String water);

    void processSaveProgressDiet(JSONObject object);

    void cancelTaskSaveProgressDiet();

    void deleteCacheSaveProgressDiet();

    String getUrlDiet();

    /**
     * Builds a JSONObject from a Date; createObjectDate does the same from a date String.
     */
    JSONObject creationOfTheObjectDateParameter(Date dateSelect);

    Date getDateSelect();

    int convertDarWeek(Date date);

    /**
     * Goes from a String water value to an int, while waterAomunt goes from a glass count back to
     * a String.
     */
    int getWaterValueConverted(String water);

    void processDaySelect(ArrayList<Ingestion> mItemsNormalDietIntake, Date dateSelect, InfoNutrition mInfoNutrition);

    void updateDietIntake(JSONObject object);

    void updateInfoNutrition(JSONObject menuDetailIntake, JSONArray foodsIntakeGraph);

    String waterAomunt(int countWaterGlass);

    void updateKcalConsumed(String kCal);

    void updateGlassWater(String countWaterGlass);

    void updateDeportiva(boolean deportiva);

    void savePrefsDataDiets();

    void recoveredObjectInfoNutrition();

    /**
     * Takes an array of ids and one dietId and returns a yes or no answer.
     */
    boolean typeDiet(int[] arrayIds, int dietId);
}
