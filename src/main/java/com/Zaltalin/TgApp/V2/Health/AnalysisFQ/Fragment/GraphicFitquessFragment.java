/*
 * Shows the graph tab: a line chart with four series of test scores over time, plus four
 * label/value text pairs, one pair per test. As in the history tab, onCreateView makes the
 * presenter with this fragment as its view and passes it the root. initView binds the widgets and
 * has to come before every other method here. setGraphicData turns a list of scores into one x
 * label per score and one point per score in each series. Each point carries a data object with
 * the score's text, its date and the series colour.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.TestAnalisis.Model_DatosClickGraficaAnalisis;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontChangeCrawler;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.FontFunctions;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Dbo.FQScore;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.GraphicFitquessPresenterImpl;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Presenter.IGraphicFitquessPresenter;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Utils.MarkerViewGraph;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

public class GraphicFitquessFragment extends Fragment implements IGraphicFitquess {

    @BindView(R.id.view)
    LinearLayout view;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.graph)
    LineChart graph;
    @BindView(R.id.pg_sync)
    ProgressBar pg_sync;
    @BindView(R.id.tv_testFQLowerBodyStrength)
    TextView tv_testFQLowerBodyStrength;
    @BindView(R.id.tv_valueTestFQLowerBodyStrength)
    TextView tv_valueTestFQLowerBodyStrength;
    @BindView(R.id.tv_testFQUpperBodyStrength)
    TextView tv_testFQUpperBodyStrength;
    @BindView(R.id.tv_valueTestFQUpperBodyStrength)
    TextView tv_valueTestFQUpperBodyStrength;
    @BindView(R.id.tv_testFQExplosiveLegPower)
    TextView tv_testFQExplosiveLegPower;
    @BindView(R.id.tv_valueTestFQExplosiveLegPower)
    TextView tv_valueTestFQExplosiveLegPower;
    @BindView(R.id.tv_testFQMotorSensoryControl)
    TextView tv_testFQMotorSensoryControl;
    @BindView(R.id.tv_valueTestFQMotorSensoryControl)
    TextView tv_valueTestFQMotorSensoryControl;
    @BindView(R.id.message_container)
    RelativeLayout message_container;
    @BindView(R.id.tv_message)
    TextView tv_message;

    private IGraphicFitquessPresenter presenter;

    /**
     * Plain factory with no arguments; the container's pager creates each graph page through it.
     */
    public static GraphicFitquessFragment newInstance() {
        return new GraphicFitquessFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_graphic_fitquess, container, false);
        presenter = new GraphicFitquessPresenterImpl(this);
        presenter.onCreate(rootView);
        return rootView;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void setToolbar() {
        toolbar_title.setText(getResources().getString(R.string.txt_fitquest).toUpperCase());
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void setFont() {
        FontChangeCrawler fontChanger = FontFunctions.getDefaultFontChangeCrawler(getActivity());
        fontChanger.replaceFonts(this.view);
        Funciones.setFont(getActivity(), toolbar_title);
    }

    @Override
    public void initGraph() {
        graph.setDrawGridBackground(false);
        // Empty strings hide both the chart description and the no-data description line.
        graph.setDescription("");
        graph.setNoDataTextDescription("");
        // Touch stays on while drag, scale, pinch and double-tap zoom are all off, so a touch can
        // only highlight a point, which brings up the marker view set below.
        graph.setTouchEnabled(true);
        graph.setDragEnabled(false);
        graph.setScaleEnabled(false);
        graph.setPinchZoom(false);
        graph.setDoubleTapToZoomEnabled(false);
        graph.setMarkerView(new MarkerViewGraph(getActivity(), R.layout.custom_marker_view));

        // Date labels sit under the chart, with no vertical grid lines.
        XAxis xAxis = graph.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(12);

        YAxis leftAxis = graph.getAxisLeft();
        // The left axis shows five labels outside the plot. The right axis is turned off, so every
        // series reads against the left one, matching the LEFT dependency set in lineDataSet.
        leftAxis.setLabelCount(5);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setTextSize(12);

        graph.getAxisRight().setEnabled(false);

        // The legend form is set, but the legend itself is hidden; every data set has an empty
        // label anyway.
        Legend l = graph.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * The eight setters below each write one string into the matching name or value TextView, with
     * no formatting here.
     */
    @Override
    public void setTestFQLowerBodyStrength(String text) {
        tv_testFQLowerBodyStrength.setText(text);
    }

    @Override
    public void setValueTestFQLowerBodyStrength(String text) {
        tv_valueTestFQLowerBodyStrength.setText(text);
    }

    @Override
    public void setTestFQUpperBodyStrength(String text) {
        tv_testFQUpperBodyStrength.setText(text);
    }

    @Override
    public void setValueTestFQUpperBodyStrength(String text) {
        tv_valueTestFQUpperBodyStrength.setText(text);
    }

    @Override
    public void setTestFQExplosiveLegPower(String text) {
        tv_testFQExplosiveLegPower.setText(text);
    }

    @Override
    public void setValueTestFQExplosiveLegPower(String text) {
        tv_valueTestFQExplosiveLegPower.setText(text);
    }

    @Override
    public void setTestFQMotorSensoryControl(String text) {
        tv_testFQMotorSensoryControl.setText(text);
    }

    @Override
    public void setValueTestFQMotorSensoryControl(String text) {
        tv_valueTestFQMotorSensoryControl.setText(text);
    }

    @Override
    public void setGraphicData(ArrayList<FQScore> data) {
        // Any exception while building or setting the data, including a null list, is caught and
        // printed, and the chart is left as it was.
        try {
            ArrayList<String> xVals = new ArrayList<>();
            ArrayList<Entry> vals1 = new ArrayList<>();
            ArrayList<Entry> vals2 = new ArrayList<>();
            ArrayList<Entry> vals3 = new ArrayList<>();
            ArrayList<Entry> vals4 = new ArrayList<>();

            // Index i is both the x position of every point and the position of its date label in
            // xVals, so the four series line up on the same dates. Example: two scores give labels
            // at 0 and 1, and two points in each series at x 0 and 1.
            for (int i = 0; i < data.size(); i++) {
                FQScore item = data.get(i);
                // The test date goes through two shared helpers to become the string used both as
                // the axis label and in each point's data.
                String date = Funciones.getDateStringFromDate(Funciones.getLocationDate(item.getTestDate()));
                xVals.add(date);
                // Each Entry holds the score, its x index and a data object with the score's text,
                // the date, an empty string and the same colour as its line. Whatever reads a
                // touched point's data therefore gets details that match the series.
                vals1.add(new Entry(item.getTestFQLowerBodyStrength(), i, new Model_DatosClickGraficaAnalisis(item.getTestFQLowerBodyStrengthText(), date, "", Color.rgb(139, 189, 14))));
                vals2.add(new Entry(item.getTestFQUpperBodyStrength(), i, new Model_DatosClickGraficaAnalisis(item.getTestFQUpperBodyStrengthText(), date, "", Color.rgb(224, 0, 52))));
                vals3.add(new Entry(item.getTestFQExplosiveLegPower(), i, new Model_DatosClickGraficaAnalisis(item.getTestFQExplosiveLegPowerText(), date, "", Color.rgb(255, 182, 0))));
                vals4.add(new Entry(item.getTestFQMotorSensoryControl(), i, new Model_DatosClickGraficaAnalisis(item.getTestFQMotorSensoryControlText(), date, "", Color.rgb(0, 150, 255))));
            }

            // Series order: lower body, upper body, explosive leg power, motor sensory control.
            // Each colour repeats the one put into that series' point data above.
            ArrayList<LineDataSet> dataSets = new ArrayList<>();
            dataSets.add(lineDataSet(vals1, Color.rgb(139, 189, 14)));
            dataSets.add(lineDataSet(vals2, Color.rgb(224, 0, 52)));
            dataSets.add(lineDataSet(vals3, Color.rgb(255, 182, 0)));
            dataSets.add(lineDataSet(vals4, Color.rgb(0, 150, 255)));

            // LineData pairs the label list with the sets by index, so an empty input list yields
            // empty labels and empty sets. animateX draws the lines left to right over 1000 ms.
            graph.setData(new LineData(xVals, dataSets));
            graph.animateX(1000);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private LineDataSet lineDataSet(ArrayList<Entry> vals, int color) {
        LineDataSet set = new LineDataSet(vals, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setCircleSize(4f);
        set.setDrawValues(false);
        return set;
    }

    @Override
    public void hideGraphMessage() {
        message_container.setVisibility(View.GONE);
    }

    @Override
    public void showGraphMessage() {
        message_container.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        pg_sync.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        pg_sync.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSnackbar(String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // presenter is set only in onCreateView, hence the null check.
        if (presenter != null) presenter.onDestroy();
        super.onDestroy();
    }
}
