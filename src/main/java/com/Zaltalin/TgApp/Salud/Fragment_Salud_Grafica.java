/*
 * Draws the history of one selected health test as a chart, choosing the test from the static
 * FichaTest.numTest when the view is created. Cooper, flexibility, Rockport and VO2 results are
 * read as JSON arrays from SharedPreferences and shown as bars on one BarChart, capped at four
 * records. Blood pressure records become three lines on a LineChart, with the record at index 0 of
 * the reversed list shown as figures beside it. For the strength test, two list views offer eight
 * muscle groups, and a tap filters the records in SaludFragment.listTestFuerza into a two-line
 * weight and repetitions chart. Each branch has to configure its chart before filling it, because
 * the setters read the chart and axis fields that the init methods assign.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoGruposM;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestAnalisis_kilos;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestCooper;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestFlexibilidad;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestFuerza_Repeticiones;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestRockport;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestTension;
import com.Zaltalin.TgApp.Salud.TestAnalisis.Model_DatosClickGraficaAnalisis;
import com.Zaltalin.TgApp.Salud.TestAnalisis.MyMarkerView;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_DatosClickGraficaFuerza;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_GruposMusculares;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestFuerza.MyMarkerViewFuerza;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Grafica  extends Fragment  implements OnChartValueSelectedListener, OnChartGestureListener {

    /**
     * The inflated layout for the chosen test, returned by onCreateView; cargarLeyendaTension and
     * initGraficaTestFuerza look up their views through this field rather than through their view
     * parameter.
     */
    private View rootView;
    //Fratamiento para el layout de la pestaña pulso
    private TextView txt_cabecera_sistolica,txt_val_sistolica,txt_val_unidad_sistolica,txt_cabecera_diastolica,txt_val_diastolica,txt_val_unidad_diastolica,txt_cabecera_pulso;
    private TextView txt_val_pulso,txt_val_unidad_pulso,txt_leyenda,txt_val_leyenda;
    //Tratamiento para las gráficas
    private LineChart grafica_tension,grafica_test_fuerza;
    /**
     * mChart is the one bar chart assigned in this class: initWidgetFragmentTestGrafica configures
     * it and each bar setter fills it, whichever of tests 2, 3, 4 or 12 is shown.
     */
    private BarChart mChart,mChartVO2,mChartFlexibilidad,mChartRockport;
    //Para manejar el click de los spinner de test de fuerza
    private Adapter_ListadoGruposM adapter,adapter2;
    //Manejo de las listas del servicio nuevo
    private ArrayList listTestTension,listTestCooper,listTestFlexibilidad,listTestRockport,listTestVO2;
    /**
     * Strength entries that match the muscle group just tapped; a click handler clears it,
     * procesarObjFuerza fills it, and cargarDatosGrafica reverses it in place before plotting.
     */
    private ArrayList listGrupoMuscularSeleccionado;
    /**
     * Dates kept in step with listGrupoMuscularSeleccionado, one per matched entry, so index i of
     * both lists describes the same point.
     */
    private ArrayList<String> listFechasSeleccionadas = new ArrayList<String>();
    /**
     * The two item lists feed the left and right muscle group adapters, and listTestFuerza is the
     * record list handed to the click listeners.
     */
    private ArrayList itemsDerechoGruposM, itemsIzquierdoGruposM,listTestFuerza;
    //Fuente definida para las gráficas
    private Typeface tradeGothic;
    //Ejes de las gráficas de línea
    private YAxis leftAxis,rightAxis;
    //Controlar los items visibles en las gráficas cooper, fuerza y rockport
    private int contador,contador2;
    //Obtención de las fechas para la grafica tension
    private String fechaGrafica,objectFechaTension,fechaTension,testFuerza;
    //Declarar listview
    private ListView listview_grupos_musculares_1,listview_grupos_musculares_2;
    //Variables de texto del contenedor editar en cada test
    private String texto_largo_cm,texto_largo_km,texto_largo_m,texto_cm,texto_km,texto_m,texto_ritmo,texto_rm,texto_fc;//Obtener unidades pull
    //Valores para el test de fuerza
    private String valPesoFuerza="",valRepeticionesFuerza="";
    private String fechaSeleccionada;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Picks the layout, data source and chart setup from FichaTest.numTest; each branch catches
     * its own exceptions, so a failure part way leaves the view inflated with whatever was
     * configured before the throw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The font is loaded before any branch because every chart setup method applies
        // tradeGothic to axis and value text.
        tradeGothic=Typeface.createFromAsset(getActivity().getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
        // Unit texts come from the "ListaUnidades" preferences and default to an empty string when
        // absent; they are used as dataset labels, formatter arguments and upper-cased legend
        // values.
        SharedPreferences prefsUnidades = getActivity().getSharedPreferences("ListaUnidades", Context.MODE_PRIVATE);
        texto_largo_cm = prefsUnidades.getString("texto_largo_cm", "");
        texto_largo_km = prefsUnidades.getString("texto_largo_km", "");
        texto_largo_m = prefsUnidades.getString("texto_largo_m", "");
        texto_cm = prefsUnidades.getString("texto_cm", "");
        texto_km = prefsUnidades.getString("texto_km", "");
        texto_m = prefsUnidades.getString("texto_m", "");
        texto_ritmo = prefsUnidades.getString("texto_ritmo", "");
        texto_rm = prefsUnidades.getString("texto_rm","");
        texto_fc = prefsUnidades.getString("texto_fc","");
        // Tests 2, 3, 4 and 12 share the generic bar layout and run in the same order: parse the
        // stored JSON, configure mChart, fill it. Filling before configuring would hit a null
        // mChart.
        if(FichaTest.numTest==2){//Metros cooper
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View_Health_TestCooper", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_CooperTest", null);
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                //Iniciar componentes para la vista en general
                listTestCooper = new ArrayList();
                SharedPreferences prefsCooper = getActivity().getSharedPreferences("ListaTestCooper", Context.MODE_PRIVATE);
                String representacionTestCooper = prefsCooper.getString("TestCooper", "");
                // An absent preference yields an empty string, which is not a valid JSON array, so
                // the parse throws inside procesarArrayTestCooper and listTestCooper stays empty.
                procesarArrayTestCooper(representacionTestCooper);
                initWidgetFragmentTestGrafica(rootView, FichaTest.numTest);
                setDatosGraficaTestCooper(listTestCooper,texto_m);
                // Distances are shown in metres; the long unit name goes to the legend text and
                // the short one into the value formatter and the dataset label.
                initLeyenda(rootView,texto_largo_m.toUpperCase());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(FichaTest.numTest==3){//Centímetros flexibilidad
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View_Health_Flexibilidad", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_Flexibility", null);
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                //Iniciar componentes para la vista en general
                listTestFlexibilidad = new ArrayList();
                SharedPreferences prefsFlexibilidad = getActivity().getSharedPreferences("ListaTestFlexibilidad", Context.MODE_PRIVATE);
                String representacionTestFlexibilidad = prefsFlexibilidad.getString("TestFlexibilidad", "");
                procesarArrayTestFlexibilidad(representacionTestFlexibilidad);
                initWidgetFragmentTestGrafica(rootView, FichaTest.numTest);
                setDatosGraficaTestFlexibilidad(listTestFlexibilidad,texto_cm);
                initLeyenda(rootView,texto_largo_cm.toUpperCase());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(FichaTest.numTest==4){//FC RockPort
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View_Health_RockPort", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_RockPort", null);
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                //InicIalizar componentes para el test rockPort
                listTestRockport = new ArrayList();
                SharedPreferences prefsRockport = getActivity().getSharedPreferences("ListaTestRockport", Context.MODE_PRIVATE);
                String representacionTestRockport = prefsRockport.getString("TestRockport", "");
                procesarArrayTestRockport(representacionTestRockport);
                initWidgetFragmentTestGrafica(rootView, FichaTest.numTest);
                setDatosGraficaTestRockport(listTestRockport,texto_fc);
                // Rockport uses the same heart rate unit text both as the dataset label and,
                // upper-cased, as the legend value.
                initLeyenda(rootView,texto_fc.toUpperCase());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(FichaTest.numTest==5){//Movilidad funcional

        }else if(FichaTest.numTest==6){//Test fuerza
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View_Health_Fuerza", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_Strength", null);
                // Strength uses its own layout holding a line chart and two muscle group list
                // views; the list views must be found before procesarArrayTestGruposMusculares
                // sets their adapters.
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica, container, false);
                //Inicializar array para los grupos musculares
                itemsDerechoGruposM = new ArrayList<Model_GruposMusculares>();
                itemsIzquierdoGruposM = new ArrayList<Model_GruposMusculares>();
                listGrupoMuscularSeleccionado = new ArrayList();
                listview_grupos_musculares_1 = (ListView) rootView.findViewById(R.id.listview_grupos_musculares_1);
                listview_grupos_musculares_2 = (ListView) rootView.findViewById(R.id.listview_grupos_musculares_2);
                // The chart is configured before the click listeners are attached, since every tap
                // calls grafica_test_fuerza.clear().
                initGraficaTestFuerza(rootView, FichaTest.numTest);
                procesarArrayTestGruposMusculares(6);
                // A reference, not a copy: cargarDatosGrafica reverses its own copy of
                // SaludFragment.listTestFuerza.
                listTestFuerza = SaludFragment.listTestFuerza;
                procesarClickListview(listTestFuerza);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(FichaTest.numTest==7){//Grafica Tension Arterial Pulso
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View Health_TensionArterial", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_BoodPressure", null);
                // Blood pressure has its own layout with a line chart and three value and unit
                // pairs for systolic, diastolic and pulse.
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_tension, container, false);
                listTestTension= new ArrayList();
                SharedPreferences prefsFrecuencia = getActivity().getSharedPreferences("ListaTestFrencuencia", Context.MODE_PRIVATE);
                String representacionTestTension= prefsFrecuencia.getString("TestFrecuencia", "");
                procesarArrayTestTension(representacionTestTension);
                initGraficaTension(rootView);
                // setDataTension reverses listTestTension in place, so cargarLeyendaTension,
                // called next with the same list, reads the reversed order. A parse failure in
                // setDataTension skips the legend figures entirely.
                setDataTension(listTestTension);
                cargarLeyendaTension(rootView,listTestTension);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }else if(FichaTest.numTest==12){//test VO2
            try {
                ClassApplication.getInstance().logAnalyticsEvent("View_Health_TestVO2", null);
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_HealthScreen_TestVO2", null);
                rootView = inflater.inflate(R.layout.fragment_salud_tab_grafica_generica, container, false);
                listTestVO2 = new ArrayList();
                SharedPreferences prefsVO2 = getActivity().getSharedPreferences("ListaTestVO2", Context.MODE_PRIVATE);
                String representacionTestVO2 = prefsVO2.getString("TestVO2", "");
                procesarArrayTestVO2(representacionTestVO2);
                initWidgetFragmentTestGrafica(rootView, FichaTest.numTest);
                // VO2 passes no unit: the dataset label is empty, no axis formatter is chosen for
                // test 12, and the legend block is hidden rather than filled.
                setDatosGraficaTestVO2(listTestVO2, "");
                //Ocultar el contenedor de la leyenda
                RelativeLayout contenedor_leyenda = (RelativeLayout) rootView. findViewById(R.id.contenedor_leyenda);
                contenedor_leyenda.setVisibility(View.GONE);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For a numTest with no branch, or one whose inflate threw, this returns whatever rootView
        // already holds.
        return rootView;
    }
    /**
     * Fills the legend line under a bar chart with the unit text; the font is applied to both the
     * caption and the value views.
     */
    private void initLeyenda(View view,String unidadMedida){
        try{
            txt_leyenda = (TextView) view.findViewById(R.id.txt_leyenda);
            Funciones.setFont(getActivity(), txt_leyenda);
            txt_val_leyenda = (TextView) view.findViewById(R.id.txt_val_leyenda);
            Funciones.setFont(getActivity(), txt_val_leyenda);
            //Mostrar la información que traigo con los tests
            txt_val_leyenda.setText(unidadMedida);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Configures the shared bar chart for tests 2, 3, 4 and 12; values above bars come from the
     * data set, and the axis labels use a formatter picked per test.
     */
    private void initWidgetFragmentTestGrafica(View view,int numTest) {
        try {
            mChart = (BarChart) view.findViewById(R.id.chart_test_generica);
            mChart.setOnChartValueSelectedListener(this);
            mChart.setDrawBarShadow(false);
            mChart.setDrawValueAboveBar(true);
            mChart.setDescription("");
            // With at most four bars, the visible entry count stays under 10, so the value labels
            // above the bars are drawn.
            mChart.setMaxVisibleValueCount(10);//Permitir mostrar datos automaticamente
            mChart.setPinchZoom(false);
            mChart.setDoubleTapToZoomEnabled(false);
            // This later call overrides the setDrawBarShadow(false) a few lines above, so bar
            // shadows are on.
            mChart.setDrawBarShadow(true);
            mChart.setDrawGridBackground(false);
            mChart.animateY(2000);
            XAxis xAxis = mChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(tradeGothic);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(2);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));


            // The formatter stays null for test 12 and for any numTest not listed, and that null
            // is what both axes receive.
            ValueFormatter custom = null;
            /*Test Cooper*/
            if (numTest == 2) {
                custom = new ValorFormateadoTestCooper(texto_m);
            }
            /*Test Flexibilidad*/
            else if (numTest == 3) {
                custom = new ValorFormateadoTestFlexibilidad(texto_cm);
            }
            /*Test FC RockPort*/
            else if (numTest == 4) {
                custom = new ValorFormateadoTestRockport();
            }

            /*Mostrar escala de datos IZQUIERDA*/
            YAxis leftAxis = mChart.getAxisLeft();
            leftAxis.setTypeface(tradeGothic);
            leftAxis.setLabelCount(8);
            leftAxis.setValueFormatter(custom);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(15f);
            // The left axis is disabled, so only the right axis shows value labels for bar charts.
            leftAxis.setEnabled(false);

            /*Mostrar escala de datos DERECHA*/
            YAxis rightAxis = mChart.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(tradeGothic);
            rightAxis.setLabelCount(8);
            rightAxis.setValueFormatter(custom);
            rightAxis.setSpaceTop(20f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));

            //Leyenda
            Legend l = mChart.getLegend();
            l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
            l.setForm(Legend.LegendForm.SQUARE);
            l.setFormSize(9f);
            l.setTextSize(11f);
            l.setXEntrySpace(4f);
            // The legend is disabled, so the dataset label passed to the bar setters is not drawn;
            // the unit appears through txt_val_leyenda instead.
            l.setEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Leer array test cooper*/
    private void procesarArrayTestCooper(String datos) {
        try {
            // Clearing first means a parse error leaves only the elements read before it; for
            // example, a bad third element keeps the first two.
            listTestCooper.clear();
            JSONArray jsArrayDatos = new JSONArray(datos);
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);
                listTestCooper.add(new Model_ArrayCooper_WS(json.getString("distancia"), json.getString("d"), json.getString("y"), json.getString("m")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Leer array test VO2*/
    private void procesarArrayTestVO2(String datos) {
        try {
            listTestVO2.clear();
            JSONArray jsArrayDatos = new JSONArray(datos);
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);
                Model_VO2 item = new Model_VO2(json);
                listTestVO2.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Grafica test cooper*/
    private void setDatosGraficaTestCooper(ArrayList listDatos,String titleLeyenda) {
        try {
            contador=0;
            // Caps the bars at four: six records give contador 4 and use indexes 0 to 3; two
            // records give two bars.
            if (listDatos.size() > 4) {
                contador = 4;
            } else {
                contador = listDatos.size();
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayCooper_WS item = (Model_ArrayCooper_WS) listDatos.get(i);
                String fecha=item.getD()+"/"+item.getM()+"/"+item.getY();
                xVals.add(fecha);
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayCooper_WS item = (Model_ArrayCooper_WS) listDatos.get(i);
                // A distance that is not a number throws NumberFormatException here, which skips
                // setData, so the chart keeps showing its no-data state.
                yVals1.add(new BarEntry(Float.parseFloat(item.getDistancia()), i));
            }
            BarDataSet set1 = new BarDataSet(yVals1, titleLeyenda);
            set1.setBarSpacePercent(36f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(tradeGothic);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            mChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Grafica test VO2*/
    private void setDatosGraficaTestVO2(ArrayList listDatos,String titleLeyenda) {
        try {
            contador=0;
            if (listDatos.size() > 4) {
                contador = 4;
            } else {
                contador = listDatos.size();
            }
            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < contador; i++) {
                Model_VO2 item = (Model_VO2) listDatos.get(i);
                String fecha=item.getDay()+"/"+item.getMonth()+"/"+item.getYear();
                xVals.add(fecha);
            }
            //Completar hasta 4 etiquetas en el eje X
            if(xVals.size()<4){
                int faltantes = 4-xVals.size();
                for(int i = 0; i<faltantes; i++){
                    xVals.add("0");
                }
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < contador; i++) {
                Model_VO2 item = (Model_VO2) listDatos.get(i);
                yVals1.add(new BarEntry(Float.parseFloat(item.getVO2()), i));
            }
            BarDataSet set1 = new BarDataSet(yVals1, titleLeyenda);
            set1.setBarSpacePercent(36f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(tradeGothic);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            mChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Leer array test Flexibilidad*/
    private void procesarArrayTestFlexibilidad(String datos) {
        try {
            listTestFlexibilidad.clear();
            JSONArray jsArrayDatos = new JSONArray(datos);
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);
                listTestFlexibilidad.add(new Model_ArrayFlexibilidad_WS(json.getString("distancia"), json.getString("d"), json.getString("y"), json.getString("m")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Grafica test FLEXIBILIDAD*/
    private void setDatosGraficaTestFlexibilidad(ArrayList listDatos,String titleLeyenda) {
        try {
            contador=0;
            if (listDatos.size() > 4) {
                contador = 4;
            } else {
                contador = listDatos.size();
            }

            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayFlexibilidad_WS item = (Model_ArrayFlexibilidad_WS) listDatos.get(i);
                String fecha=item.getD()+"/"+item.getM()+"/"+item.getY();
                xVals.add(fecha);
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayFlexibilidad_WS item = (Model_ArrayFlexibilidad_WS) listDatos.get(i);
                yVals1.add(new BarEntry(Float.parseFloat(item.getDistancia()), i));
            }
            BarDataSet set1 = new BarDataSet(yVals1, titleLeyenda);
            set1.setBarSpacePercent(35f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(tradeGothic);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            mChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Leer array test ROCKPORT*/
    private void procesarArrayTestRockport(String datos) {
        try {
            listTestRockport.clear();
            JSONArray jsArrayDatos = new JSONArray(datos);
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);
                // Rockport elements need fc, tiempo, d, m and y; note that the date parts go to
                // this model in d, m, y order, unlike the Cooper and flexibility readers.
                listTestRockport.add(new Model_ArrayRockport_WS(json.getString("fc"), json.getString("tiempo"), json.getString("d"), json.getString("m"), json.getString("y")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /*Grafica test rockport*/
    private void setDatosGraficaTestRockport(ArrayList listDatos,String titleLeyenda) {
        try {
            contador=0;
            if (listDatos.size() > 4) {
                contador = 4;
            } else {
                contador = listDatos.size();
            }

            ArrayList<String> xVals = new ArrayList<String>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayRockport_WS item = (Model_ArrayRockport_WS) listDatos.get(i);
                String fecha=item.getD()+"/"+item.getM()+"/"+item.getY();
                xVals.add(fecha);
            }
            ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
            for (int i = 0; i < contador; i++) {
                Model_ArrayRockport_WS item = (Model_ArrayRockport_WS) listDatos.get(i);
                yVals1.add(new BarEntry(Float.parseFloat(item.getFc()), i));
            }
            BarDataSet set1 = new BarDataSet(yVals1, titleLeyenda);
            set1.setBarSpacePercent(35f);
            set1.setColor(getResources().getColor(R.color.color_bg_barra_test));
            ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            data.setValueTextSize(12f);
            data.setValueTypeface(tradeGothic);
            data.setValueTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            mChart.setData(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Both selection callbacks are required by OnChartValueSelectedListener and do nothing;
     * highlighting and the marker view are handled by the chart library.
     */
    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {}
    @Override
    public void onNothingSelected() {}

    /**
     * Rebuilds listTestTension, with each JSON element turned into one blood pressure record by
     * the model's own constructor.
     */
    private void procesarArrayTestTension(String datos){
        try{
            listTestTension.clear();
            JSONArray jsArrayDatos= new JSONArray(datos);
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_ArrayTensionArterial_WS item= new Model_ArrayTensionArterial_WS(json);
                listTestTension.add(item);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Configures the blood pressure line chart and stores its axes in the leftAxis and rightAxis
     * fields; setDataTension reads those fields, so this must run first.
     */
    private void initGraficaTension(View rootView) {
        try {
            grafica_tension = (LineChart) rootView.findViewById(R.id.grafica_analisis);
            grafica_tension.setOnChartGestureListener(this);
            grafica_tension.setOnChartValueSelectedListener(this);
            grafica_tension.setDrawGridBackground(false);
            grafica_tension.setDescription("");
            // This text is shown while the chart holds no data, for example when no records were
            // stored.
            grafica_tension.setNoDataTextDescription("No existen mediciones realizadas");//Mensaje Grafica
            grafica_tension.setTouchEnabled(true);
            grafica_tension.setPinchZoom(true);
            grafica_tension.setDoubleTapToZoomEnabled(false);
            grafica_tension.setMaxVisibleValueCount(10);
            // The marker view pops up on a touched point and receives that point's Entry,
            // including the data object attached in setDataTension.
            MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
            grafica_tension.setMarkerView(mv);

            /*Configurar eje X*/
            XAxis xAxis = grafica_tension.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(tradeGothic);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            // One formatter serves both axes; all three series depend on the left axis, so they
            // share a single scale.
            ValueFormatter custom = new ValorFormateadoTestTension();
            leftAxis  = grafica_tension.getAxisLeft();
            leftAxis.setTypeface(tradeGothic);
            leftAxis.setLabelCount(8);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(custom);
            leftAxis.setSpaceBottom(10f);

            rightAxis = grafica_tension.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(tradeGothic);
            rightAxis.setLabelCount(8);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(custom);
            rightAxis.setSpaceBottom(10f);

            // animate calls invalidate()...
            grafica_tension.animateX(2500);

            Legend l = grafica_tension.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Draws every record, with no four-record cap, as three aligned series: systolic, diastolic
     * and pulse all sit at x index i for record i.
     */
    private void setDataTension(ArrayList listDatos) throws JSONException {
        // The listTestTension field is reversed in place, not the parameter; stored [r1, r2, r3]
        // becomes [r3, r2, r1], so r3 is plotted at x 0 and the order persists for later readers
        // of the list.
        Collections.reverse(listTestTension);
        /*Setear fechas*/
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < listTestTension.size(); i++) {
            Model_ArrayTensionArterial_WS item=(Model_ArrayTensionArterial_WS)listTestTension.get(i);
            fechaTension=item.getD()+"/"+item.getM()+"/"+item.getY();
            xVals.add(fechaTension);
        }
        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        ArrayList<Entry> e3 = new ArrayList<Entry>();
        for (int i = 0; i < listTestTension.size(); i++) {
            Model_ArrayTensionArterial_WS item=(Model_ArrayTensionArterial_WS)listTestTension.get(i);
            // fechaTension and objectFechaTension are fields overwritten on each pass; after the
            // loops both hold the date of the final plotted record.
            objectFechaTension=item.getD()+"/"+item.getM()+"/"+item.getY();
            // Each point carries a data object with the series caption, the date and the series
            // colour, reachable from the Entry when the point is selected; a non-numeric reading
            // throws here and leaves the chart without data.
            e1.add(new Entry(Float.parseFloat(item.getTensionS()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_sistolica),objectFechaTension,"", Color.rgb(139, 189, 14))));
            e2.add(new Entry(Float.parseFloat(item.getTensionD()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_diastolica),objectFechaTension,"", Color.rgb(224,0,52))));
            e3.add(new Entry(Float.parseFloat(item.getFcr()), i, new Model_DatosClickGraficaAnalisis(getResources().getString(R.string.txt_leyenda_pulso),objectFechaTension,"", Color.rgb(255,182,0))));
        }
        // create a dataset and give it a type
        LineDataSet d1 = new LineDataSet(e1, "SIST\u043f\u0457\u0405LICA" + "1, " + "(1)");
        d1.setLineWidth(3.5f);
        d1.setCircleSize(6f);
        d1.setDrawValues(false);//Ocultar los valores de cada punto
        d1.setColor(Color.rgb(139, 189, 14));//Color linea 1
        d1.setCircleColor(Color.rgb(139, 189, 14));//Color circulo 1
        // All three lines take the left axis dependency, so pulse and pressure values are scaled
        // together.
        d1.setAxisDependency(leftAxis.getAxisDependency());

        LineDataSet d2 = new LineDataSet(e2, "DIAST\u043f\u0457\u0405LICA" + "2, " + "(2)");
        d2.setLineWidth(3.5f);
        d2.setCircleSize(6f);
        d2.setDrawValues(false);//Ocultar los valores de cada punto
        d2.setColor(Color.rgb(224, 0, 52));//Color linea 2
        d2.setCircleColor(Color.rgb(224, 0, 52));//Color circulo 2
        d2.setAxisDependency(leftAxis.getAxisDependency());

        LineDataSet d3 = new LineDataSet(e3, "PULSO3" + ", " + "(3)");
        d3.setLineWidth(3.5f);
        d3.setCircleSize(6f);
        d3.setDrawValues(false);//Ocultar los valores de cada punto
        d3.setColor(Color.rgb(255, 182, 0));//Color linea 3
        d3.setCircleColor(Color.rgb(255, 182, 0));//Color circulo 3
        d3.setAxisDependency(leftAxis.getAxisDependency());

        ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
        sets.add(d1);
        sets.add(d2);
        sets.add(d3);
        // xVals has one date per record, matching the x indexes used in the three entry lists.
        LineData data = new LineData(xVals, sets);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        // set data
        grafica_tension.setData(data);
    }

    /**
     * Shows the figures at index 0 of listDatos beside the chart; since setDataTension has already
     * reversed the list, that is the element that was last in the stored JSON array.
     */
    private void cargarLeyendaTension(View view,ArrayList listDatos){
        try {
            txt_cabecera_sistolica = (TextView) rootView.findViewById(R.id.txt_cabecera_sistolica);
            Funciones.setFont(getActivity(), txt_cabecera_sistolica);
            txt_val_sistolica = (TextView) rootView.findViewById(R.id.txt_val_sistolica);
            Funciones.setFont(getActivity(), txt_val_sistolica);
            txt_val_unidad_sistolica = (TextView) rootView.findViewById(R.id.txt_val_unidad_sistolica);
            Funciones.setFont(getActivity(), txt_val_unidad_sistolica);

            txt_cabecera_diastolica = (TextView) rootView.findViewById(R.id.txt_cabecera_diastolica);
            Funciones.setFont(getActivity(), txt_cabecera_diastolica);
            txt_val_diastolica = (TextView) rootView.findViewById(R.id.txt_val_diastolica);
            Funciones.setFont(getActivity(), txt_val_diastolica);
            txt_val_unidad_diastolica = (TextView) rootView.findViewById(R.id.txt_val_unidad_diastolica);
            Funciones.setFont(getActivity(), txt_val_unidad_diastolica);

            txt_cabecera_pulso = (TextView) rootView.findViewById(R.id.txt_cabecera_pulso);
            Funciones.setFont(getActivity(), txt_cabecera_pulso);
            txt_val_pulso = (TextView) rootView.findViewById(R.id.txt_val_pulso);
            Funciones.setFont(getActivity(), txt_val_pulso);
            txt_val_unidad_pulso = (TextView) rootView.findViewById(R.id.txt_val_unidad_pulso);
            Funciones.setFont(getActivity(), txt_val_unidad_pulso);

            // An empty list throws IndexOutOfBoundsException here, which is caught, so the value
            // views keep their layout text while the fonts set above stay applied.
            Model_ArrayTensionArterial_WS item=(Model_ArrayTensionArterial_WS)listDatos.get(0);
            txt_val_sistolica.setText(item.getTensionS());
            // Pressure units are fixed text, while the pulse unit comes from the texto_ritmo
            // preference.
            txt_val_unidad_sistolica.setText("mmHg");
            txt_val_diastolica.setText(item.getTensionD());
            txt_val_unidad_diastolica.setText("mmHg");
            txt_val_pulso.setText(item.getFcr());
            txt_val_unidad_pulso.setText(texto_ritmo);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the two muscle group lists only for test 6; the numeric ids given here are the values
     * matched against each entry's idGrupoMuscular in procesarObjFuerza.
     */
    private void procesarArrayTestGruposMusculares(int valNumTest){
        if(valNumTest==6){
            try{
                itemsDerechoGruposM.clear();
                itemsIzquierdoGruposM.clear();
                // The left list holds ids 3, 4, 7 and 8 and the right list holds ids 10, 12, 14
                // and 17; the click handlers test exactly these ids.
                itemsIzquierdoGruposM.add(new Model_GruposMusculares(3,getResources().getString(R.string.txt_spinner_grupo_hombros)));//hombro
                itemsIzquierdoGruposM.add(new Model_GruposMusculares(4,getResources().getString(R.string.txt_spinner_grupo_pecho)));//pecho
                itemsIzquierdoGruposM.add(new Model_GruposMusculares(7,getResources().getString(R.string.txt_spinner_grupo_biceps)));//biceps
                itemsIzquierdoGruposM.add(new Model_GruposMusculares(8,getResources().getString(R.string.txt_spinner_grupo_triceps)));//triceps
                itemsDerechoGruposM.add(new Model_GruposMusculares(10,getResources().getString(R.string.txt_spinner_grupo_espalda)));//espalda
                itemsDerechoGruposM.add(new Model_GruposMusculares(12,getResources().getString(R.string.txt_spinner_grupo_cuadriceps)));//cuadriceps
                itemsDerechoGruposM.add(new Model_GruposMusculares(14,getResources().getString(R.string.txt_spinner_grupo_isquiosurales)));//isquiosurales
                itemsDerechoGruposM.add(new Model_GruposMusculares(17,getResources().getString(R.string.txt_spinner_grupo_gemelo)));//gemelo
                adapter = new Adapter_ListadoGruposM(getActivity(), itemsIzquierdoGruposM);
                listview_grupos_musculares_1.setAdapter(adapter);
                adapter2 = new Adapter_ListadoGruposM(getActivity(), itemsDerechoGruposM);
                listview_grupos_musculares_2.setAdapter(adapter2);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Attaches one click listener per list view; both capture listDatos, so every tap filters the
     * same record list passed in from onCreateView.
     */
    private void procesarClickListview(final ArrayList listDatos){
        listview_grupos_musculares_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {//Torso superior
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try{
                    // The chart and the selection are emptied before filtering, so a group with no
                    // entries leaves a blank chart showing the no-data text, plus a toast.
                    grafica_test_fuerza.clear();//Limpiar contenido anterior
                    listGrupoMuscularSeleccionado.clear();
                    // The item comes from the list view's adapter at the tapped position, and its
                    // id is passed straight through as the group to filter.
                    Model_GruposMusculares item =(Model_GruposMusculares) listview_grupos_musculares_1.getAdapter().getItem(position);
                    if(item.getIdGrupoMuscular()==3){//Hombros
                        procesarObjFuerza(listDatos,3);
                    }else if(item.getIdGrupoMuscular()==4){//Pecho
                        procesarObjFuerza(listDatos,4);
                    }else if(item.getIdGrupoMuscular()==7){//Biceps
                        procesarObjFuerza(listDatos,7);
                    }else if(item.getIdGrupoMuscular()==8){//Triceps
                        procesarObjFuerza(listDatos,8);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Same flow for the right-hand list, which covers the remaining four group ids.
        listview_grupos_musculares_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {//Torso inferior
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    grafica_test_fuerza.clear();//Limpiar contenido anterior
                    listGrupoMuscularSeleccionado.clear();
                    Model_GruposMusculares item =(Model_GruposMusculares) listview_grupos_musculares_2.getAdapter().getItem(position);
                    if(item.getIdGrupoMuscular()==10){//Espalda
                        procesarObjFuerza(listDatos,10);
                    }else if(item.getIdGrupoMuscular()==12){//Cuadriceps
                        procesarObjFuerza(listDatos,12);
                    }else if(item.getIdGrupoMuscular()==14){//Isquiosurales
                        procesarObjFuerza(listDatos,14);
                    }else if(item.getIdGrupoMuscular()==17){//Gemelo
                        procesarObjFuerza(listDatos,17);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Scans every strength record for entries of one muscle group, then charts them or shows a
     * toast. listGrupoMuscularSeleccionado is not cleared here, so callers clear it first, as both
     * click handlers do.
     */
    private void procesarObjFuerza(ArrayList listDatos,int numTest){
        try {
            listFechasSeleccionadas.clear();
            for (int i = 0; i < listDatos.size(); i++) {
                // Each record holds its test entries as a JSON array string; one record that fails
                // to parse aborts the whole scan, so nothing is charted and no toast is shown.
                Model_Fuerza objFuerza = (Model_Fuerza) listDatos.get(i);
                testFuerza = objFuerza.getTest();

                JSONArray jsArrayDatos = new JSONArray(testFuerza);
                for (int j = 0; j < jsArrayDatos.length(); j++) {
                    JSONObject json;
                    json = jsArrayDatos.getJSONObject(j);

                    String idGrupoMuscular=json.getString("idGrupoMuscular");

                    // The id is compared as text with the decimal form of numTest, so a stored "3"
                    // matches group 3 but "03" would not.
                    if(idGrupoMuscular.equals(String.valueOf(numTest))){
                        listGrupoMuscularSeleccionado.add(new Model_TestFuerza(json.getString("peso"),json.getString("tablaRepeticion"),json.getString("idGrupoMuscular"),json.getString("grupoMuscular"),json.getString("repeticiones")));
                        // One date is added for each matched entry, so a record with two entries
                        // for the same group yields two points with the same date.
                        listFechasSeleccionadas.add(objFuerza.getD()+"/"+objFuerza.getM()+"/"+objFuerza.getY());
                    }
                }
            }
            //Si la lista tiene datos debo llamar el metodo para llenar la gráfica
            if(!listGrupoMuscularSeleccionado.isEmpty()){
                //Cargar contenido desde el inicio
                cargarDatosGrafica(listGrupoMuscularSeleccionado,texto_rm.toUpperCase(),listDatos);
            }else {
                // Reached when no record has an entry for the tapped group; the chart was already
                // cleared by the click handler.
                Toast.makeText(getActivity(),getResources().getString(R.string.msg_exception_grafica_test), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /*Gráfica test de fuerza*/
    private void initGraficaTestFuerza(View view,int numTest) {
        // The chart is looked up through the rootView field, not the view parameter; the kilos and
        // repetitions formatters go to separate axes so each series keeps its own units.
        try {
            grafica_test_fuerza = (LineChart) rootView.findViewById(R.id.grafica_analisis);
            grafica_test_fuerza.setOnChartGestureListener(this);
            grafica_test_fuerza.setOnChartValueSelectedListener(this);
            grafica_test_fuerza.setDrawGridBackground(false);
            grafica_test_fuerza.setDescription("");
            // The no-data text comes from a string resource here, and it stays visible until a
            // group with matching entries is tapped.
            grafica_test_fuerza.setNoDataTextDescription(getResources().getString(R.string.txt_leyenda_grafica_test));//Mensaje Grafica
            grafica_test_fuerza.setTouchEnabled(true);
            grafica_test_fuerza.setPinchZoom(true);
            grafica_test_fuerza.setDoubleTapToZoomEnabled(false);
            grafica_test_fuerza.setMaxVisibleValueCount(10);
            MyMarkerViewFuerza mv = new MyMarkerViewFuerza(getActivity(), R.layout.custom_marker_view_fuerza);
            grafica_test_fuerza.setMarkerView(mv);

            /*Configurar eje X*/
            XAxis xAxis = grafica_test_fuerza.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setTypeface(tradeGothic);
            xAxis.setDrawGridLines(false);
            xAxis.setSpaceBetweenLabels(1);
            xAxis.setTextSize(12f);
            xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
            xAxis.setEnabled(true);

            /*Formateador de etiquetas*/
            ValueFormatter customKilos=new ValorFormateadoTestAnalisis_kilos();
            ValueFormatter customRep=new ValorFormateadoTestFuerza_Repeticiones();

            // These assignments fill the shared leftAxis and rightAxis fields, which
            // cargarDatosGrafica reads when it sets each dataset's axis dependency.
            leftAxis  = grafica_test_fuerza.getAxisLeft();
            leftAxis.setTypeface(tradeGothic);
            leftAxis.setLabelCount(6);
            leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            leftAxis.setSpaceTop(10f);
            leftAxis.setTextSize(12f);
            leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            leftAxis.setEnabled(true);
            leftAxis.setValueFormatter(customKilos);
            leftAxis.setSpaceBottom(10f);

            rightAxis = grafica_test_fuerza.getAxisRight();
            rightAxis.setDrawGridLines(false);
            rightAxis.setTypeface(tradeGothic);
            rightAxis.setLabelCount(6);
            rightAxis.setSpaceTop(10f);
            rightAxis.setTextSize(12f);
            rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
            rightAxis.setEnabled(true);
            rightAxis.setValueFormatter(customRep);
            rightAxis.setSpaceBottom(10f);

            // The animation runs once at setup; data added later by taps is drawn through setData.
            grafica_test_fuerza.animateX(2500, Easing.EasingOption.EaseInOutQuart);
            Legend l = grafica_test_fuerza.getLegend();
            l.setForm(Legend.LegendForm.LINE);
            l.setEnabled(false);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Turns the filtered entries into a weight line and a repetitions line over at most four
     * points, labelled by the dates of their records.
     */
    private void cargarDatosGrafica(ArrayList listDatos,String valorLeyenda,ArrayList listObjGeneral) throws JSONException{
        // The group's entries and their dates are reversed in place. listObjGeneral is the same
        // object as SaludFragment.listTestFuerza, so a copy of it is reversed instead.
        Collections.reverse(listDatos);
        Collections.reverse(listFechasSeleccionadas);
        listObjGeneral = new ArrayList(listObjGeneral);
        Collections.reverse(listObjGeneral);
        // contador and contador2 are fields shared with the bar chart setters; they are reset here
        // for each tap.
        contador=0; contador2=0;
        // Same cap of 4 for the group's points, with their dates, and for the general records.
        if (listDatos.size() > 4) {
            contador = 4;
        } else {
            contador = listDatos.size();
        }
        if (listObjGeneral.size() > 4) {
            contador2 = 4;
        } else {
            contador2 = listObjGeneral.size();
        }
        ArrayList<String> xVals = new ArrayList<String>();

        // X labels are the dates of the records that held each matched entry, so label i belongs
        // to point i.
        for (int i = 0; i < contador;i++) {
            // listFechasSeleccionadas always has at least contador items, because
            // procesarObjFuerza adds exactly one date for each matched entry.
            fechaGrafica=listFechasSeleccionadas.get(i);
            xVals.add(fechaGrafica);
        }

        ArrayList<Entry> e1 = new ArrayList<Entry>();
        ArrayList<Entry> e2 = new ArrayList<Entry>();
        // With six matches stored as [A..F], reversal gives [F, E, D, C, B, A], and the cap plots
        // F, E, D and C at x 0 to 3.
        for (int i = 0; i < contador; i++) {
            Model_TestFuerza item=(Model_TestFuerza)listDatos.get(i);
            // Commas become dots because Float.parseFloat accepts only a dot: "12,5" becomes 12.5.
            // The marker data keeps the original text.
            valPesoFuerza=item.getPeso();valPesoFuerza=valPesoFuerza.replace(",",".");
            valRepeticionesFuerza=item.getRepeticiones();
            // BarEntry extends Entry, so it fits the line data set; both points carry the same
            // marker object with the weight and repetition texts and both line colours.
            e1.add(new BarEntry(Float.parseFloat(valPesoFuerza), i, new Model_DatosClickGraficaFuerza("PESO", item.getPeso(),"REP", item.getRepeticiones(), Color.rgb(139, 189, 14),Color.rgb(151,25,124))));
            // Repetitions get no comma replacement, so "8,5" throws NumberFormatException, which
            // reaches the catch in procesarObjFuerza and leaves the chart cleared.
            e2.add(new BarEntry(Float.parseFloat(valRepeticionesFuerza), i, new Model_DatosClickGraficaFuerza("PESO", item.getPeso(), "REP", item.getRepeticiones(), Color.rgb(139, 189, 14),Color.rgb(151,25,124))));
        }

        // create a dataset and give it a type
        LineDataSet d1 = new LineDataSet(e1, "PESO" + "1, " + "(1)");
        d1.setLineWidth(3.5f);
        d1.setCircleSize(6f);
        d1.setDrawValues(false);//Ocultar los valores de cada punto
        d1.setColor(Color.rgb(139, 189, 14));//Color linea 1
        d1.setCircleColor(Color.rgb(139, 189, 14));//Color circulo 1
        // The weights are drawn against the left axis (kg) and the repetitions against the right
        // axis (customRep), each on its own scale.
        d1.setAxisDependency(leftAxis.getAxisDependency());

        // As with the blood pressure chart, the legend is disabled, so these labels are not drawn.
        LineDataSet d2 = new LineDataSet(e2, "M\u043f\u0457\u0405SC" + "2, " + "(2)");
        d2.setLineWidth(3.5f);
        d2.setCircleSize(6f);
        d2.setDrawValues(false);//Ocultar los valores de cada punto
        d2.setColor(Color.rgb(151,25,124));//Color linea 2
        d2.setCircleColor(Color.rgb(151,25,124));//Color circulo 2
        d2.setAxisDependency(rightAxis.getAxisDependency());

        ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
        sets.add(d1);
        sets.add(d2);
        // xVals and both entry lists have contador items each, keeping date i aligned with weight
        // i and repetitions i.
        LineData data = new LineData(xVals, sets);
        data.setValueTextColor(Color.WHITE);
        data.setValueTextSize(9f);
        // set data
        grafica_test_fuerza.setData(data);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    /**
     * The gesture callbacks are required by OnChartGestureListener, registered on both line
     * charts, and none of them changes chart state.
     */
    @Override
    public void onChartLongPressed(MotionEvent me) {}
    @Override
    public void onChartDoubleTapped(MotionEvent me) {}
    @Override
    public void onChartSingleTapped(MotionEvent me) {}
    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}
    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {}
    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {}
}
