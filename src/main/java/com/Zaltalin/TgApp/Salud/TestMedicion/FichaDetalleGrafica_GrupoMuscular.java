/*
 * Shows a bar chart of the perimeter measurements for one muscle group. onCreate reads the group
 * title and a parcelable list of Model_TestMedicion from the intent, copies each entry into
 * listDatosMedicion, configures the BarChart, and then plots at most the first four entries, with
 * their dates as x labels and the perimeter as bar height. The steps must run in that order: the
 * list must exist before procesarDatos clears it, and mChart is only assigned in
 * initWidgetFragmentTestGrafica. Exceptions are caught and printed rather than rethrown, so a
 * failure leaves the screen partly built instead of closing it.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestMediciones;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;

public class FichaDetalleGrafica_GrupoMuscular extends TgBaseActivity implements OnChartValueSelectedListener {

    //--------------[ GRAFICA ]--------------
    private int contador;
    private String tituloGrupoMuscular;
    /**
     * Static, so it holds the list from whichever instance ran onCreate last, and other classes
     * can read it without an instance.
     */
    public static ArrayList listGrupoMSelect;
    /**
     * Raw list of new Model_TestMedicion objects built from listGrupoMSelect; the chart reads its
     * entries only from this list.
     */
    private ArrayList listDatosMedicion;
    private BarChart mChart;
    //-----------_[ Textview ]---------------
    private Context context;
    private Typeface tradegothic;
    private TextView txt_cabecera;
    private TextView txt_leyenda;
    /**
     * Shows the unit name, since the chart's own legend is disabled.
     */
    private TextView txt_val_leyenda;

    @BindView(R.id.toolbar) Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_detalle_grafica_mediciones);
        try {
            context = getApplicationContext();
            tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            //------[Parcelable]-------------------
            tituloGrupoMuscular = getIntent().getStringExtra("TituloGrupoMuscular");// Titulo del Grupo Muscular
            // Null if the extra is absent; procesarDatos then fails on size(), catches it, and the
            // chart is built from an empty list.
            listGrupoMSelect = getIntent().getParcelableArrayListExtra("ListGrupoMSelect");// mediciones del grupo muscular seleccionado
            //------[ButterKnife]------------------
            ButterKnife.bind(this, this);
            //------[Widget]--------
            setToolbar();
            initWidgetPrincipales();
            // Must be created before procesarDatos, which clears and then fills it.
            listDatosMedicion = new ArrayList();
            procesarDatos(listGrupoMSelect);
            // Must run before setDatosGraficaTestMedicion, which calls setData on the mChart
            // assigned here.
            initWidgetFragmentTestGrafica(); // Metodo para inicializar la grafica
            // "m" becomes the data set label, which never appears because the legend is hidden.
            setDatosGraficaTestMedicion( listDatosMedicion, "m");
            // The unit text is upper-cased before display, so the view shows CENTIMETROS.
            initLeyenda("centimetros".toUpperCase());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //************************************************[ METODOS GENERALES ]**********************************************************************
    private void cabecera() {
        //---------_[CABECERA]_-----------------
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);//retorno en la cabecera
    }

    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }
    //--------------[WIDGET]-------------------------------------
    private void initWidgetPrincipales() {
        try {
            txt_cabecera = (TextView) findViewById(R.id.txt_cabecera);
            txt_cabecera.setTypeface(tradegothic, Typeface.ITALIC);
            // A null title throws here; the exception is caught and the header keeps its layout
            // text.
            txt_cabecera.setText(tituloGrupoMuscular.toUpperCase());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds a new Model_TestMedicion for each item from its group id, perimeter, group name and
     * date, so the chart list holds its own objects. An element of another type throws
     * ClassCastException at get; it is caught, and only the items copied so far remain.
     */
    private void procesarDatos(ArrayList<Model_TestMedicion> listDatos) {
        try {
            listDatosMedicion.clear();
            for (int i = 0; i < listDatos.size(); i++) {
                Model_TestMedicion item = listDatos.get(i);
                listDatosMedicion.add(new Model_TestMedicion(item.getIdGrupoMuscular(),
                        item.getPerimetro(),
                        item.getGrupoMuscular(),
                        item.getFecha()));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //************************************************[ FRAGMENT TEST GENERICA ]**********************************************************************************
    private void initWidgetFragmentTestGrafica() {
        try {
            //-------*GRAFICA*---------------
            mChart = (BarChart) findViewById(R.id.chart_test_generica);
            mChart.setOnChartValueSelectedListener(this);

            mChart.setDrawBarShadow(false);
            mChart.setDrawValueAboveBar(true);
            mChart.setDescription("");
            // if more than 10 entries are displayed in the chart, no values will be drawn
            mChart.setMaxVisibleValueCount(10);

            // scaling can now only be done on x- and y-axis separately
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            mChart.setDrawBarShadow(true);
            mChart.setDrawGridBackground(false);

            // Bars grow along the y axis over 2000 ms when the data is first drawn.
            mChart.animateY(2000);
            //------------*[EJE X]*------------------------------------------
            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(tradegothic);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(2);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            //-----------*{FORMATEAR VALORES}*----------------------------------------------
            ValueFormatter custom = new ValorFormateadoTestMediciones();
            //------------*[EJE Y IZQUIERDO]*----------------------------------------------------------
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTypeface(tradegothic);
            leftAxis.setLabelCount(8);
            leftAxis.setValueFormatter(custom);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            // The left axis is hidden, so values are labelled only on the right axis.
            leftAxis.setEnabled(false);
            //------------*{EJE Y DERECHO}*---------------------------------------------------------
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(tradegothic);
            rightAxis.setLabelCount(8);
            rightAxis.setValueFormatter(custom);
            rightAxis.setSpaceTop(20f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            //-------------*{LEYENDA DE LA GRAFICA}*-----------------
            Legend l = mChart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            // The legend is hidden; initLeyenda shows the unit in txt_val_leyenda instead.
            l.setEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initLeyenda(String UnidadMedida) {
        try {
            txt_leyenda = (TextView) findViewById(R.id.txt_leyenda);
            Funciones.setFont(context, txt_leyenda);

            txt_val_leyenda = (TextView) findViewById(R.id.txt_val_leyenda);
            Funciones.setFont(context, txt_val_leyenda);
            // Only the value view gets text here; txt_leyenda keeps its layout text and only gets
            // the font.
            txt_val_leyenda.setText(UnidadMedida);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void setDatosGraficaTestMedicion(ArrayList listDatos, String  titleLeyenda) {
        try {
            // Plots at most four entries, taken from the start of the list. With six measurements
            // contador is 4 and items 0 to 3 become bars; with two measurements it is 2; with an
            // empty list no bars are drawn.
            contador = 0;
            if(listDatos.size() > 4)
            { contador = 4; }
            else
            { contador = listDatos.size(); }

            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < contador; i++) {
                Model_TestMedicion item = (Model_TestMedicion) listDatos.get(i);
                // Dates become x labels in list order, so label i belongs to bar i.
                xVals.add(item.getFecha());
            }

            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

            for (int i = 0; i < contador; i++) {
                Model_TestMedicion item = (Model_TestMedicion)listDatos.get(i);
                // The perimeter string is parsed as a float and placed at x index i. A non-numeric
                // value throws NumberFormatException, which is caught below before setData runs,
                // so the chart is left without data.
                yVals1.add(new BarEntry(Float.parseFloat(item.getPerimetro()), i));
            }

            BarDataSet set1;
            set1 = new BarDataSet(yVals1, titleLeyenda);
            // 35% of each bar slot is left as gap between neighbouring bars.
            set1.setBarSpacePercent(35f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));

            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);

            // BarData pairs xVals with the entries by x index; both lists have contador elements.
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(tradegothic);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            mChart.setData(data);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //************************************************[ IMPLEMENTACION DE MIS EVENTOS ]**********************************************************************************
    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }

    //*************************************[ METODO PARA EL FUCIONAMIENTO DE LA CABECERA]*************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed;

        // The toolbar back arrow closes the screen. The transition is set right after finish so
        // the exit uses the right_in/right_out animations; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
