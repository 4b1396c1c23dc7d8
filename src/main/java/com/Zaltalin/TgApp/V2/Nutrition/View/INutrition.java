/*
 * View contract that the nutrition presenter drives. It toggles the progress dialog, configures
 * the week calendar, and switches between the main and no-diet containers. It also renders the
 * loaded data and opens the diet details.
 */
package com.Zaltalin.TgApp.V2.Nutrition.View;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Ingestion;
import com.Zaltalin.TgApp.V2.Nutrition.Data.IngestionProgressDiet;

import java.util.ArrayList;
import java.util.Date;

public interface INutrition {
    void initComponents(View view);

    // region View dialog progress methods
    void showProgessDialog();

    void hideProgressDialog();
    // endregion

    // region Widget CalendarWeek methods
    void setFirstDaySunday();

    /**
     * The presenter calls either this or setFirstDaySunday before setupWeekDaysSelector.
     */
    void setFirstDayMonday();

    void setupWeekDaysSelector(Bundle savedInstanceState);

    void setDayInSelector(Date selectedDate);

    void setDayInWeekCalendarWidget(Date initialDate);
    // endregion

    // region Data methods
    void loadDataView(InfoNutrition infoNutrition, int kcalIngested, int kcalGraph);
    // endregion

    // region Visibility methods
    void showContainerWithoutData();

    /**
     * Receives the result code that the presenter gets in onShowMsgWithoutDiet.
     */
    void showMsgWithoutDiet(String codeResult);

    void showContainerMain();
    // endregion

    // region Information methods
    void onError(String message, String code);
    // endregion

    // region Local exe methods
    void setFont();

    void listener();

    /**
     * Receives the interactor's info and its three intake lists: normal, sports and progress.
     */
    void navigateToDietDetails(InfoNutrition infoNutrition,
                               ArrayList<Ingestion> itemsNormalDietIntake,
                               ArrayList<Ingestion> itemsSportsDietIntake,
                               ArrayList<IngestionProgressDiet> itemsIngestionsProgressDiet);

    // endregion
}
