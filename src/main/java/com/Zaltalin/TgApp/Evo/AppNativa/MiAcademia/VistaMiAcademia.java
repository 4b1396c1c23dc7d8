package com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v13.app.FragmentCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaMiAcademia extends TgBaseActivity implements
		OnMapReadyCallback, FragmentCompat.OnRequestPermissionsResultCallback {
	// region .: ** ELEMENTOS PARA MOSTRAR EL MAPA **
	private GoogleMap map;// OBJETO GOOGLEMAP PARA HACER REFERENCIA AL MAPA
	private double latitud;// LATITUD DE LA ACADEMIA
	private double longitud;// LONGITUD DE LA ACADEMIA
	private LatLng UPV;// OBJETO LATLNG PARA LA POSICION DEL MARCADOR EN EL MAPA
	private float zoom;// NIVEL DE ZOOM (17)
	private static final int LOCATION_REQUEST_CODE = 1;// CODIGO PARA PROCESAR
														// LOS PERMISOS EN

	// LA VISTA
	private String centroDeportivo = "";// TEXTO DEL MARCADOR DEL MAPA
	// endregion .: ** FIN. ELEMENTOS PARA MOSTRAR EL MAPA **

	// region .: ** ELEMENTOS PARA LA PETICION **
	private String urlMiAcademia = "";// DIRECCION URL PARA LA PETICION A LA API
	private ProgressBar progressBar_CargaDatos;// BARRA DE PROGRESO PARA MOSTRAR
												// LOADING DE LA PETICION
	private String tareaMiAcademia = "tareaMiAcademia";// OBJETO STRING PARA DEFINIR EL
												// TAG DE LA PETICION
	// endregion .: ** FIN. ELEMENTOS PARA LA PETICION **

	// region .: ** ELEMENTOS DE VALORES DE DATOS CARGADOS **
	private String lon = "";// LONGITUD CARGADA
	private String lat = "";// LATITUD CARGADA
	private String email = "";// EMAIL CARGADO
	private String tlf = "";// TELEFONO DE LA ACADEMIA CARGADO
	private String tituloCentro;// TITULO DEL CENTRO DEPORTIVO CARGADO
	private String direccion;// DIRECCION DE LA ACADEMIA CARGADA
	private String tokenEvo;// TOKEN PARA HACER LA PETICION CORRECTAMENTE
	private SharedPreferences prefsDatosLoginEvo;// OBJETO TIPO SHARED
	private JSONArray jsArrayFiliais;// ARRAY DE LAS ACADEMIAS
	// endregion .: ** FIN. ELEMENTOS DE VALORES DE DATOS CARGADOS **

	// region .: ** ELEMENTOS ADICIONALES **
	private TextView txt_cabecera_detalle;// TEXTVIEW CABECERA DEL CENTRO
											// DEPORTIVO
	private TextView txt_direccion;// TEXTVIEW DIRECCION DEL CENTRO DEPORTIVO
	private TextView txt_tlf;// TEXTVIEW TELEFONO DEL CENTRO DEPORTIVO
	private TextView txt_email;// TEXTVIEW EMAIL DEL CENTRO DEPORTIVO
	private Button btn_cambiarAcademia;// BOTON EN LA VISTA PARA CAMBIAR DE
										// ACADEMIA
	@BindView(R.id.toolbar) Toolbar toolbar;// TOOLBAR DE LA VISTA
	private String url;// DIRECCION URL DE LA API PARA LA PETICION
	private Context context;// CONTEXTO DE LA APP
	// endregion .: ** FIN. ELEMENTOS ADICIONALES **

	// region .: ** METODOS DEL SISTEMA **
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_activity_app_nativa_vista_mi_academia);
		try {
			// INSTANCIA TIPO CONTEXTO DE LA APP
			context = getApplicationContext();
			// BIND PARA BUTTERKNIFE
			ButterKnife.bind(this, this);
			// LLAMADA A LA CABECERA DE LA VISTA
			cabecera();
			// LLAMADA A LA INICIALIZACION DE LOS WIDGETS BASICOS EN LA VISTA
			initWidgetPrincipales();
			// INSTANCIA DEL SHARED PREFERENCE
			prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo",
					Context.MODE_PRIVATE);
			// VARIABLE TOKEN PARA LA COMPARACION CON LA API
			tokenEvo = prefsDatosLoginEvo.getString("Token", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			// LLAMADA A LA API EN EL RESUME DE LA VISTA
			// Estas variables se sacan de /res/values/strings.xml
			// La variable urlMiAcademia dirección que se carga del servicio
			urlMiAcademia = getResources().getString(R.string.url_mi_academia);
			// This runs on every onResume, so the data is reloaded and setUpMap() is reached again
			// each time the screen comes back. The "0" is passed as idFilial in the request body.
			llamadaCargarDatos(urlMiAcademia, tokenEvo, "0");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			// SI LA PETICION SIGUE ACTIVA
			// SE DETIENE EN ESTE PUNTO
			ClassApplication.getInstance().getRequestQueue()
					.cancelAll(tareaMiAcademia);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// endregion .: ** FIN. METODOS DEL SISTEMA **

	// region .: ** METODO DE LA CABECERA **
	private void cabecera() {
		try {
			TextView titleToolbar = (TextView) toolbar
					.findViewById(R.id.toolbar_title);
			Funciones.setFont(this, titleToolbar);
			titleToolbar.setText(getResources()
					.getString(R.string.txt_cabecera_mi_academia).toUpperCase());
			titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
					R.dimen.sizeTitleToolbar));
			// The title is cleared so that only the custom toolbar_title view shows text.
			toolbar.setTitle("");
			setSupportActionBar(toolbar);
			ActionBar ab = getSupportActionBar();
			if (ab != null) {
				ab.setHomeAsUpIndicator(R.drawable.ic_back);
				ab.setDisplayHomeAsUpEnabled(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// endregion .: ** FIN. METODO DE LA CABECERA **

	// region .: ** METODOS DE LOS WIDGETS BASICOS **
	private void initWidgetPrincipales() {
		try {
			progressBar_CargaDatos = (ProgressBar) findViewById(R.id.progressBar_CargaDatos);
			txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
			Funciones.setFont(context, txt_cabecera_detalle);
			txt_direccion = (TextView) findViewById(R.id.txt_direccion);
			Funciones.setFont(context, txt_direccion);
			txt_tlf = (TextView) findViewById(R.id.txt_tlf);
			Funciones.setFont(context, txt_tlf);
			txt_email = (TextView) findViewById(R.id.txt_email);
			Funciones.setFont(context, txt_email);
			btn_cambiarAcademia = (Button) findViewById(R.id.btn_cambiarAcademia);
			Funciones.setFont(context, btn_cambiarAcademia);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// endregion .: ** FIN. METODOS DE LOS WIDGETS BASICOS **

	// region .: ** METODOS PARA MAPA **
	public void moveCamera(View v) {
		map.moveCamera(CameraUpdateFactory.newLatLng(UPV));
	}

	/**
	 * getMyLocation() is null until the my-location layer has a fix, so nothing happens until
	 * then. This and the other View-taking map methods throw if called before the map is ready.
	 */
	public void animateCamera(View v) {
		if (map.getMyLocation() != null) {
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(map
					.getMyLocation().getLatitude(), map.getMyLocation()
					.getLongitude()), zoom));
		}
	}

	/**
	 * Drops a marker at the current camera centre, not at the academy.
	 */
	public void addMarker(View v) {
		map.addMarker(new MarkerOptions().position(new LatLng(map
				.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude)));
	}

	/**
	 * The map is requested only while map is still null; later reloads re-run initMap() on the
	 * existing map so the marker and camera follow the coordinates loaded.
	 */
	private void setUpMap() {
		if (map == null) {
			SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);
			mapFrag.getMapAsync(this);
		} else {
			initMap();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		// Location permission is requested here, at map-ready time, rather than at startup.
		// Without the grant, the my-location layer stays off, but the satellite view, camera
		// position and marker are still applied.
		map = googleMap;
		if (ContextCompat.checkSelfPermission(this,
				Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// When permission is already granted, the my-location layer is enabled here.
			map.setMyLocationEnabled(true);
			initMap();
		} else {
			initMap();
			ActivityCompat.requestPermissions(this, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, LOCATION_REQUEST_CODE);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		if (requestCode == LOCATION_REQUEST_CODE) {
			// Only the first entry is checked, because exactly one permission is requested with
			// this code.
			if (permissions.length > 0
					&& permissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// When permission is granted through this callback, setMyLocationEnabled is not
				// called. Only the map setup runs, so the my-location layer stays off until the
				// map is next ready with permission.
				initMap();
			}
		}
	}

	private void initMap() {
		// Guards against a permission result arriving before onMapReady has stored the map.
		if (map != null) {
			map.clear();
			map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
			map.moveCamera(CameraUpdateFactory.newLatLngZoom(UPV, zoom));
			map.getUiSettings().setZoomControlsEnabled(false);
			map.getUiSettings().setCompassEnabled(true);
			// anchor(0.5f, 0.5f) centres the marker icon on the coordinate instead of using its
			// default bottom anchor. This throws if tituloCentro was never loaded.
			map.addMarker(new MarkerOptions().position(UPV)
					.title(centroDeportivo).snippet(tituloCentro.toUpperCase())
					.anchor(0.5f, 0.5f));
		}
	}

	// endregion .: ** FIN. METODOS PARA MAPA **

	// region .: ** Metodos para la llamada a la API cargar datos **

	@SuppressWarnings("deprecation")
	private void llamadaCargarDatos(final String valUrl, String valToken,
			String valIdFilial) {
		try {
			url = valUrl;

			// Verificamos si existe cache para esa url
			Cache cache = ClassApplication.getInstance().getRequestQueue()
					.getCache();
			Cache.Entry entry = cache.get(url);
			// A cached response for this url is used instead of a POST. The cache key is only the
			// url, so a cached body is reused whatever token or idFilial is passed. On this path
			// the progress bar is never shown.
			if (entry != null) {
				/*
				 * Si entramos por aqui es porque hemos encontrado la url en
				 * cache, por lo que vamos a procesar los datos como lo hacíamos
				 * en su metodo correspondiente
				 */
				try {
					// A failure while decoding or parsing the cached body is swallowed here. In
					// that case listener() is not attached, so the change-academy button does
					// nothing.
					String data = new String(entry.data, "UTF-8");
					// handle data, like converting it to xml, json, bitmap etc.,
					JSONObject json = new JSONObject(data);
					procesarDatosPeticion(json);
					listener();
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				/*
				 * En caso de no haber encontrado la url en cache, realizaremos
				 * la petición al servicio
				 */
				JSONObject params = new JSONObject();
				try {
					// The stored login token is sent under the key "id". If no login is stored, an
					// empty string is sent.
					params.put("id", valToken);
					params.put("idFilial", valIdFilial);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// CREACION DEL REQUEST
				progressBar_CargaDatos.setVisibility(View.VISIBLE);
				JsonObjectRequest jsonObjReq = new JsonObjectRequest(
						Request.Method.POST, url, params,
						new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								try {
									progressBar_CargaDatos
											.setVisibility(View.INVISIBLE);
									procesarDatosPeticion(response);
									listener();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}, new Response.ErrorListener() {

							@Override
							public void onErrorResponse(VolleyError error) {
								try {
									progressBar_CargaDatos
											.setVisibility(View.INVISIBLE);
									Toast.makeText(
											VistaMiAcademia.this,
											getResources()
													.getString(
															R.string.msg_exception1_login),
											Toast.LENGTH_SHORT).show();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

				// CONFIGURACION DE LA PETICION
				int socketTimeout = 60000;
				// Volley's DefaultRetryPolicy takes (timeout ms, max retries, backoff multiplier).
				// So this allows one retry, and a backoff multiplier of 1 keeps the retry timeout
				// at 60000 ms. A slow server can therefore hold the progress bar for about two
				// minutes before the error toast shows.
				RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1);// 1
																					// Minuto
				jsonObjReq.setRetryPolicy(policy);

				// HACER LA PETICION SI NO ES EXISTE LA URL EN CACHE
				ClassApplication.getInstance().addToRequestQueue(jsonObjReq,
						tareaMiAcademia);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void procesarDatosPeticion(JSONObject valJson) {
		try {
			// ////////////////////////////////////////
			// OBTENER LOS DATOS DE LA ACADEMIA
			// ////////////////////////////////////////
			try {
				// If the response has no "lstFiliais", jsArrayFiliais stays null. The click
				// handler then throws on toString() and the error is only printed, so the button
				// does nothing.
				jsArrayFiliais = valJson.getJSONArray("lstFiliais");
			} catch (Exception e) {
				e.printStackTrace();
			}
			// fin...

			try {
				// RECUPERACION DE DATOS
				lon = valJson.getString("LON");
				lat = valJson.getString("LAT");
				email = valJson.getString("EMAIL_RESPOSTA");
				tituloCentro = valJson.getString("EVO_MOBILE_TITULO");
				tlf = valJson.getString("TELEFONE");
				direccion = valJson.getString("ENDERECO");
				// fin ...

				// CAMBIO DE LOS TEXTOS
				txt_cabecera_detalle.setText(tituloCentro);
				txt_direccion.setText(direccion);
				// The phone number is prefixed with "T.", so "963000000" shows as "T.963000000".
				txt_tlf.setText("T." + tlf);
				txt_email.setText(email);
				// fin...

				// MAPA
				latitud = Double.parseDouble(lat);
				longitud = Double.parseDouble(lon);
				// Fixed zoom of 17, also used by animateCamera().
				zoom = (float) 17;
				centroDeportivo = getResources().getString(
						R.string.txt_cabecera_centro_deportivo);
				UPV = new LatLng(latitud, longitud);
				setUpMap();
				// fin...
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This is attached only after data has loaded, so the button stays inert while the request is
	 * pending or after it fails.
	 */
	private void listener() {
		// LISTENER PARA EL BOTON
		btn_cambiarAcademia.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					Intent i = new Intent(VistaMiAcademia.this,
							VistaCambiarAcademia.class);
					// The academy list is passed as its JSON string form under the extra
					// "Academias".
					i.putExtra("Academias", jsArrayFiliais.toString());
					startActivity(i);
					overridePendingTransition(R.anim.left_in, R.anim.left_out);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// fin...
	}

	// endregion .: ** Metodos para la llamada a la API cargar datos **

	// region .: ** Metodos para la ActionBar **

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any menu, so the bar shows only the up arrow.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Click en los items de la actionbar aqui.
		boolean res;
		int id = item.getItemId();
		// The up arrow finishes this activity instead of navigating to a parent.
		if (id == android.R.id.home) {
			finish();
			res = true;
		} else {
			res = super.onOptionsItemSelected(item);
		}

		return res;
	}

	// endregion .: ** Fin. Metodos para la ActionBar **

	// region .: ** Metodo para el boton BACK del dispositivo. **
	@Override
	public void onBackPressed() {
		try {
			finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// endregion .: ** Fin. Metodo para el boton BACK del dispositivo. **

}
