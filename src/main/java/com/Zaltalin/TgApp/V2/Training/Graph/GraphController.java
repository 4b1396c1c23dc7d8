/*
 * Configures an MPAndroidChart BarChart and fills it with a fixed ten-bar window of statistics
 * series. initGraph styles the axes, the legend and touch behaviour. setDataGraphStatistics first
 * trims or pads the incoming list through processDataStatistics, then builds x labels and bar
 * heights from each item's load or its distance, chosen by workout type. Both public paths share
 * the typeface loaded in the constructor and MAX_VISIBLE_VALUE_COUNT. In either method an
 * exception is printed and swallowed, so any steps after the failing one are skipped.
 */
package com.Zaltalin.TgApp.V2.Training.Graph;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;

import com.Zaltalin.TgApp.Funciones.ValorFormateadoGraficaPulseraGenerica;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Training.Data.StadisticsSeries;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GraphController implements IGraphController {

    private Typeface tradeGothic;
    private Context context;
    /**
     * Holds the window built by the latest setDataGraphStatistics call; each call replaces it with
     * a new list.
     */
    List<StadisticsSeries> itemsCopy = new ArrayList<>();
    /**
     * Ten, used in two ways: as the chart's cap on drawn value labels, and as the exact length of
     * the window processDataStatistics returns.
     */
    private int MAX_VISIBLE_VALUE_COUNT=10;

    public GraphController(Context context){
        this.context = context;
        // Loading the font asset is not wrapped in a try here, so any exception it raises reaches
        // whoever constructs the controller.
        tradeGothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
    }

    /**
     * Drag is on while scaling, pinch and double-tap zoom are off, so the user can pan the bars
     * but not zoom them; the Y animation runs over 2000 ms.
     */
    @Override
    public void initGraph(BarChart mChart, int sizeListData) {
        try {
            mChart.setDrawBarShadow(false);
            mChart.setDrawValueAboveBar(true);
            mChart.setDescription("");
            mChart.setMaxVisibleValueCount(MAX_VISIBLE_VALUE_COUNT);
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setDrawBarShadow(true);
            mChart.setDrawGridBackground(false);
            mChart.setSelected(false);

            mChart.animateY(2000);

            mChart.setHorizontalScrollBarEnabled(true);
            mChart.setDragEnabled(true);
            mChart.setScaleEnabled(false);


            mChart.setFitsSystemWindows(true);

            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(tradeGothic);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(10f);
            xAxis.setTextColor(ContextCompat.getColor(context, R.color.color_txt_title_menu_list_text));


            // One formatter instance, created with an empty argument, is shared by the left and
            // right axes.
            ValueFormatter custom = new ValorFormateadoGraficaPulseraGenerica("");

            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTypeface(tradeGothic);
            leftAxis.setLabelCount(1);
            leftAxis.setValueFormatter(custom);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(7f);
            leftAxis.setEnabled(true);

            // The right axis is fully hidden: zero labels, zero text size, labels off and the axis
            // disabled. It still receives the zero limit line added in setDataGraphStatistics.
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(tradeGothic);
            rightAxis.setLabelCount(0);
            rightAxis.setValueFormatter(custom);
            rightAxis.setSpaceTop(20f);
            rightAxis.setTextSize(0f);
            rightAxis.setTextColor(ContextCompat.getColor(context, R.color.background_layout));
            rightAxis.setEnabled(false);
            rightAxis.setDrawLabels(false);


            // The legend is configured but then disabled, and its text size is 0.
            Legend legend = mChart.getLegend();
            legend.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            legend.setForm(Legend.LegendForm.SQUARE);
            legend.setFormSize(9f);
            legend.setTextSize(0f);
            legend.setXEntrySpace(2f);
            legend.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two parallel lists are built from the same window, so label i and the BarEntry at x-index i
     * come from the same item and a bar always matches its label. For idTypeWorkout 5 or 7 both
     * use getLoad; for any other type both use getDistance.
     */
    @Override
    public void setDataGraphStatistics(BarChart mChart, List<StadisticsSeries> listData, String titleLeyenda, int idTypeWorkout) {
        try {
            itemsCopy.clear();
            // The result is exactly ten items in the input's order, unless an exception occurs.
            itemsCopy=processDataStatistics(listData);

            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < itemsCopy.size(); i++) {
                StadisticsSeries item = itemsCopy.get(i);

                if(idTypeWorkout==5 || idTypeWorkout==7 ) {     //fuerza y flexibilidad
                    xVals.add(String.valueOf(item.getLoad()));
                }else{
                    xVals.add(String.valueOf(item.getDistance()));
                }
            }

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < itemsCopy.size(); i++) {
                StadisticsSeries item = itemsCopy.get(i);

                if(idTypeWorkout==5 || idTypeWorkout==7 ){     //fuerza y flexibilidad
                    // The value goes through its text form into Float.parseFloat. If that text is
                    // not a number, the exception jumps to the catch and setData is never reached.
                    yVals1.add(new BarEntry(Float.parseFloat(String.valueOf(item.getLoad())), i));
                }else{
                    yVals1.add(new BarEntry(Float.parseFloat(String.valueOf(item.getDistance())), i));
                }
            }

            // Each call adds another zero-valued line to the right axis; none are removed here.
            LimitLine limitLine = new LimitLine(0f);
            mChart.getAxisRight().addLimitLine(limitLine);
            limitLine.disableDashedLine();

            BarDataSet set1 = new BarDataSet(yVals1, titleLeyenda);
            set1.setBarSpacePercent(3f);
            set1.setColor(ContextCompat.getColor(context, R.color.bg_barras_grafica_pulsera));

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(xVals, dataSets);
            // A value text size of 0 keeps the per-bar numbers from showing.
            data.setValueTextSize(0f);
            data.setValueTypeface(tradeGothic);
            data.setValueTextColor(ContextCompat.getColor(context, R.color.color_txt_title_menu_list_text));

            mChart.setDrawBarShadow(false);
            // setData runs only after the data set and BarData are fully configured; highlighting
            // is turned off on the data afterwards.
            mChart.setData(data);
            data.setHighlightEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns exactly MAX_VISIBLE_VALUE_COUNT items when no exception occurs. After an exception
     * it returns whatever was built so far, which is an empty list for a null input.
     */
    private List processDataStatistics(List<StadisticsSeries> listData) {

        List<StadisticsSeries> listDataCopy = new ArrayList<>();
        listDataCopy.clear();
        try {
            int sizeListData = listData.size();

            // With 14 items the loop walks indices 13 down to 4, collecting ten. It breaks at
            // index 3, when count reaches 11. The reverse then gives 4..13, which are the last ten
            // items in their original order.
            if (sizeListData >= MAX_VISIBLE_VALUE_COUNT) {
                int count = 0;
                for (int i = listData.size() - 1; i >= 0; i--) {
                    StadisticsSeries editSeries = listData.get(i);
                    count++;
                    if (count > MAX_VISIBLE_VALUE_COUNT) {
                        break;
                    }
                    listDataCopy.add(editSeries);
                }
                sortListByDate(listDataCopy);
            } else {
                // With 3 items, 7 new StadisticsSeries placeholders go first and the 3 real items
                // follow, so real data sits at the right end of the chart.
                for (int i = 0; i < MAX_VISIBLE_VALUE_COUNT - sizeListData; i++) {
                    listDataCopy.add(new StadisticsSeries());
                }
                listDataCopy.addAll(listData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listDataCopy;
    }


    /**
     * Reverses the list in place without comparing any dates, which undoes the backward collection
     * done in processDataStatistics.
     */
    private void sortListByDate(List<StadisticsSeries> listData) {
        Collections.reverse(listData);
    }
}
