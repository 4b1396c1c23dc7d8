/*
 * Shows one body-analysis test as a two-page pager. The list of results comes from a Volley POST,
 * or straight from Volley's cache when an entry for the same URL exists. procesarDatosPeticion
 * unwraps the doubly nested "d" reply and checks "Result". procesarArrayAnalisis turns each entry
 * into a Model_ArrayAnalisis_WS and commits the list as JSON to the "ListaTestAnalisis"
 * preferences. Only then is the pager built, so its tabs can read that stored list together with
 * the static numTest and tituloTest.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Model_ArrayAnalisis_WS;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FichaTestAnalisis extends TgBaseActivity
{
	// Variable info referentes al WS
	private SharedPreferences prefes;
	private String accessToken;
	/**
	 * Static so the tab fragments can read it; set in onResume from the "NumTestSeleccionado"
	 * extra, defaulting to 0 when the extra is absent.
	 */
	public static int numTest;
	/**
	 * Static and read in onCreate, before the request, because initWidgetPrincipales and the data
	 * tab both use it later.
	 */
	public static String tituloTest;

	private TextView txt_titulo_test;
	private Typeface tradegothic;
	private ProgressBar progressBar_CargaDatos;

	private Context context;

	// Parametros
	private ArrayList listTestAnalisis;
	/**
	 * Read from preferences with default 0 and sent in the request body next to the token.
	 */
	private int idCentro;

	// WebService
	private String result;
	private String                 urlGetAnalisisCorporal = "";
	/**
	 * Used as the Volley queue tag for the request.
	 */
	private String                 tareaGetAnalisisCorporal = "tareaGetAnalisisCorporal";


	/** ButterKnife Code **/
	@BindView(R.id.toolbar)
	Toolbar toolbar;

	/** End **/
	private static final int[] ICONS =
		{ R.drawable.perm_group_tab_menu_premios,R.drawable.perm_group_tab_menu_premios };

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_ficha_test);
		ClassApplication.getInstance().logAnalyticsEvent("View_Health_AnalisisCorporal", null);

		context = this.getApplicationContext();

		tradegothic = Typeface.createFromAsset(context.getAssets(),
				"fonts/tradegothicltstd_bdcn20.otf");

		progressBar_CargaDatos = (ProgressBar) findViewById(R.id.progressBar_CargaDatos);

		tituloTest = getIntent().getStringExtra("TituloTest");

		listTestAnalisis = new ArrayList();

		// Must run before setToolbar, which reads the toolbar field that this call binds.
		ButterKnife.bind(this, this);
		setToolbar();
		// Starts loading; the pager is built only after the data has been processed, not here.
		tareaGetAnalisisCorporal();
	}

	/**
	 * Configura apariencia del titulo del Toolbar
	 */
	private void setToolbar()
	{
		TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
		Funciones.setFont(this, titleToolbar);

		titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
		titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

		// Clears the built-in title so only the custom TextView text shows once the toolbar
		// becomes the action bar.
		toolbar.setTitle("");
		setSupportActionBar(toolbar);

		ActionBar ab = getSupportActionBar();
		if (ab != null)
		{
			ab.setHomeAsUpIndicator(R.drawable.ic_back);
			ab.setDisplayHomeAsUpEnabled(true);
		}

	}

	// Los widgets se instancian aqui para que el ViewPager se inicie despues de que el WS traiga los datos

	private void initWidgetPrincipales()
	{
		// Runs only after procesarArrayAnalisis has committed the list, so the fragments created
		// by initViewPager find it in preferences.
		txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
		txt_titulo_test.setText(tituloTest.toUpperCase());
		txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);

		// Inicia el ViewPager con 2 pestañas.
		initViewPager();
	}

	/*********************************************************************
     * WEB SERV
	 *********************************************************************/

	private void tareaGetAnalisisCorporal()
	{
		try
		{
			// The full URL is both the POST target and the key looked up in Volley's cache.
			urlGetAnalisisCorporal = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_get_listado_test);

			// Obtener el accessToken de preferences
			prefes = getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
			accessToken = prefes.getString("accessToken", "valor_por_defecto");
			idCentro = prefes.getInt("idCentro", 0);

			Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
			// Only the presence of a cached entry is checked; when one exists it is parsed
			// directly, no request is sent and no progress bar is shown.
			Cache.Entry entry = cache.get(urlGetAnalisisCorporal);
			if (entry != null)
			{
				try
				{
					// Cached bytes are decoded as UTF-8; a decoding or parse failure is only
					// logged, so the pager is never built on this path.
					String data = new String(entry.data, "UTF-8");
					JSONObject json = new JSONObject(data);
					procesarDatosPeticion(json);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Request body is {"accessToken": …, "idCentro": …}; a failed put still sends
				// whatever keys were added.
				JSONObject JsonDatosSolitud = new JSONObject();
				try
				{
					JsonDatosSolitud.put("accessToken", accessToken);
					JsonDatosSolitud.put("idCentro", idCentro);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				// Inicia el progreso, mientras hace la peticion al WS
				progressBar_CargaDatos.setVisibility(View.VISIBLE);

				JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, urlGetAnalisisCorporal, JsonDatosSolitud,
						new Response.Listener<JSONObject>() {

							@Override
							public void onResponse(JSONObject response) {
								try {
									// The progress bar is hidden on both the success and the error
									// path, since it was shown just before the request.
									progressBar_CargaDatos.setVisibility(View.INVISIBLE);
									procesarDatosPeticion(response);
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								try {
									progressBar_CargaDatos.setVisibility(View.INVISIBLE);
									Toast.makeText(FichaTestAnalisis.this, FichaTestAnalisis.this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

				// tiempo de espera de la peticion
				int socketTimeout = 60000;
				RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
						DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
						DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
				jsonObjReq.setRetryPolicy(policy);
				ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetAnalisisCorporal);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Si los datos recibidos son correctos procesa el array de analisis
	 *
	 * @param valJson
	 *            Json resultante del WS
	 */
	private void procesarDatosPeticion(JSONObject valJson)
	{
		try
		{
			// The reply is nested: the outer "d" holds JSON text whose object has "Result" and
			// another "d" string, and that inner text holds the "analisis" array.
			String d = valJson.getString("d");
			JSONObject jsonObjectD = new JSONObject(d);
			String valD = jsonObjectD.getString("d");
			result = jsonObjectD.getString("Result");
			// getString turns a numeric Result of 0 into "0", so a number and a string both pass;
			// any other value shows the error toast and builds nothing.
			if (result.equals("0"))
			{
				JSONObject object = new JSONObject(valD);
				try
				{
					JSONArray jsArrayAnalisis = object.getJSONArray("analisis");
					procesarArrayAnalisis(jsArrayAnalisis);
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				Toast.makeText(FichaTestAnalisis.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	private void procesarArrayAnalisis(JSONArray jsArrayDatos)
	{
		try
		{
			// Cleared so a second call does not append to earlier results.
			listTestAnalisis.clear();

			// Recorre el Array de prueba
			for (int i = 0; i < jsArrayDatos.length(); i++)
			{
				JSONObject json = jsArrayDatos.getJSONObject(i);

				// Every element needs "test", "d", "m" and "y"; a missing key throws, which
				// abandons the loop, so nothing is saved and no pager is built.
				String jsArrayTest = json.getString("test");

				String d = json.getString("d");
				String m = json.getString("m");
				String y = json.getString("y");
				listTestAnalisis.add(new Model_ArrayAnalisis_WS(d, m, y, jsArrayTest));
			}
			/**
			 * Guarda el arrayTestAnalisis en un Json
			 */
			Gson itemsTestAnalisis = new GsonBuilder().setPrettyPrinting().create();
			// Gson writes the models' fields as a JSON array; the data tab rebuilds them with
			// Model_ArrayAnalisis_WS(JSONObject), so the field names Gson emits must match what
			// that constructor reads.
			String representacionItemsTestAnalisis = itemsTestAnalisis.toJson(listTestAnalisis);
                /* Obtiene las preferencias compartidas de la aplicación. */
			SharedPreferences prefsAnalisis = getSharedPreferences("ListaTestAnalisis", MODE_PRIVATE);
                /* Edita las preferencias compartidas de la aplicación. */
			SharedPreferences.Editor editorTestAnalisis = prefsAnalisis.edit();
                /*Le pone el nombre al Array */
			editorTestAnalisis.putString("TestAnalisis", representacionItemsTestAnalisis);
			// commit() is synchronous, so the stored list is in place before initWidgetPrincipales
			// creates the tabs that read it.
			editorTestAnalisis.commit();

			// Inicializa el Widget principales
			initWidgetPrincipales();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Instancia el ViewPager con las distintas pestañas y su indicador.
	 */
	private void initViewPager()
	{
		FragmentPagerAdapter adapter = new Viewpageradapter(getSupportFragmentManager());
		final ViewPager pager = (ViewPager) findViewById(R.id.viewPager);
		pager.setAdapter(adapter);

		CirclePageIndicator indicator = (CirclePageIndicator) findViewById(R.id.indicator);

		// Bound after setAdapter so the indicator can take its page count from the pager's
		// adapter.
		indicator.setViewPager(pager);

	}

	// Crea los 2 fragments

	class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter
	{

		public Viewpageradapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public Fragment getItem(int pos)
		{
			// Position 0 is the chart tab and 1 the data tab; any other position returns null, but
			// getCount limits positions to 0 and 1.
			Fragment fragment = null;

			switch (pos)
			{
				case 0:
					fragment = new Fragment_Salud_Analisis_Tab_Grafica();
					break;
				case 1:
					fragment = new Fragment_Salud_Analisis_Tab_Datos();
					break;
			}

			return fragment;
		}

		@Override
		public int getIconResId(int index)
		{
			// One icon per page; the index comes from the indicator and stays below getCount.
			return ICONS[index];
		}

		@Override
		public int getCount()
		{
			// The page count is the length of ICONS, which has 2 entries; adding a page needs both
			// a new icon and a new case in getItem.
			return ICONS.length;
		}
	}


	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result = true;
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			// Home closes the screen; the slide animation is set right after finish so it applies
			// to this exit.
			finish();
			FichaTestAnalisis.this.overridePendingTransition(R.anim.right_in, R.anim.right_out);
		}
		else
		{
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	@Override
	 public void onResume(){
	 super.onResume();
	 try
	 {
		 // Re-read on every resume; the data tab shows its list only when this is 1, and the
		 // default is 0.
		 numTest = getIntent().getIntExtra("NumTestSeleccionado",0);
	 }
	 catch (Exception e)
	 {
		 e.printStackTrace();
	 }
	 }

}
