/*
 * Shows the weighings graph tab: a line chart of at most four weighings, with weight, muscle, fat
 * and water lines, plus value and unit labels and a message container. onCreateView inflates the
 * layout and builds a presenter with this fragment as its view, so the interface methods below are
 * what that presenter uses to drive the screen. initComponents must bind the views before any
 * other interface method touches them. initGraph must run before setGraphicData, because it caches
 * the two Y axes that the datasets attach to. Each time the tab becomes visible, setMenuVisibility
 * asks the presenter for weighings again, and onDestroyView calls the presenter's onDestroy.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestAnalisis_kilos;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestAnalisis_porciento;
import com.Zaltalin.TgApp.Salud.TestAnalisis.Model_DatosClickGraficaAnalisis;
import com.Zaltalin.TgApp.Salud.TestAnalisis.MyMarkerView;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabGraph.ITabGraphMyWeighingsPresenter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Presenter.Tabs.TabGraph.TabGraphMyWeighingsPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.CacheTabGraphic;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements the chart gesture and selection listeners only so that initGraph can register this
 * fragment; every one of those callbacks below is empty.
 */
public class TabGraphMyWeighingsFragment extends Fragment implements ITabGraphMyWeighings, OnChartGestureListener, OnChartValueSelectedListener{

    /**
     * The view fields below stay null until initComponents runs ButterKnife, and they are null
     * again after the generated binding's unbind.
     */
    @BindView(R.id.message_container)
    RelativeLayout message_container;
    @BindView(R.id.graph)
    LineChart graph;
    @BindView(R.id.view)
    LinearLayout view;

    @BindView(R.id.tv_headerWeight)
    TextView tv_headerWeight;
    @BindView(R.id.tv_weightValue)
    TextView tv_weightValue;
    @BindView(R.id.tv_weightUnit)
    TextView tv_weightUnit;

    @BindView(R.id.tv_muscle)
    TextView tv_muscle;
    @BindView(R.id.tv_muscleValue)
    TextView tv_muscleValue;
    @BindView(R.id.tv_muscleUnit)
    TextView tv_muscleUnit;

    @BindView(R.id.tv_fat)
    TextView tv_fat;
    @BindView(R.id.tv_fatValue)
    TextView tv_fatValue;
    @BindView(R.id.tv_fatUnit)
    TextView tv_fatUnit;

    @BindView(R.id.tv_water)
    TextView tv_water;
    @BindView(R.id.tv_waterValue)
    TextView tv_waterValue;
    @BindView(R.id.tv_waterUnit)
    TextView tv_waterUnit;

    /**
     * Stays null until onCreateView runs, which is why setMenuVisibility checks it before use.
     */
    private ITabGraphMyWeighingsPresenter presenter;

    /**
     * Both loops in setGraphicData break once i equals this value, so with 3 they keep indices 0
     * to 3: at most four points. A list of two weighings gives two points.
     */
    private final static int WEIGHING_NUMBER = 3; // index of the last weighing shown
    /**
     * Cached by initGraph so that setGraphicData can read each axis's dependency; if initGraph has
     * not run, these are null and setGraphicData fails inside its catch.
     */
    private YAxis leftAxis;
    private YAxis rightAxis;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment system adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_graph_my_weighings, container, false);

        // The presenter is built per view hierarchy, so a recreated view gets a fresh presenter
        // that receives the new root view.
        presenter = new TabGraphMyWeighingsPresenterImpl(this);
        presenter.onCreate(rootView);

        return rootView;
    }

    // --------------------------- ITabGraphMyWeighings ------------------------------------------

    // Bind views
    @Override
    public void initComponents(View layout) {
        // ButterKnife finds the generated TabGraphMyWeighingsFragment_ViewBinding class and runs
        // its constructor, which fills every bound field or throws if a view is missing.
        ButterKnife.bind(this, layout);
    }

    // Update font
    @Override
    public void setFont()  {
        // The crawler only walks the subtree of the bound LinearLayout; the chart's axis labels
        // get their typeface separately in initGraph.
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        fontChanger.replaceFonts(this.view);
    }

    // Show error
    @Override
    public void showError( String messageError) {
        // Anchored on the bound LinearLayout, so this requires initComponents to have run first.
        Snackbar.make(view, messageError, Snackbar.LENGTH_SHORT).show();
    }

    // --------------------------- Graph ---------------------------------------------------------

    @Override
    public void initGraph() {
        // Any exception is only printed, which leaves the chart with whatever setup had finished
        // before the failure.
        try{
            // Registering this fragment has no visible effect, since all of its gesture and
            // selection callbacks are empty.
            graph.setOnChartGestureListener(this);
            graph.setOnChartValueSelectedListener(this);

            graph.setDrawGridBackground(false);
            // Empty strings suppress the chart's default description text and the extra hint shown
            // when there is no data.
            graph.setDescription("");
            graph.setNoDataTextDescription("");

            // enable touch gestures
            graph.setTouchEnabled(true);

            // disable scaling and dragging
            graph.setDragEnabled(false);
            // With dragging, scaling, pinch zoom and double-tap zoom all off, touch only
            // highlights points, and highlighted points are shown through the marker view set
            // below.
            graph.setScaleEnabled(false);

            // if disabled, scaling can be done on x- and y-axis separately
            graph.setPinchZoom(false);

            // no zoom on double tap
            graph.setDoubleTapToZoomEnabled(false);

            graph.setMaxVisibleValueCount(10);

            // create a custom markerView (extend markerView) and specify the layout to use for it
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            // set the markerView
            graph.setMarkerView(mv);

            // -------------------- XAxis ---------------------------
            XAxis xAxis = graph.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(FontFunctions.getFont(getActivity()));
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            // Enabled graph
            xAxis.setEnabled(true);

            // Kilos formatting goes on the left axis and percent formatting on the right, matching
            // how setGraphicData assigns weight and muscle to the left axis and fat and water to
            // the right.
            ValueFormatter customKilos = new ValorFormateadoTestAnalisis_kilos();
            ValueFormatter customPorCiento = new ValorFormateadoTestAnalisis_porciento();

            // -------------------- leftAxis -------------------------
            leftAxis = graph.getAxisLeft();
            leftAxis.setTypeface(FontFunctions.getFont(getActivity()));
            leftAxis.setLabelCount(8);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            // Adds headroom above the highest value as a percentage of the axis range: with values
            // from 60 to 80, 10 percent adds about 2 units on top, and setSpaceBottom does the
            // same below.
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            // Enabled graph
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(customKilos);
            leftAxis.setSpaceBottom(10f);

            // -------------------- rightAxis ------------------------
            rightAxis = graph.getAxisRight();
            // Only the left axis draws grid lines, so the two Y scales do not lay two different
            // grids over each other.
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(FontFunctions.getFont(getActivity()));
            rightAxis.setLabelCount(8);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            // Enabled graph
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(customPorCiento);
            rightAxis.setSpaceBottom(10f);

            // Animates the chart along the X axis over 2500 ms with a quartic ease-in-out curve.
            graph.animateX(2500, Easing.EasingOption.EaseInOutQuart);

            Legend l = graph.getLegend();
            // The line legend form has no effect while the legend is disabled, which also hides
            // the dataset labels given in setGraphicData.
            l.setForm(Legend.LegendForm.LINE);
            // Show / Hide leyend
            l.setEnabled(false);

        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void setGraphicData(ArrayList<Weighings> itemsMyWeighings, String unit) {
        try {
            // Reverses the caller's list in place, so the caller sees the new order too. For [A,
            // B, C, D, E, F], the list becomes [F, E, D, C, B, A] and the chart shows F, E, D, C
            // at x positions 0 to 3.
            Collections.reverse(itemsMyWeighings);
            // La X recibe los valores de la fecha
            ArrayList<String> xVals = new ArrayList<>();
            // This loop and the entry loop share the same cap, so xVals and each entry list have
            // equal length, and every entry's x index i points at its own date label.
            for (int i = 0; i < itemsMyWeighings.size(); i++) {
                Weighings item = itemsMyWeighings.get(i);
                xVals.add(item.getDateScale());
                if(i == WEIGHING_NUMBER) break; // Get the first 4 values
            }

            // La Y recibe las entradas de peso, músculo, grasa y agua respectivamente
            ArrayList<Entry> vals1 = new ArrayList<>();
            ArrayList<Entry> vals2 = new ArrayList<>();
            ArrayList<Entry> vals3 = new ArrayList<>();
            ArrayList<Entry> vals4 = new ArrayList<>();

            for (int i = 0; i < itemsMyWeighings.size(); i++) {
                Weighings item = itemsMyWeighings.get(i);

                // Each value is a string parsed with Float.parseFloat. A null or non-numeric value
                // throws, and the catch then skips setData, so the chart keeps its previous data.
                // Each entry carries a data object holding its legend text, date, unit and the
                // same color as its line.
                vals1.add(new Entry(Float.parseFloat(item.getWeight()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_peso), item.getDateScale(), unit, Color.rgb(251, 199, 0))));
                vals2.add(new Entry(Float.parseFloat(item.getMassMuscle()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_musculo), item.getDateScale(), unit, Color.rgb(237, 2, 44))));
                // Fat and water always carry "%" as their unit, whatever unit the caller passed;
                // only weight and muscle use it.
                vals3.add(new Entry(Float.parseFloat(item.getMassFat()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_grasa), item.getDateScale(), "%", Color.rgb(245, 114, 35))));
                vals4.add(new Entry(Float.parseFloat(item.getWater()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_agua), item.getDateScale(), "%", Color.rgb(65, 35, 245))));

                if(i == WEIGHING_NUMBER) break; // Get the first 4 values
            }

            // Each dataset reuses the color given to its entries' data objects, so the line and
            // its entry data agree. Values are not drawn on the points.
            LineDataSet set1 = new LineDataSet(vals1, "PESO1, (1)");
            set1.setLineWidth(3.5f);
            set1.setCircleSize(6f);
            set1.setDrawValues(false);
            set1.setColor(Color.rgb(251, 199, 0));
            set1.setCircleColor(Color.rgb(251, 199, 0));
            // Weight and muscle plot against the left axis, while fat and water (set3 and set4)
            // plot against the right axis.
            set1.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet set2 = new LineDataSet(vals2, "MUSC2, (2)");
            set2.setLineWidth(3.5f);
            set2.setCircleSize(6f);
            set2.setDrawValues(false);
            set2.setColor(Color.rgb(237, 2, 44));
            set2.setCircleColor(Color.rgb(237, 2, 44));
            set2.setAxisDependency(leftAxis.getAxisDependency());

            LineDataSet set3 = new LineDataSet(vals3, "GRASA3, (3)");
            set3.setLineWidth(3.5f);
            set3.setCircleSize(6f);
            set3.setDrawValues(false);
            set3.setColor(Color.rgb(245, 114, 35));
            set3.setCircleColor(Color.rgb(245, 114, 35));
            set3.setAxisDependency(rightAxis.getAxisDependency());

            LineDataSet set4 = new LineDataSet(vals4, "AGUA4, (4)");
            set4.setLineWidth(3.5f);
            set4.setCircleSize(6f);
            set4.setDrawValues(false);
            set4.setColor(Color.rgb(65, 35, 245));
            set4.setCircleColor(Color.rgb(65, 35, 245));
            set4.setAxisDependency(rightAxis.getAxisDependency());

            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets
            dataSets.add(set2);
            dataSets.add(set3);
            dataSets.add(set4);

            // Create a data object with the datasets
            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.WHITE);
            data.setValueTextSize(9f);

            // Replaces any earlier chart data, so each call to setGraphicData redraws from the
            // newly passed list alone.
            graph.setData(data);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // On chart selected values
    @Override
    public void onNothingSelected() {
    }

    // On chart gesture listener
    @Override
    public void onChartLongPressed(MotionEvent me) {
    }

    // On chart gesture listener
    @Override
    public void onChartDoubleTapped(MotionEvent me) {
    }

    // On chart gesture listener
    @Override
    public void onChartSingleTapped(MotionEvent me) {
    }

    // On chart gesture listener
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
    }

    // On chart gesture listener
    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
    }

    // On chart gesture listener
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
    }

    // On chart selected values
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    // --------------------------- Data section --------------------------------------------------

    @Override
    public void setWeightValue(String dataWeight) {
        // Each label setter only sets text and relies on initComponents having bound its TextView.
        tv_weightValue.setText(dataWeight);
    }

    @Override
    public void setWeightUnit(String unit) {
        tv_weightUnit.setText(unit);
    }

    @Override
    public void setMuscleValue(String dataMuscle) {
        tv_muscleValue.setText(dataMuscle);
    }

    @Override
    public void setMuscleUnit(String unit) {
        tv_muscleUnit.setText(unit);
    }

    @Override
    public void setFatValue(String dataFat) {
        tv_fatValue.setText(dataFat);
    }

    @Override
    public void setFatUnit(String unit) {
        tv_fatUnit.setText(unit);
    }

    @Override
    public void setWaterValue(String dataWater) {
        tv_waterValue.setText(dataWater);
    }

    @Override
    public void setWaterUnit(String unit) {
        tv_waterUnit.setText(unit);
    }

    // --------------------------- Message container ---------------------------------------------

    @Override
    public void showMessageContainer() {
        message_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMessageContainer() {
        // GONE rather than INVISIBLE, so the hidden container also gives up its layout space.
        message_container.setVisibility(View.GONE);
    }

    // --------------------------- Tab visibility ------------------------------------------------

    // Load the weighings when the tab becomes visible
    @Override
    public void setMenuVisibility(final boolean visible) {
        // Called with true whenever the fragment's menu becomes visible, as when its tab is
        // selected. Calls that come before onCreateView find presenter null and load nothing.
        if (visible && presenter != null) {
            presenter.getWeighings(CacheTabGraphic.cacheTabGrafic);
        }
        super.setMenuVisibility(visible);
    }

    @Override
    public void onDestroyView() {
        // The presenter field is not cleared here, so a later setMenuVisibility(true) still
        // reaches this presenter until onCreateView builds a new one.
        presenter.onDestroy();
        super.onDestroyView();
    }
}
