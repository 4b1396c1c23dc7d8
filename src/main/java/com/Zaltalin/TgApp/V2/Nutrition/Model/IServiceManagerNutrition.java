/*
 * Declares how a full diet response is split by intake type. The result is filled into separate
 * normal and sport Ingestion lists, and progress and food updates are reported to the nested
 * listener.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Model;

import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public interface IServiceManagerNutrition {
    interface onFinishedListenerManagerNutrition {
        void onSuccessGetDietComplete();

        void onProcessTypeIntakesSelect(boolean isSport);

        /**
         * Hands the receiver the menu JSON together with both ingestion lists, sport first, then
         * normal.
         */
        void onSuccessUpdateFood(JSONObject jsonObjectMenu, ArrayList<Ingestion> itemsSportsDietIntake, ArrayList<Ingestion> itemsNormalDietIntake);
    }

    void processDietComplete(JSONObject response, boolean isSport);

    void processTypeOfIntake(JSONArray jsonTypeIntakeInputsArray, ArrayList<Ingestion> ingestions);

    ArrayList<Ingestion> getItemsNormalDietIntake();

    ArrayList<Ingestion> getItemsSportsDietIntake();
}
