/*
 * Declares the two chart operations GraphController provides: styling a BarChart and filling it
 * with statistics series.
 */
package com.Zaltalin.TgApp.V2.Training.Graph;

import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

public interface IGraphController {
    void initGraph(BarChart mChart, int sizeListData);
    void setDataGraphStatistics(BarChart mChart, List<StadisticsSeries> listData, String titleLeyenda, int idTypeWorkout);
}
