/*
 * Data tab of the test-analysis pager. On each resume it takes the test number from
 * FichaTestAnalisis.numTest and fills the title and description from the "ListaTextosTest"
 * preferences. For test 1 it also rebuilds the result list that the activity stored under
 * "ListaTestAnalisis", one dated row per entry. Tapping a row opens FichaDetalleAnalisis with that
 * row's item. It relies on the activity having committed that list before this fragment exists.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoFechas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fragment_Salud_Analisis_Tab_Datos extends Fragment
{
	private TextView txt_titulo_test;
	private TextView txt_descripcion_test;

	private ListView list_fechas;
	private Adapter_ListadoFechas adapter;
	private ArrayList<Model_ListadoFechas> items;

	/**
	 * Filled with the parsed models on each resume; this fragment does not read it afterwards.
	 */
	private ArrayList listTestAnalisis;
	//Variables para obtener por cada item de la lista
	private String fecha;
	private String pregunta;
	private String descripcion;

	private int numTtestSeleccionado;

	private Model_ListadoFechas itemObjSelect;
	/**
	 * Static list holding at most the one tapped row, sent as a parcelable extra, so
	 * Model_ListadoFechas must implement Parcelable for the extra to be written.
	 */
	public static ArrayList objFechaSelect;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View rootView = inflater.inflate(R.layout.fragment_salud_tab_datos, container, false);
		txt_titulo_test =(TextView) rootView.findViewById(R.id.txt_titulo_test);
		Funciones.setFont(getActivity(),txt_titulo_test);

		txt_descripcion_test =(TextView) rootView.findViewById(R.id.txt_descripcion_test);
		Funciones.setFont(getActivity(), txt_descripcion_test);
		// Lets a long description scroll inside its own TextView.
		txt_descripcion_test.setMovementMethod(new ScrollingMovementMethod());

		list_fechas = (ListView) rootView.findViewById(R.id.list_fechas);


		return rootView;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
	@Override
	public void onResume()
	{
		super.onResume();
		try
		{


			// Lists are recreated on every resume, so returning from the detail screen does not
			// append duplicate rows.
			listTestAnalisis= new ArrayList();
			items = new ArrayList<>();
			objFechaSelect= new ArrayList();


			// Obtencion de variables
			numTtestSeleccionado = FichaTestAnalisis.numTest;

			/** Obtiene la representacion en String del Array de Textos de los tests y lo pasa a Json **/
			String representacionArrayTextos = getActivity().getSharedPreferences("ListaTextosTest",Context.MODE_PRIVATE).getString("TextosTest", "");

			try
			{
				JSONArray jsArrayTextos = new JSONArray(representacionArrayTextos);
				procesarArrayTextos(jsArrayTextos,numTtestSeleccionado);
			}
			catch (JSONException e) {
				e.printStackTrace();
			}


			// Only test 1 has a stored list; for other numbers items stays empty and the list
			// shows no rows.
			if (numTtestSeleccionado == 1)
			{
				String representacionItemsTestAnalisis = getActivity().getSharedPreferences("ListaTestAnalisis", Context.MODE_PRIVATE).getString("TestAnalisis", "");


				// A missing "TestAnalisis" value parses "" and throws here; the outer catch then
				// skips the adapter and the click listener too.
				JSONArray jsArrayTestAnalisis = new JSONArray(representacionItemsTestAnalisis);
				procesarArrayTestAnalisis(jsArrayTestAnalisis,1);


			}

			adapter = new Adapter_ListadoFechas(getActivity(), items);
			list_fechas.setAdapter(adapter);

			list_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					try
					{
						// Cleared first so the extra carries only the row just tapped.
						objFechaSelect.clear();

						itemObjSelect = (Model_ListadoFechas) list_fechas.getAdapter().getItem(position);
						objFechaSelect.add(itemObjSelect);

						Intent detalleDato_Analisis = new Intent(getActivity(), FichaDetalleAnalisis.class);
						detalleDato_Analisis.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
						// The test number is fixed at 1, the only number that fills this list.
						detalleDato_Analisis.putExtra("NumTestSeleccionado",1);
						detalleDato_Analisis.putExtra("TituloTest",FichaTestAnalisis.tituloTest);
						startActivity(detalleDato_Analisis);
						getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			});



		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}


	/**
	 * Each stored element goes back through Model_ArrayAnalisis_WS(JSONObject), and its row shows
	 * the date as d/m/y.
	 */
	private void procesarArrayTestAnalisis(JSONArray jsArrayDatos,int valNumTest)
	{
		try
		{
			listTestAnalisis.clear();

			// Recorre el Array de prueba
			for (int i = 0; i < jsArrayDatos.length(); i++)
			{
				JSONObject json = jsArrayDatos.getJSONObject(i);
				Model_ArrayAnalisis_WS item = new Model_ArrayAnalisis_WS(json);
				listTestAnalisis.add(item);
				fecha= item.getD()+"/"+item.getM()+"/"+item.getY();

				// Rows are numbered from 1, so element 0 becomes row 1; if an element throws, the
				// rows added before it are kept.
				items.add(new Model_ListadoFechas(i+1,fecha,item, valNumTest));
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * For test 1 every element overwrites both texts, so the last element's values are shown; for
	 * other numbers neither field is assigned here.
	 */
	private void procesarArrayTextos(JSONArray jsArrayDatos, int posTestSeleccionado) {
		try {

			for (int i = 0; i < jsArrayDatos.length(); i++) {
				JSONObject json = jsArrayDatos.getJSONObject(i);

				// Obtiene los textos del test de analisis
				if (posTestSeleccionado == 1) {
					descripcion = json.getString("analisisDescripcion");
					pregunta = json.getString("analisisTitulo");
				}
			}
			txt_descripcion_test.setText(descripcion);
			txt_titulo_test.setText(pregunta);


		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
