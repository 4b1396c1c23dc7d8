/*
 * Lists a program's centres for the user to pick one, then downloads that centre's news and stores
 * it in SharedPreferences before opening the login screen. onCreateView inflates the views and
 * reads the custom-app id. onResume fills the list from a cached JSON array in
 * "InfoListadoCentros", or, when that array is empty, POSTs to the info endpoint through
 * getListadoCentros, whose response procesarDatosPeticion turns into rows. Tapping a row
 * (listener) saves the centre, clears several login-related preference files and calls
 * getNoticias. procesarDatosGetNoticias then splits the news items by type into separate
 * preference entries and navigates to LoginTg. Both requests carry tags, so onStop and onDestroy
 * can cancel them.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Zaltalin.TgApp.Custom.Adapter.ListadoEligeTuCentroAdapter;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;
import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Model.PreferencesNewsCustom;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EligeTuCentro_Fragment extends Fragment{

    /**
     * The returned language code is appended as the idIdioma query parameter to both endpoint
     * URLs.
     */
    private String getIdiomaDispositivo() {
        return LanguajeFunctions.getLanguaje();
    }



    /**
     * Spinner made visible just before the centre-list request is queued and hidden again in both
     * of its callbacks.
     */
    private ProgressBar PG_EligeTuCentro;
    /**
     * Static, so every instance shares one value; it is rewritten from the idTgCustom string
     * resource on each onCreateView and sent as the body field of the centre-list request.
     */
    public static int idTgCustom;
    private ListView list_EligeTuCentro;

    /**
     * Rebuilt over rows every time the list is refilled, in both procesarDatosPeticion and
     * onResume.
     */
    private ListadoEligeTuCentroAdapter adapter;

    /**
     * Id of the last tapped centre, set by the click listener and sent to getNoticias. If reading
     * the centre throws, it keeps its previous value (0 on the first tap), and that value is still
     * saved and sent.
     */
    private int IdCentro;
    private String nombreCentro;

    /**
     * Used only by onResume to read the cached centre list; nombre, objDatosCentro, jsonObjCentro
     * and centro below hold per-entry values while that cache is parsed.
     */
    private SharedPreferences prefsListadoCentros;
    private String listadoCentros;
    private String nombre = "";
    private String objDatosCentro = "";
    private JSONObject jsonObjCentro;
    private Centros centro;
    /**
     * Overwritten for every row while a list is built, so afterwards it holds the last row's id;
     * the news request uses IdCentro instead.
     */
    private int idCentro;

    /**
     * Both URLs are built on demand from resources plus the device language; the two tags label
     * the queued requests so onStop and onDestroy can cancel each by tag.
     */
    private String urlGetListadoCentros = "";
    private String tareaConsultaEmpresa = "tareaConsultaEmpresa";
    private String urlGetItemsNoticias = "";
    private String tareaGetNoticias = "tareaGetNoticias";

    /**
     * Backing list of the adapter. It is allocated in onCreateView, which runs before onResume, so
     * onResume can clear and refill it.
     */
    private List<InfoCenter> rows;


    static boolean errored = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the analytics event "centros" with no parameters, once per fragment creation.
        ClassApplication.getInstance().logAnalyticsEvent("centros", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View rootView = inflater.inflate(R.layout.fragment_elige_tu_centro, container, false);

        PG_EligeTuCentro = (ProgressBar) rootView.findViewById(R.id.PG_EligeTuCentro);

        // Integer.parseInt throws NumberFormatException if the resource is not a whole number;
        // nothing here catches it, so view creation fails in that case.
        String id = getResources().getString(R.string.idTgCustom);
        idTgCustom = Integer.parseInt(id);

        // The list is left without an adapter here; one is set only once rows have been filled in
        // onResume or procesarDatosPeticion.
        list_EligeTuCentro = (ListView) rootView.findViewById(R.id.list_EligeTuCentro);
        rows = new ArrayList<InfoCenter>();
        return rootView;
    }

    /**
     * A ListView holds one item-click listener, so calling this after each new adapter replaces
     * the previous listener rather than stacking them.
     */
    private void listener() {
        list_EligeTuCentro.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View childView, int position, long id) {
                try {
                    // Reads the item from the adapter currently attached, so the InfoCenter
                    // matches the row that was drawn at that position.
                    InfoCenter infoCent = (InfoCenter) list_EligeTuCentro.getAdapter().getItem(position);
                    String nombreWeb = infoCent.getNombreWEB();
                    // Separate try: if the centre object cannot be read, IdCentro, nombreCentro
                    // and integracionDieta keep their earlier values and the preference writes
                    // below still run.
                    try {
                        Centros item = infoCent.getObjDatosCentro();
                        IdCentro = item.getId();
                        nombreCentro = item.getNombre();
                        integracionDieta = item.getIntegracionDieta();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // commit writes synchronously, so the chosen id and name are on disk under
                    // idArrayCentros and nombreArrayCentros before the next screen reads them.
                    SharedPreferences prefs = getActivity().getSharedPreferences("DatosCentro", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("idArrayCentros", IdCentro);
                    editor.putString("nombreArrayCentros", nombreCentro);
                    editor.commit();


                    // Diet-integration flag goes to its own "InfoMenu" file; per the
                    // SharedPreferences contract, putting a null string removes the key instead.
                    SharedPreferences prefsInfoMenu = getActivity().getSharedPreferences("InfoMenu", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();
                    editorInfoMenu.putString("integracionDieta", integracionDieta);
                    editorInfoMenu.commit();

                    // Selecting a centre empties four preference files: the custom user token, the
                    // Facebook access token, the login preference and the app menu. None of their
                    // stored values survive a change of centre. The inner try lets the news
                    // request go ahead even if clearing fails.
                    try {
                        SharedPreferences prefsUsuarioTgCustom = getActivity().getSharedPreferences("Token_UsuarioTgCustom", getActivity().MODE_PRIVATE);
                        prefsUsuarioTgCustom.edit().clear().commit();
                        SharedPreferences prefsFacebook = getActivity().getSharedPreferences("AccesTokenFacebook", getActivity() .MODE_PRIVATE);
                        prefsFacebook.edit().clear().commit();
                        SharedPreferences prefsLogin = getActivity().getSharedPreferences("PreferenciaLogin", getActivity().MODE_PRIVATE);
                        prefsLogin.edit().clear().commit();
                        SharedPreferences prefesMenu = getActivity().getSharedPreferences("MenuApp",getActivity().MODE_PRIVATE);
                        prefesMenu.edit().clear().commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // URL is base + news endpoint + "?idIdioma=" + language; the centre id travels
                    // in the POST body, not in the query.
                    urlGetItemsNoticias = getResources().getString(R.string.url_base_tgcustom) + getResources().getString(R.string.endpoint_get_items_noticias) + "?idIdioma=" + getIdiomaDispositivo();
                    getNoticias(urlGetItemsNoticias, IdCentro);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
    }


    /**
     * obtenemos el listado de los Centros
     */
    private void getListadoCentros(String valUrl, int valIdTgCustom) {
        // Request body is {"idTgCustom": valIdTgCustom}; if put fails, an empty object is still
        // sent.
        try {

            JSONObject params = new JSONObject();
            try {
                params.put("idTgCustom", valIdTgCustom);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown before queueing; both callbacks set it back to INVISIBLE, so it stays visible
            // only while a request is pending.
            PG_EligeTuCentro.setVisibility(View.VISIBLE);
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, valUrl, params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                PG_EligeTuCentro.setVisibility(View.INVISIBLE);
                                procesarDatosPeticion(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                PG_EligeTuCentro.setVisibility(View.INVISIBLE);
                                // On any network or HTTP error the user gets the
                                // msg_exception1_login toast and the list stays empty; there is no
                                // retry beyond the policy below.
                                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), android.widget.Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // Initial timeout is 60000 ms. With Volley's default of one retry and a backoff
            // multiplier of 1, the retry's timeout grows to 60000 + 60000 × 1 = 120000 ms.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Adding request to request queue
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaConsultaEmpresa);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * procesamos los datos de la peticion del endpoint
     */
    private ArrayList<Centros> listaDatosCentros;
    /**
     * Raw-typed lists; listaDatosTextos is shared with procesarDatosGetNoticias, which replaces it
     * with a fresh list.
     */
    private ArrayList listaDatosTextos;
    private ArrayList listaDatosEsquema;
    private ArrayList listaInfoCentro;
    /**
     * The payload is wrapped twice: the top-level "d" is a string holding JSON whose own "d" is
     * again a string, and that inner string carries the arrays esquema, textos and centros. A
     * missing key or unparsable string throws JSONException, caught at the end, so no list is
     * shown and no toast appears.
     */
    private void procesarDatosPeticion(JSONObject valJson) {
        try {
            String d = valJson.getString("d");
            JSONObject jsonObjectD = new JSONObject(d);
            String valD = jsonObjectD.getString("d");

            JSONObject jsonObject = new JSONObject(valD);
            JSONArray jsonArrayEsquema = jsonObject.getJSONArray("esquema");
            JSONArray jsonArrayTextos = jsonObject.getJSONArray("textos");
            JSONArray jsonArrayCentros = jsonObject.getJSONArray("centros");

            listaDatosCentros = new ArrayList<Centros>();
            listaDatosTextos = new ArrayList<Textos>();
            listaDatosEsquema = new ArrayList<Esquema>();

            Centros objCentro;
            JSONObject jsonObj;
            Textos objTexto;
            Esquema objEsquema;

            // One Centros per entry, keeping server order; that order becomes the row order of the
            // list.
            for (int i = 0; i < jsonArrayCentros.length(); i++) {
                jsonObj = jsonArrayCentros.getJSONObject(i);
                objCentro = new Centros(jsonObj);
                listaDatosCentros.add(objCentro);
            }

            // Each textos entry writes the same eight keys to "TextosCentro", so with several
            // entries the last one's values are what remain.
            for (int j = 0; j < jsonArrayTextos.length(); j++) {
                jsonObj = jsonArrayTextos.getJSONObject(j);
                objTexto = new Textos(jsonObj);
                listaDatosTextos.add(objTexto);
                String Titulo_Sec = objTexto.getTitulo_Sec();
                String Promo_Desc = objTexto.getPromo_Desc();
                String Bienv_Titulo1 = objTexto.getBienv_Titulo1();
                String Ultimo_Desc = objTexto.getUltimo_Desc();
                String Bienv_Titulo3 = objTexto.getBienv_Titulo3();
                String Bienv_Titulo2 = objTexto.getBienv_Titulo2();
                String Entreno_Desc = objTexto.getEntreno_Desc();
                String Horario_Desc = objTexto.getHorario_Desc();
                // Inner try, so a preferences failure, such as a null activity, skips only this
                // entry's writes and parsing continues.
                try {
                    SharedPreferences prefsTextos = getActivity().getSharedPreferences("TextosCentro", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editorTextos  = prefsTextos.edit();
                    editorTextos.putString("Titulo_Sec",Titulo_Sec);
                    editorTextos.putString("Promo_Desc",Promo_Desc);
                    editorTextos.putString("Bienv_Titulo1",Bienv_Titulo1);
                    editorTextos.putString("Ultimo_Desc",Ultimo_Desc);
                    editorTextos.putString("Bienv_Titulo3",Bienv_Titulo3);
                    editorTextos.putString("Bienv_Titulo2",Bienv_Titulo2);
                    editorTextos.putString("Entreno_Desc",Entreno_Desc);
                    editorTextos.putString("Horario_Desc",Horario_Desc);
                    editorTextos.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Esquema entries are only collected; below, their count is one of the three
            // conditions for showing the list.
            for (int k = 0; k < jsonArrayEsquema.length(); k++) {
                jsonObj = jsonArrayEsquema.getJSONObject(k);
                objEsquema = new Esquema(jsonObj);
                listaDatosEsquema.add(objEsquema);

            }


            // The list is shown only if all three arrays are non-empty. For example, 3 centres, 1
            // textos entry and 0 esquema entries go to the toast branch and leave the list
            // unchanged.
            boolean login = false;
            if (listaDatosCentros.size() == 0 || listaDatosTextos.size() == 0 || listaDatosEsquema.size() == 0) {
                login = false;
            } else {
                login = true;
            }

            if (login) {
                Centros objCent;
                String nombre;
                // Clearing first keeps a repeated response from duplicating rows; each row pairs
                // the centre's name with its full Centros object.
                rows.clear();
                for (int i = 0; i < listaDatosCentros.size(); i++) {
                    objCent = listaDatosCentros.get(i);
                    idCentro = objCent.getId();
                    nombre = objCent.getNombre();
                    rows.add(new InfoCenter(nombre, objCent));

                }

                // A new adapter wraps rows, and listener() is attached only now that the list has
                // content.
                adapter = new ListadoEligeTuCentroAdapter(getActivity(), rows);
                list_EligeTuCentro.setAdapter(adapter);
                listaInfoCentro = new ArrayList<InfoCenter>();
                listener();

            } else {
                // Same message as a network failure, so an incomplete payload and a failed request
                // look identical to the user.
                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), android.widget.Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * obtenemos las Noticias del Centro
     */
    private void getNoticias(String url, int idCentro) {
        // Body is {"idCentro": idCentro, "itemsNoticias": []}; the array is always sent empty.
        try {
            JSONObject params = new JSONObject();
            try {
                params.put("idCentro", idCentro);
                JSONArray jsArrayItemsNoticias = new JSONArray();
                params.put("itemsNoticias", jsArrayItemsNoticias);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both callbacks below dismiss ModalCargandoGenerico.pd before doing anything else; in
            // the success callback the dismiss shares a try with the processing, so an exception
            // from it also skips procesarDatosGetNoticias.
            ModalCargandoGenerico.modalCargandoActivityStop(getActivity());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                ModalCargandoGenerico.pd.dismiss();
                                procesarDatosGetNoticias(response);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                ModalCargandoGenerico.pd.dismiss();
                                Toast.makeText(getActivity(), getResources().getString(R.string.msg_exception1_login), android.widget.Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
            // Same 60000 ms timeout and default retry policy as the centre-list request.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Adding request to request queue
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaGetNoticias);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    /**
     * Uses the same double "d" unwrapping as procesarDatosPeticion. The inner object must hold
     * itemsNoticias, itemsBorradas, contacta and textos; if any is missing, the JSONException ends
     * processing and no navigation happens.
     */
    private void procesarDatosGetNoticias(JSONObject jsDatos) {
        try {
            String d = jsDatos.getString("d");
            JSONObject jsonObjectD = new JSONObject(d);
            String valD = jsonObjectD.getString("d");

            JSONObject jsonObject = new JSONObject(valD);
            JSONArray jsonArrayItemsNoticias = jsonObject.getJSONArray("itemsNoticias");
            JSONArray jsonArrayItemsBorradas = jsonObject.getJSONArray("itemsBorradas");
            JSONArray jsonArrayContacta = jsonObject.getJSONArray("contacta");
            JSONArray jsonArrayTextos = jsonObject.getJSONArray("textos");


            listaItemsNoticias = new ArrayList<ItemsNoticias_WebService>();

            JSONObject jsonObj;
            ItemsNoticias_WebService itemsNotif;

            // Each news entry becomes an ItemsNoticias_WebService; its getTipo value later decides
            // which category list it joins.
            for (int i = 0; i < jsonArrayItemsNoticias.length(); i++) {
                jsonObj = jsonArrayItemsNoticias.getJSONObject(i);
                itemsNotif = new ItemsNoticias_WebService(jsonObj);
                listaItemsNoticias.add(itemsNotif);
            }

            listaContacta = new ArrayList<Contacta_WebService>();
            Contacta_WebService datosContacta;

            // Contact entries are collected in server order and later serialised as one array.
            for (int j = 0; j < jsonArrayContacta.length(); j++) {
                jsonObj = jsonArrayContacta.getJSONObject(j);
                datosContacta = new Contacta_WebService(jsonObj);
                listaContacta.add(datosContacta);
            }

            listaDatosTextos = new ArrayList<Textos>();
            Textos objTexto;

            // Writes the eight keys that procesarDatosPeticion wrote plus sixteen title keys into
            // the same "TextosCentro" file, replacing the list-screen values with the chosen
            // centre's; with several entries the last wins.
            for (int j = 0; j < jsonArrayTextos.length(); j++) {
                jsonObj = jsonArrayTextos.getJSONObject(j);
                objTexto = new Textos(jsonObj);
                listaDatosTextos.add(objTexto);
                String Titulo_Sec = objTexto.getTitulo_Sec();
                String Promo_Desc = objTexto.getPromo_Desc();
                String Bienv_Titulo1 = objTexto.getBienv_Titulo1();
                String Ultimo_Desc = objTexto.getUltimo_Desc();
                String Bienv_Titulo3 = objTexto.getBienv_Titulo3();
                String Bienv_Titulo2 = objTexto.getBienv_Titulo2();
                String Entreno_Desc = objTexto.getEntreno_Desc();
                String Horario_Desc = objTexto.getHorario_Desc();
                String tituloClub = objTexto.getTituloClub();
                String tituloConocenos = objTexto.getTituloConocenos();
                String tituloEntrenamiento = objTexto.getTituloEntrenamiento();
                String tituloEquipo = objTexto.getTituloEquipo();
                String tituloServicios = objTexto.getTituloServicios();
                String tituloVentajas = objTexto.getTituloVentajas();
                String tituloInstalaciones = objTexto.getTituloInstalaciones();
                String tituloPromociones2 = objTexto.getTituloPromociones2();
                String tituloEntreno2 = objTexto.getTituloEntreno2();
                String tituloHorario2 = objTexto.getTituloHorario2();
                String tituloNovedades2 = objTexto.getTituloNovedades2();
                String tituloCentros = objTexto.getTituloCentros();
                String tituloPreinscripcion = objTexto.getTituloPreinscripcion();
                String tituloContacto = objTexto.getTituloContacto();
                String tituloInicio = objTexto.getTituloInicio();
                String tituloNotificaciones = objTexto.getTituloNotificaciones();
                try {
                    SharedPreferences prefsTextos = getActivity().getSharedPreferences("TextosCentro", getActivity().MODE_PRIVATE);
                    SharedPreferences.Editor editorTextos  = prefsTextos.edit();
                    editorTextos.putString("Titulo_Sec",Titulo_Sec);
                    editorTextos.putString("Promo_Desc",Promo_Desc);
                    editorTextos.putString("Bienv_Titulo1",Bienv_Titulo1);
                    editorTextos.putString("Ultimo_Desc",Ultimo_Desc);
                    editorTextos.putString("Bienv_Titulo3",Bienv_Titulo3);
                    editorTextos.putString("Bienv_Titulo2",Bienv_Titulo2);
                    editorTextos.putString("Entreno_Desc",Entreno_Desc);
                    editorTextos.putString("Horario_Desc",Horario_Desc);
                    editorTextos.putString("TituloClub",tituloClub);
                    editorTextos.putString("TituloConocenos",tituloConocenos);
                    editorTextos.putString("TituloEntrenamiento",tituloEntrenamiento);
                    editorTextos.putString("TituloEquipo",tituloEquipo);
                    editorTextos.putString("TituloServicios",tituloServicios);
                    editorTextos.putString("TituloVentajas",tituloVentajas);
                    editorTextos.putString("TituloInstalaciones",tituloInstalaciones);
                    editorTextos.putString("TituloPromociones2",tituloPromociones2);
                    editorTextos.putString("TituloEntreno2",tituloEntreno2);
                    editorTextos.putString("TituloHorario2",tituloHorario2);
                    editorTextos.putString("TituloNovedades2",tituloNovedades2);
                    editorTextos.putString("TituloCentros",tituloCentros);
                    editorTextos.putString("TituloPreinscripcion",tituloPreinscripcion);
                    editorTextos.putString("TituloContacto",tituloContacto);
                    editorTextos.putString("TituloInicio",tituloInicio);
                    editorTextos.putString("TituloNotificaciones",tituloNotificaciones);
                    editorTextos.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

                int tipo = 0;

                // Category lists are built and saved only when at least one news item arrived;
                // otherwise the else branch wipes stored news.
                if (listaItemsNoticias.size()!=0){
                    listaItemsNoticias_Servicios = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Ventajas = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Club = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Instalaciones = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Equipo = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Promociones = new ArrayList<ItemsNoticias_WebService>();
                    listaItemsNoticias_Novedades = new ArrayList<ItemsNoticias_WebService>();
                    ItemsNoticias_WebService itemsNotificaciones;
                    // tipo 1 to 7 goes to Servicios, Ventajas, Club, Instalaciones, Equipo,
                    // Promociones and Novedades in that order. An item of any other tipo, for
                    // example 9, matches no case and is stored nowhere.
                    for (int i = 0; i < listaItemsNoticias.size(); i++) {
                        itemsNotificaciones = listaItemsNoticias.get(i);
                        tipo = itemsNotificaciones.getTipo();
                        switch (tipo) {
                            case 1:
                                listaItemsNoticias_Servicios.add(itemsNotificaciones);
                                break;

                            case 2:
                                listaItemsNoticias_Ventajas.add(itemsNotificaciones);
                                break;

                            case 3:
                                listaItemsNoticias_Club.add(itemsNotificaciones);
                                break;

                            case 4:
                                listaItemsNoticias_Instalaciones.add(itemsNotificaciones);
                                break;

                            case 5:
                                listaItemsNoticias_Equipo.add(itemsNotificaciones);
                                break;

                            case 6:
                                listaItemsNoticias_Promociones.add(itemsNotificaciones);
                                break;

                            case 7:
                                listaItemsNoticias_Novedades.add(itemsNotificaciones);
                                break;
                        }
                    }

                    // Each category is serialised as a pretty-printed JSON array into its own
                    // preference file. An empty category is still written as "[]", replacing
                    // whatever a previous centre left there.
                    Gson itemsServicios = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemServicios = itemsServicios.toJson(listaItemsNoticias_Servicios);
                    SharedPreferences.Editor editorServicios = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE).edit();
                    editorServicios.putString("listaItemsNoticias_Servicios", representacionItemServicios);
                    editorServicios.commit();

                    Gson itemsVentajas = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemVentajas = itemsVentajas.toJson(listaItemsNoticias_Ventajas);
                    SharedPreferences.Editor editorVentajas = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE).edit();
                    editorVentajas.putString("listaItemsNoticias_Ventajas", representacionItemVentajas);
                    editorVentajas.commit();

                    Gson itemsClub = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemClub = itemsClub.toJson(listaItemsNoticias_Club);
                    SharedPreferences.Editor editorClub = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE).edit();
                    editorClub.putString("listaItemsNoticias_Club", representacionItemClub);
                    editorClub.commit();

                    Gson itemsInstalaciones = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemInstalaciones = itemsInstalaciones.toJson(listaItemsNoticias_Instalaciones);
                    SharedPreferences.Editor editorInstalaciones = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE).edit();
                    editorInstalaciones.putString("listaItemsNoticias_Instalaciones", representacionItemInstalaciones);
                    editorInstalaciones.commit();

                    Gson itemsEquipo = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemEquipo = itemsEquipo.toJson(listaItemsNoticias_Equipo);
                    SharedPreferences.Editor editorEquipo = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE).edit();
                    editorEquipo.putString("listaItemsNoticias_Equipo", representacionItemEquipo);
                    editorEquipo.commit();

                    Gson itemsPromociones = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemPromociones = itemsPromociones.toJson(listaItemsNoticias_Promociones);
                    SharedPreferences.Editor editorPromociones = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE).edit();
                    editorPromociones.putString("listaItemsNoticias_Promociones", representacionItemPromociones);
                    editorPromociones.commit();

                    Gson itemsNovedades = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemNovedades= itemsNovedades.toJson(listaItemsNoticias_Novedades);
                    SharedPreferences.Editor editorNovedades = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE).edit();
                    editorNovedades.putString("listaItemsNoticias_Novedades", representacionItemNovedades);
                    editorNovedades.commit();

                    // Contacts are serialised with the Servicios Gson instance, which has the same
                    // pretty-printing settings, and are saved even when the list is empty.
                    Gson itemsContacta = new GsonBuilder().setPrettyPrinting().create();
                    String representacionItemContacta= itemsServicios.toJson(listaContacta);
                    SharedPreferences.Editor editorContacta = getActivity().getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE).edit();
                    editorContacta.putString("listaItemContacta", representacionItemContacta);
                    editorContacta.commit();

                    // ValorTipoSocio defaults to 20 when the key is absent; an exception while
                    // reading also yields 20.
                    try {
                        SharedPreferences prefValTipoSocio = getActivity().getSharedPreferences("PreferenciaTipoSocio", Context.MODE_PRIVATE);
                        valorTipoSocio = prefValTipoSocio.getInt("ValorTipoSocio", 20);
                        int valorActual = valorTipoSocio;

                    } catch (Exception e) {
                        e.printStackTrace();
                        valorTipoSocio = 20;
                    }

                    // The second condition is the exact complement of the first, so exactly one
                    // call runs: 0 passes "0" and any other value, such as the default 20, passes
                    // "10".
                    if (valorTipoSocio == 0){
                        navigateToLoginTg(String.valueOf(0));
                    }else if (valorTipoSocio != 0){
                        navigateToLoginTg(String.valueOf(10));
                    }

                } else {

                    // With no news items, all stored news preferences are removed through
                    // PreferencesNewsCustom and login opens with "10" whatever ValorTipoSocio
                    // holds.
                    PreferencesNewsCustom.removeAllPreferencesNews();
                    navigateToLoginTg(String.valueOf(10));
                }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens LoginTg with the variableSocio extra, asks that the existing task be cleared, and
     * finishes the host activity. Any exception is swallowed with no log, so a failed navigation
     * leaves the user on this screen.
     */
    private void navigateToLoginTg(String socio){
        try {
            Intent intent = new Intent(getActivity(), LoginTg.class);
            intent.putExtra("variableSocio",socio);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().finish();

        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            prefsListadoCentros = getActivity().getSharedPreferences("InfoListadoCentros",
                    getActivity().MODE_PRIVATE);
            // The default "[]" makes a missing cache look empty, which sends control to the
            // network branch.
            listadoCentros = prefsListadoCentros.getString("ListadoCentros", "[]");
            JSONArray jsonArrayClub = new JSONArray(listadoCentros);

            if (jsonArrayClub.length() != 0) {
                rows.clear();
                // Each cached entry needs nombreWEB plus objDatosCentro, a JSON string that is
                // parsed again. Its "id" is a string converted with parseInt and its name is
                // upper-cased. A missing key or non-numeric id aborts the whole loop: no adapter
                // is set and no request is made.
                for (int i = 0; i < jsonArrayClub.length(); i++) {
                    JSONObject jsonObj = jsonArrayClub.getJSONObject(i);
                    nombre = jsonObj.getString("nombreWEB");
                    objDatosCentro = jsonObj.getString("objDatosCentro");
                    jsonObjCentro = new JSONObject(objDatosCentro);
                    idCentro = Integer.parseInt(jsonObjCentro.getString("id"));
                    centro = new Centros(idCentro, jsonObjCentro.getString("nombre").toUpperCase(), jsonObjCentro.getString("integracionDieta"), jsonObjCentro.getString("chat"), jsonObjCentro.getString("lopd"), jsonObjCentro.getString("premios"), jsonObjCentro.getString("reservas"), jsonObjCentro.getString("Idioma"));
                    rows.add(new InfoCenter(nombre, centro));



                }
                // Same adapter and listener setup as the network path, so a cached list behaves
                // the same when tapped.
                adapter = new ListadoEligeTuCentroAdapter(getActivity(), rows);
                list_EligeTuCentro.setAdapter(adapter);
                listener();
            } else {
                try {

                    // URL is base + info endpoint + "?idIdioma=" + language; reached only when the
                    // cache holds no entries.
                    urlGetListadoCentros = getResources().getString(R.string.url_base_tgcustom) + getResources().getString(R.string.endpoint_get_info_tg_custom) + "?idIdioma=" + getIdiomaDispositivo();

                    // Uses the static idTgCustom that onCreateView set from resources before this
                    // resume.
                    getListadoCentros(urlGetListadoCentros, idTgCustom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Filled by procesarDatosGetNoticias: the full news list first, then the seven per-type lists
     * derived from it.
     */
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias;

    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Servicios;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Ventajas;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Club;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Instalaciones;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Equipo;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Promociones;
    private ArrayList<ItemsNoticias_WebService> listaItemsNoticias_Novedades;
    /**
     * Starts at 20, the same value used when the stored preference is missing or unreadable.
     */
    private int valorTipoSocio = 20;
    /**
     * Set from the tapped centre in the click listener and written to "InfoMenu".
     */
    private String integracionDieta;



    private ArrayList<Contacta_WebService>listaContacta;


    @Override
    public void onStop() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaConsultaEmpresa);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetNoticias);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public void onDestroy() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaConsultaEmpresa);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaGetNoticias);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Reset the support library's child fragment manager so it is not reused after detaching
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
