/*
 * Shows a line chart of up to four saved body-composition tests, plus a side panel with the values
 * of one test. onCreateView reads a JSON string from SharedPreferences, and procesarArrayAnalisis
 * turns it into Model_DatosAnalisisGrafica items in listDatosAnalisis. initGrafica then configures
 * the chart and its axes, setData builds four series from the list, and cargarLeyenda fills the
 * panel's text views. The calls must run in that order: setData needs the axes set up by
 * initGrafica and reverses the shared list, and cargarLeyenda reverses it back before reading
 * index 0. Any exception in this chain is caught in onCreateView, and the later steps are skipped.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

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
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestAnalisis_kilos;
import com.Zaltalin.TgApp.Salud.FuncionesGraficas.ValorFormateadoTestAnalisis_porciento;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Analisis_Tab_Grafica extends Fragment implements
		OnChartGestureListener, OnChartValueSelectedListener {
	
	/**
	 * Caps how many tests procesarArrayAnalisis reads; with five stored tests, only the first four
	 * in JSON order become chart points.
	 */
	private static final int LIMITE_PUNTOS = 4;

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them, for example
	 * after a configuration change.
	 */
	public Fragment_Salud_Analisis_Tab_Grafica(){}
	
	private LineChart grafica_analisis;

	private SharedPreferences prefes;

	private TextView txt_cabecera_peso, txt_val_peso, txt_val_unidad_peso;
	private TextView txt_cabecera_grasa, txt_val_grasa, txt_val_unidad_grasa;
	private TextView txt_cabecera_agua, txt_val_agua, txt_val_unidad_agua;
	private TextView txt_cabecera_musculo, txt_val_musculo, txt_val_unidad_musculo;


	/**
	 * Scratch fields overwritten on every loop pass in procesarArrayAnalisis and setData;
	 * afterwards they hold only the last item's values.
	 */
	private String test, d, m, y, fecha;
	private String objectTest, result, accessToken, objectFecha;

	private ArrayList listDatosAnalisis, listTestAnalisis;

	private Typeface tradeGothic;

	private View rootView;

	private int idCentro;

	private String urlGetAnalisisCorporal = "";
	private String tareaGetAnalisisCorporal = "tareaGetAnalisisCorporal";

    /**
     * Read from the "InfoUnidadKg" preferences and used as the unit for weight and muscle, both in
     * the marker and in the side panel; it is empty when the preference was never stored.
     */
    private String unidadKg;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_salud_analisis_tab_grafica, container, false);
		
		tradeGothic = Typeface.createFromAsset(getActivity().getAssets(),
				"fonts/tradegothicltstd_bdcn20.otf");

		// One try block covers every step, so a failure in parsing, chart setup or the panel still
		// returns the inflated view, with only the steps before the failure applied.
		try {

            SharedPreferences prefs = getActivity()
                    .getSharedPreferences("InfoUnidadKg", Context.MODE_PRIVATE);
            unidadKg = prefs.getString("unidadKg", "");

			listDatosAnalisis = new ArrayList();
			listTestAnalisis = new ArrayList();

			// Stored as a JSON array string whose elements carry "test", "d", "m" and "y". The
			// empty default makes the JSONArray constructor throw; procesarArrayAnalisis catches
			// that and leaves the list empty.
			String representacionItemAnalisis = getActivity()
					.getSharedPreferences("ListaTestAnalisis",
							Context.MODE_PRIVATE).getString(
							"TestAnalisis", "");

			procesarArrayAnalisis(representacionItemAnalisis);
			
			// initGrafica must run before setData because it assigns leftAxis and rightAxis, which
			// setData reads to attach each series to an axis.
			initGrafica(rootView);
			setData(listDatosAnalisis);
			cargarLeyenda(rootView, listDatosAnalisis);


		} catch (Exception e) {
			e.printStackTrace();
		}

		return rootView;
	}

	/**
	 * Sets the chart up for viewing only: touch stays on so that tapping a point can highlight it
	 * and show MyMarkerView, while dragging, zooming and double-tap zoom are off.
	 */
	private void initGrafica(View rootView) {
		
		try {
			
			grafica_analisis = (LineChart) rootView
					.findViewById(R.id.grafica_analisis);
			
			
			grafica_analisis.setOnChartGestureListener(this);
			grafica_analisis.setOnChartValueSelectedListener(this);
			grafica_analisis.setDrawGridBackground(false);
			// no description text
			grafica_analisis.setDescription("");
			grafica_analisis.setNoDataTextDescription(getResources().getString(R.string.msg_test_analisis));

			// enable touch gestures
			grafica_analisis.setTouchEnabled(true);

			grafica_analisis.setDragEnabled(false);//mover por la grafica
			grafica_analisis.setScaleEnabled(false);//no se puede hacer zoom
			grafica_analisis.setPinchZoom(false);
			grafica_analisis.setDoubleTapToZoomEnabled(false);//para que no realice el doble toque en la grafica

			grafica_analisis.setMaxVisibleValueCount(10);

			//custom marker view
			MyMarkerView mv = new MyMarkerView(getActivity(), R.layout.custom_marker_view);
			grafica_analisis.setMarkerView(mv);


			XAxis xAxis = grafica_analisis.getXAxis();
			
			xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
			xAxis.setTypeface(tradeGothic);
			xAxis.setDrawGridLines(false);
			xAxis.setSpaceBetweenLabels(1);
			xAxis.setTextSize(12);
			xAxis.setTextColor(getResources().getColor(R.color.color_txt_title_menu_list_text));
			
			xAxis.setEnabled(true);

			// The left axis gets the _kilos formatter and the right axis the _porciento one, which
			// matches setData putting weight and muscle on the left and fat and water on the
			// right.
			ValueFormatter customPorCiento = new ValorFormateadoTestAnalisis_kilos();
			
			ValueFormatter customKilos = new ValorFormateadoTestAnalisis_porciento();


			leftAxis = grafica_analisis.getAxisLeft();

			leftAxis.setTypeface(tradeGothic);
			leftAxis.setLabelCount(8);
			leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//pone los valores fuera de la grafica
			leftAxis.setSpaceTop(10f);
			leftAxis.setTextSize(12);
			leftAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
			
			leftAxis.setEnabled(true);
			leftAxis.setValueFormatter(customPorCiento);

			leftAxis.setSpaceBottom(10f);

			rightAxis = grafica_analisis.getAxisRight();
			rightAxis.setDrawGridLines(false);
			rightAxis.setTypeface(tradeGothic);
			rightAxis.setLabelCount(8);
			rightAxis.setSpaceTop(10f);
			rightAxis.setTextSize(12);
			rightAxis.setTextColor(getResources().getColor(R.color.color_txt_subtitle_gris_claro));
			
			rightAxis.setEnabled(true);
			rightAxis.setValueFormatter(customKilos);


			rightAxis.setSpaceBottom(10f);


			grafica_analisis.animateX(2500, Easing.EasingOption.EaseInOutQuart);
			
			// get the legend
			Legend l = grafica_analisis.getLegend();

			// modify the legend ...
			l.setForm(Legend.LegendForm.LINE);

			// The library legend is hidden; cargarLeyenda fills the layout's own text views
			// instead.
			l.setEnabled(false);
						

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private YAxis leftAxis;
	private YAxis rightAxis;
	/**
	 * Rebuilds listDatosAnalisis in JSON order, stopping after LIMITE_PUNTOS items. A missing key
	 * throws at that element, and the catch keeps the items added before it.
	 */
	private void procesarArrayAnalisis(String datos) {
		try {
			listDatosAnalisis.clear();

			JSONArray jsArrayDatos = new JSONArray(datos);

			for (int i = 0; i < jsArrayDatos.length() && i < LIMITE_PUNTOS; i++) {
				JSONObject json = jsArrayDatos.getJSONObject(i);

				test = json.getString("test");

				d = json.getString("d");
				m = json.getString("m");
				y = json.getString("y");


				listDatosAnalisis.add(new Model_DatosAnalisisGrafica (d, m, y, test));

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reverses listDatosAnalisis in place, then turns each item into one x label and up to four
	 * entries at x index i. For example, stored tests A, B, C, D become labels D, C, B, A, so A,
	 * the first stored test, is drawn rightmost at index 3.
	 */
	private void setData(ArrayList listDatos) throws JSONException {

		Collections.reverse(listDatosAnalisis);

		ArrayList<String> xVals = new ArrayList<String>();//cantidad de columnas


		for(int i = 0; i < listDatosAnalisis.size(); i++) {
			Model_DatosAnalisisGrafica itemTest = (Model_DatosAnalisisGrafica)
					listDatosAnalisis.get(i);

			// The label is the three stored strings joined with slashes, with no padding or
			// parsing.
			fecha = itemTest.getD() + "/" + itemTest.getM() + "/"
					+ itemTest.getY();

			xVals.add(fecha);

		}

		ArrayList<Entry> e1 = new ArrayList<Entry>();
		ArrayList<Entry> e2 = new ArrayList<Entry>();
		ArrayList<Entry> e3 = new ArrayList<Entry>();
		ArrayList<Entry> e4 = new ArrayList<Entry>();


		for(int i = 0; i < listDatosAnalisis.size(); i++) {


			Model_DatosAnalisisGrafica itemTest = (Model_DatosAnalisisGrafica)
					listDatosAnalisis.get(i);

			objectTest = itemTest.getTest();

			objectFecha = itemTest.getD() + "/" + itemTest.getM() + "/"
					+ itemTest.getY();


			// Each item's "test" value is itself a JSON array string. A parse failure here throws
			// out of setData, so the chart is never given data and cargarLeyenda is skipped.
			JSONArray jsArrayDatos = new JSONArray(objectTest);

			// solo se usa el primer registro de cada test
			int j = 0;
			// When a test's array is empty, nothing is added for index i, so its date label has no
			// points above it.
			if (j < jsArrayDatos.length()) {
				JSONObject json = jsArrayDatos.getJSONObject(j);

				Model_ValoresTestAnalisis itemDatos =
						new Model_ValoresTestAnalisis(json);

				// Each entry carries a Model_DatosClickGraficaAnalisis with the title, date label,
				// unit and series colour, which MyMarkerView reads when the point is selected.
				// Float.parseFloat throws NumberFormatException on a non-numeric string, which
				// aborts setData in the same way as a parse failure.
				e1.add(new Entry(Float.parseFloat(itemDatos.getPeso()), i,
                        new Model_DatosClickGraficaAnalisis(
                                getResources().getString(R.string.txt_leyenda_peso),
                                objectFecha, unidadKg, Color.rgb(139, 189, 14))));


				e2.add(new Entry(Float.parseFloat(itemDatos.getMusculo()), i,
                        new Model_DatosClickGraficaAnalisis(
                                getResources().getString(R.string.txt_leyenda_musculo),
                                objectFecha, unidadKg, Color.rgb(224, 0, 52))));


				e3.add(new Entry(Float.parseFloat(itemDatos.getGrasa()), i,
                        new Model_DatosClickGraficaAnalisis(
                                getResources().getString(R.string.txt_leyenda_grasa),
                                objectFecha, "%", Color.rgb(255, 182, 0))));


				e4.add(new Entry(Float.parseFloat(itemDatos.getAgua()), i,
                        new Model_DatosClickGraficaAnalisis(
                                getResources().getString(R.string.txt_leyenda_agua),
                                objectFecha, "%", Color.rgb(0, 150, 255))));

			}

		}

		// Each series colour repeats the one given to its entries' click data, so the line and the
		// marker text match.
		LineDataSet d1 = new LineDataSet(e1, "PESO1, (1)");
		
		d1.setLineWidth(3.5f);
		d1.setCircleSize(6f);
		d1.setDrawValues(false);

		d1.setColor(Color.rgb(139, 189, 14));
		d1.setCircleColor(Color.rgb(139, 189, 14));

		// Weight and muscle share the left axis, while fat and water (d3 and d4) use the right
		// axis.
		d1.setAxisDependency(leftAxis.getAxisDependency());


		LineDataSet d2 = new LineDataSet(e2, "M\u043f\u0457\u0405SC2, (2)");

		d2.setLineWidth(3.5f);
		d2.setCircleSize(6f);
		d2.setDrawValues(false);

		d2.setColor(Color.rgb(224, 0, 52));
		d2.setCircleColor(Color.rgb(224, 0, 52));

		d2.setAxisDependency(leftAxis.getAxisDependency());

		LineDataSet d3 = new LineDataSet(e3, "GRASA3, (3)");

		d3.setLineWidth(3.5f);
		d3.setCircleSize(6f);

		d3.setDrawValues(false);


		d3.setColor(Color.rgb(255, 182, 0));
		d3.setCircleColor(Color.rgb(255, 182, 0));

		d3.setAxisDependency(rightAxis.getAxisDependency());

		LineDataSet d4 = new LineDataSet(e4, "AGUA4, (4)");

		d4.setLineWidth(3.5f);
		d4.setCircleSize(6f);
		d4.setDrawValues(false);

		d4.setColor(Color.rgb(0, 150, 255));
		d4.setCircleColor(Color.rgb(0, 150, 255));

		d4.setAxisDependency(rightAxis.getAxisDependency());
		
		

		ArrayList<LineDataSet> sets = new ArrayList<LineDataSet>();
		sets.add(d1);
		sets.add(d2);
		sets.add(d3);
		sets.add(d4);

		LineData data = new LineData(xVals, sets);
		data.setValueTextColor(Color.WHITE);
		data.setValueTextSize(9f);

		// set data
		grafica_analisis.setData(data);


	}

	/**
	 * Selection and gesture callbacks are registered in initGrafica but take no action; the
	 * tooltip shown on tap comes from MyMarkerView.
	 */
	@Override
	public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
	}

	@Override
	public void onNothingSelected() {
	}

	@Override
	public void onChartLongPressed(MotionEvent me) {
	}

	@Override
	public void onChartDoubleTapped(MotionEvent me) {
	}

	@Override
	public void onChartSingleTapped(MotionEvent me) {
	}

	@Override
	public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX,
			float velocityY) {
	}

	@Override
	public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
	}

	@Override
	public void onChartTranslate(MotionEvent me, float dX, float dY) {
	}
	
	
	/**
	 * Applies the font to every panel view and sets the unit labels before any data is read:
	 * unidadKg for weight and muscle, "%" for fat and water. These labels therefore stay set even
	 * if a later step fails.
	 */
	private void cargarLeyenda(View view, ArrayList listDatos) throws JSONException {
		
		txt_cabecera_peso = (TextView) view
				.findViewById(R.id.txt_cabecera_peso);
		Funciones.setFont(getActivity(), txt_cabecera_peso);

		txt_val_peso = (TextView) view
				.findViewById(R.id.txt_val_peso);
		Funciones.setFont(getActivity(), txt_val_peso);
		
		txt_val_unidad_peso = (TextView) view
				.findViewById(R.id.txt_val_unidad_peso);
		Funciones.setFont(getActivity(), txt_val_unidad_peso);
        txt_val_unidad_peso.setText(unidadKg);


        txt_cabecera_musculo = (TextView) view
				.findViewById(R.id.txt_cabecera_musculo);
		Funciones.setFont(getActivity(), txt_cabecera_musculo);
		
		
		txt_val_musculo= (TextView) view
				.findViewById(R.id.txt_val_musculo);
		Funciones.setFont(getActivity(), txt_val_musculo);
		
		txt_val_unidad_musculo = (TextView) view
				.findViewById(R.id.txt_val_unidad_musculo);
		Funciones.setFont(getActivity(), txt_val_unidad_musculo);
        txt_val_unidad_musculo.setText(unidadKg);


		txt_cabecera_grasa = (TextView) view
				.findViewById(R.id.txt_cabecera_grasa);
		Funciones.setFont(getActivity(), txt_cabecera_grasa);
		

		txt_val_grasa = (TextView) view
				.findViewById(R.id.txt_val_grasa);
		Funciones.setFont(getActivity(), txt_val_grasa);
		
		txt_val_unidad_grasa = (TextView) view
				.findViewById(R.id.txt_val_unidad_grasa);
		Funciones.setFont(getActivity(), txt_val_unidad_grasa);
		txt_val_unidad_grasa.setText("%");


		txt_cabecera_agua = (TextView) view
				.findViewById(R.id.txt_cabecera_agua);
		Funciones.setFont(getActivity(), txt_cabecera_agua);
		
		
		txt_val_agua = (TextView) view
				.findViewById(R.id.txt_val_agua);
		Funciones.setFont(getActivity(), txt_val_agua);
		
		
		txt_val_unidad_agua = (TextView) view
				.findViewById(R.id.txt_val_unidad_agua);
		Funciones.setFont(getActivity(), txt_val_unidad_agua);
		txt_val_unidad_agua.setText("%");


        //Coge el ultimo registro para mostrar los datos en la lista de la derecha.
        Collections.reverse(listDatos);


        // listDatos is the same list object as listDatosAnalisis, so the reverse above undoes the
        // one in setData. Index 0 is again the first stored test, the point drawn rightmost. With
        // an empty list, get(0) throws IndexOutOfBoundsException, which onCreateView catches, and
        // the value views stay unset.
        Model_DatosAnalisisGrafica itemTest = (Model_DatosAnalisisGrafica)
                listDatos.get(0);

        String test = itemTest.getTest();

        JSONArray jsArrayDatos = new JSONArray(test);

        int j = 0;
        // The panel shows the raw strings from the first element of the test array, without number
        // formatting.
        if (j < jsArrayDatos.length()) {
            JSONObject json = jsArrayDatos.getJSONObject(j);

            Model_ValoresTestAnalisis itemDatos =
                    new Model_ValoresTestAnalisis(json);

            txt_val_peso.setText(itemDatos.getPeso());
            txt_val_musculo.setText(itemDatos.getMusculo());
            txt_val_grasa.setText(itemDatos.getGrasa());
            txt_val_agua.setText(itemDatos.getAgua());

        }



		
	}


}
