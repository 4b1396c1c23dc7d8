/*
 * Declares the nutrition screen presenter calls: week selector setup, progress loading, clicks,
 * date changes and teardown.
 */
package com.Zaltalin.TgApp.V2.Nutrition.Presenter;

import android.os.Bundle;

import java.util.Date;

public interface INutritionPressenter {

    void setupWeekDaysSelector(Bundle datesBundle);

    void getProgressNutrition(Date date);

    void onDestroy();

    void onClickListener(int idClick);

    void onChangeDate(Date date);
}
