/*
 * Declares the calls a diet details view makes into its presenter: lifecycle (onResume with the
 * diet data, and onDestroy), water glass clicks, menu item taps, calendar date changes, marking
 * food eaten, exchanging food and the training/rest toggle.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

//Interface encargada del vinculo con la clase impl.
public interface IDietDetailsPresenter {

    void onResume(InfoNutrition infoNutrition, ArrayList<Ingestion> itemsNormalDietIntake, ArrayList<Ingestion> itemsSportsDietIntake, Date dateSelect, ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet);

    void onDestroy();

    /**
     * id names the clicked glass checkbox and the matching boolean gives its state after the
     * click; dateSelect is the day being shown.
     */
    void onClickListener(int id, boolean glassOfWater1, boolean glassOfWater2,
                         boolean glassOfWater3, boolean glassOfWater4, boolean glassOfWater5,
                         boolean glassOfWater6, boolean glassOfWater7, boolean glassOfWater8,
                         boolean checkChangeDiet, Date dateSelect);

    void onItemClickListener(Menu itemMenu);

    void onChangeDate(Date date);

    void onClickActivateFood(Menu itemMenu, boolean isChecked, String waterValue);

    void onClickExchangeFood(Menu itemMenu);

    void onCheckedChanged(int id, boolean isChecked);
}
