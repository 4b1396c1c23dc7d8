/*
 * Contract for the weighings graph tab that a presenter drives through this view. It covers
 * drawing a line chart from a list of weighings and filling the value and unit labels for weight,
 * muscle, fat and water. It also shows or hides a message container, binds views, applies fonts
 * and reports errors.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph;

import android.view.View;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;

import java.util.ArrayList;

public interface ITabGraphMyWeighings {
    // Graph
    void initGraph();
    void setGraphicData(ArrayList<Weighings> itemsMyWeighings, String unit);

    // Data
    void setWeightValue(String dataWeight);
    void setWeightUnit(String unit);

    void setMuscleValue(String dataMuscle);
    void setMuscleUnit(String unit);

    void setFatValue(String dataFat);
    void setFatUnit(String unit);

    void setWaterValue(String dataWater);
    void setWaterUnit(String unit);

    // Message container.
    void showMessageContainer();
    void hideMessageContainer();

    // Other - ButterKnife
    void initComponents(View layout);
    void setFont();
    void showError(String messageError);
}
