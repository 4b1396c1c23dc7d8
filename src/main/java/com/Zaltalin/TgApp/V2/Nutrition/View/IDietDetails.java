package com.Zaltalin.TgApp.V2.Nutrition.View;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.FreeTrainingSection.Model.ISecctionListView;
import com.Zaltalin.TgApp.V2.Nutrition.Data.InfoNutrition;
import com.Zaltalin.TgApp.V2.Nutrition.Data.Menu;

import java.util.ArrayList;
import java.util.Date;

/**
 * Contract for the diet details screen.
 */
public interface IDietDetails {
    // region View methods
    void setToolbar();

    void setFont();

    void listener();

    void setWaterValue(String waterValue);
    // endregion

    // region View dialog progress methods

    void showProgessDialog();

    void hideProgressDialog();
    // endregion

    // region Widget CalendarWeek methods

    void setupWeekDaysSelector(Bundle savedInstanceState);

    void setDayInSelector(Date selectedDate);

    void setDayInWeekCalendarWidget(Date initialDate);
    // endregion

    // region Drawable methods

    void loadDrawable(View view, Drawable drawable);

    void setButtonEnableExchangeFood(boolean isEnable);
    // endregion

    // region Load data methods

    void setWater(InfoNutrition infoNutrition);

    void setTitleDietButton(InfoNutrition infoNutrition);

    void loadListView(ArrayList<ISecctionListView> secctionListView);

    void updateListView(ArrayList<ISecctionListView> secctionListView);
    // endregion

    // region Configuration of water methods

    void configurationGlassesOfWater(boolean checkGlassOfWater1, boolean checkGlassOfWater2, boolean checkGlassOfWater3,
                                     boolean checkGlassOfWater4, boolean checkGlassOfWater5, boolean checkGlassOfWater6,
                                     boolean checkGlassOfWater7, boolean checkGlassOfWater8);

    /**
     * Takes how many glasses have been drunk.
     */
    void checkStateSelect(int id);
    // endregion

    // region Set state glass of water methods

    void setCheckGlassOfWater1(boolean isChecked);

    void setCheckGlassOfWater2(boolean isChecked);

    void setCheckGlassOfWater3(boolean isChecked);

    void setCheckGlassOfWater4(boolean isChecked);

    void setCheckGlassOfWater5(boolean isChecked);

    void setCheckGlassOfWater6(boolean isChecked);

    void setCheckGlassOfWater7(boolean isChecked);

    void setCheckGlassOfWater8(boolean isChecked);
    // endregion

    // region Exchange diet

    void dietRestActivated();

    void dietSportActivated();

    // endregion

    // region Navigation methods

    void navigateToIntakesDetails(Menu itemMenu);
    // endregion

    // region Information methods
    void onError(String message, String code);
    // endregion
}
