/*
 * Shows a list of messages for the logged-in user and switches between an inbox and a sent box
 * with a segmented radio group. Choosing a box, resuming the screen or pulling to refresh builds a
 * URL from a string resource plus the stored token. If the Volley cache already holds a response
 * for that URL, it is parsed; otherwise a network request is sent. Both parse paths refill the
 * shared itemsMensajes list and hand it to cargarDatos, which rebinds the list view and then posts
 * the IDs of the loaded messages to the url_leer_varios_mensajes endpoint. tokenEvo is assigned
 * only in onResume, and onDestroy cancels the queued requests by their three tags.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Email;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoMensajesEmail;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registers itself both as the checked-change listener of the box segment and as the
 * pull-to-refresh listener, so those two callbacks drive reloads alongside onResume.
 */
public class VistaEmail extends TgBaseActivity
        implements RadioGroup.OnCheckedChangeListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound by ButterKnife in onCreate; cabecera reads the title view inside it, so binding has to
     * happen before cabecera runs.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //Variables
    private Context context;
    /**
     * Opened in onResume from the private "DatosLoginEvo" preferences file, and only used there to
     * read the token.
     */
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Empty until onResume runs, and also empty when no "Token" key is stored; it is sent as the
     * Id value in the box URLs and in the read request.
     */
    private String tokenEvo;
    /**
     * Scratch values overwritten on every loop iteration of both parse methods; only
     * valFecha1ConvertFin, the second token of DATA_ENVIO, reaches the list items.
     */
    private String fecha;
    private String valFechaConvertFin;
    private String valFecha1ConvertFin;
    private StringTokenizer st;
    private String[] itemsTipoBandeja = new String[2];
    private String[] itemsFiltroNumMsg = new String[4];
    /**
     * Reloaded from resources right before each inbox request; the full request URL with token
     * lives in urlEntrada.
     */
    private String urlBandejaEntrada = "";
    /**
     * Tag that groups inbox requests in the shared request queue so onDestroy can cancel them
     * together.
     */
    private String tareaBandejaEntrada = "tareaBandejaEntrada";
    private String urlBandejaSalida = "";
    private String tareaBandejaSalida = "tareaBandejaSalida";
    private String urlLeerMensajes = "";
    private String tareaLeerMensajes = "tareaLeerMensajes";
    /**
     * Rebuilt by cargarDatos after each load with one message ID per list row, in row order, and
     * passed to llamadaLeerMensajes.
     */
    private String[] valIdsMensajes;
    /**
     * Nested JSON text taken from each inbox entry and parsed again into objects while
     * procesarDatosBandejaEntrada loops.
     */
    private String funcionarios_mensagens;
    private String funcionarios;

    /**
     * Shared by both boxes and cleared at the start of each parse, so loading one box replaces the
     * rows of the other.
     */
    private ArrayList itemsMensajes;

    //Adapter
    private Adapter_AppNativa_ListadoMensajesEmail adapter;

    //Variables Widgets
    private SegmentedRadioGroup segment_text;
    private RadioButton button_bandeja_entrada;
    private RadioButton button_bandeja_salida;
    private ListView list_mensajes;
    /**
     * Made visible only while a network request is in flight; cache hits never show it.
     */
    private ProgressBar pg_Datos;
    private Button btn_enviar_mensaje;
    private SwipeRefreshLayout swipe_container;

    //Bandeja seleccionada: true = entrada, false = salida
    private boolean selectRadioButton = true;

    /**
     * Full request URLs including the token and top=999; they are the keys looked up in the Volley
     * cache and the keys onRefresh removes.
     */
    private String urlEntrada;
    private String urlSalida;

    //-------------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind and the findViewById calls in
        // initWidgetPrincipales, or they would find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_email_2);
        try {
            context = getApplicationContext();
            ButterKnife.bind(this, this);

            // Sets up the toolbar before the widgets; both only need the bound views and not the
            // token.
            cabecera();
            initWidgetPrincipales();

            // No load starts here; the first one comes from onResume, which runs after onCreate,
            // so the list exists before any parse clears or fills it.
            itemsMensajes = new ArrayList();

        } catch (Exception e) {
            // Any setup failure is only printed and the activity stays open.
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void cabecera() {
        try {
            // The custom title view inside the toolbar carries the upper-cased heading, and the
            // toolbar's own title is blanked so the two do not both show.
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this,titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_email_mensajes).toUpperCase());
            // getDimension already returns pixels, so passing COMPLEX_UNIT_PX keeps the size as
            // defined instead of scaling it a second time.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            // getSupportActionBar can return null, so the back arrow is only set when an action
            // bar exists; that arrow is handled in onOptionsItemSelected.
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void initWidgetPrincipales() {
        try {
            segment_text = (SegmentedRadioGroup) findViewById(R.id.segment_text);
            // From here on, a change of checked button calls onCheckedChanged, which loads the
            // chosen box.
            segment_text.setOnCheckedChangeListener(this);

            button_bandeja_entrada = (RadioButton) findViewById(R.id.button_bandeja_entrada);
            Funciones.setFont(context, button_bandeja_entrada);

            button_bandeja_salida = (RadioButton) findViewById(R.id.button_bandeja_salida);
            Funciones.setFont(context, button_bandeja_salida);

            list_mensajes = (ListView) findViewById(R.id.list_mensajes);
            pg_Datos = (ProgressBar) findViewById(R.id.pg_Datos);

            btn_enviar_mensaje = (Button) findViewById(R.id.btn_enviar_mensaje);
            Funciones.setFont(context, btn_enviar_mensaje);

            swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            // Registers the refresh and send listeners once the views are found; cargarDatos
            // registers them again after each load.
            listener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void llamadaGetBandejaEntrada(final String valUrl, final String valToken) {
        try {
            // The base URL must already end with a query separator, since only "Id=" is appended;
            // for base B and token T the key is B + "Id=T&top=999".
            urlEntrada = valUrl + "Id=" + valToken + "&top=999";

            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // When any entry is stored under this key, its bytes are decoded as UTF-8 and parsed
            // as a JSON array with no network call; only onRefresh's removal forces a new fetch.
            Cache.Entry entry = cache.get(urlEntrada);
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    // This path never touches pg_Datos, so a cache hit leaves the progress bar as
                    // it was.
                    procesarDatosBandejaEntrada(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Shown before the request is queued and hidden again in both the success and the
                // error callback.
                pg_Datos.setVisibility(View.VISIBLE);
                // The URL-only JsonArrayRequest constructor sends a GET whose response body must
                // be a JSON array.
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(urlEntrada,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    pg_Datos.setVisibility(View.INVISIBLE);
                                    procesarDatosBandejaEntrada(response);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            pg_Datos.setVisibility(View.INVISIBLE);
                            // Any network or parse failure shows the msg_exception1_login string
                            // and leaves the current list unchanged.
                            Toast.makeText(VistaEmail.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // With DefaultRetryPolicy(60000, 1, 1.0f) the first attempt waits 60000 ms, and
                // the single retry waits 60000 + 60000 × 1.0 = 120000 ms before the error callback
                // fires.
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        1, 1.0f);
                jsonObjReq.setRetryPolicy(policy);
                // Queued under the inbox tag so onDestroy can cancel it.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaBandejaEntrada);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expects each array element to hold FUNCIONARIOS_MENSAGENS, which is read as text and parsed
     * again; FUNCIONARIOS inside it is unwrapped the same way and supplies the sender name.
     */
    private void procesarDatosBandejaEntrada(JSONArray valArrayDatos) {
        try {
            // Cleared before the loop so a reload does not append a second copy of every message.
            itemsMensajes.clear();

            for (int i = 0; i < (valArrayDatos.length()); i++) {
                JSONObject jsonObj = valArrayDatos.getJSONObject(i);

                funcionarios_mensagens = jsonObj.getString("FUNCIONARIOS_MENSAGENS");
                JSONObject jsonObjFuncionariosMensagens = new JSONObject(funcionarios_mensagens);
                funcionarios = jsonObjFuncionariosMensagens.getString("FUNCIONARIOS");
                JSONObject jsonFuncionarios = new JSONObject(funcionarios);
                fecha = jsonObjFuncionariosMensagens.getString("DATA_ENVIO");
                // StringTokenizer drops the parentheses, so a value shaped like A(B)C yields A and
                // then B, and B goes to convertirFecha; with fewer than two tokens nextToken
                // throws, the loop stops and cargarDatos is skipped.
                st = new StringTokenizer(fecha, "()");
                valFechaConvertFin = st.nextToken();
                valFecha1ConvertFin = st.nextToken();

                // Constructor order here is ID, TITULO, NOME, converted date, FL_LIDO and
                // MENSAGEM.
                itemsMensajes.add(new Model_ListMensajesEntradaSalida(
                        jsonObj.getString("ID_MENSAGEM")
                        , jsonObjFuncionariosMensagens.getString("TITULO")
                        , jsonFuncionarios.getString("NOME")
                        , Funciones.convertirFecha(valFecha1ConvertFin)
                        , jsonObj.getString("FL_LIDO")
                        , jsonObjFuncionariosMensagens.getString("MENSAGEM")
                ));
            }

            // Reached only when every element parsed, since any exception jumps straight to the
            // catch.
            cargarDatos(itemsMensajes);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void llamadaGetBandejaSalida(final String valUrl, final String valToken) {
        try {
            // Built the same way as urlEntrada, so the outbox cache key also ends in "&top=999".
            urlSalida = valUrl + "Id=" + valToken + "&top=999";

            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(urlSalida);
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    // Outbox responses are a single JSON object, unlike the inbox array, so the
                    // cached text is parsed as JSONObject.
                    JSONObject json = new JSONObject(data);
                    procesarDatosBandejaSalida(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The POST body is this empty object; the token travels only in the URL.
                JSONObject params = new JSONObject();
                pg_Datos.setVisibility(View.VISIBLE);
                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, urlSalida, params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    pg_Datos.setVisibility(View.INVISIBLE);
                                    procesarDatosBandejaSalida(response);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            pg_Datos.setVisibility(View.INVISIBLE);
                            Toast.makeText(VistaEmail.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                int socketTimeout = 60000;
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        1, 1.0f);
                jsonObjReq.setRetryPolicy(policy);
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaBandejaSalida);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expects a LISTA_MENSAGENS value, read as text and parsed into an array, with the message
     * fields directly on each element.
     */
    private void procesarDatosBandejaSalida(JSONObject valJson) {
        try {
            itemsMensajes.clear();

            String lista_mensagens = valJson.getString("LISTA_MENSAGENS");
            JSONArray jsArrayMensajesSalida = new JSONArray(lista_mensagens);
            for (int i = 0; i < (jsArrayMensajesSalida.length()); i++) {
                JSONObject jsonObj = jsArrayMensajesSalida.getJSONObject(i);
                fecha = jsonObj.getString("DATA_ENVIO");
                st = new StringTokenizer(fecha, "()");
                valFechaConvertFin = st.nextToken();
                valFecha1ConvertFin = st.nextToken();

                // Here NOME_FUNCIONARIO is passed second and TITULO third, and the last two
                // arguments are empty strings because outbox entries carry no read flag or body.
                itemsMensajes.add(new Model_ListMensajesEntradaSalida(
                        jsonObj.getString("ID_MENSAGEM")
                        , jsonObj.getString("NOME_FUNCIONARIO")
                        , jsonObj.getString("TITULO")
                        , Funciones.convertirFecha(valFecha1ConvertFin)
                        , ""
                        , ""));
            }

            // Like the inbox path, this only runs when every element parsed without an exception.
            cargarDatos(itemsMensajes);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void setDividerColor(NumberPicker picker) {
        // Uses reflection to find NumberPicker's private field named mSelectionDivider; if no
        // field has that name, the loop ends and nothing changes.
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(picker, getResources().getDrawable(R.drawable.customdivider_datepicker_gris));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // Only the first matching field is set, then the loop stops.
                break;
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    private void cargarDatos(ArrayList items) {
        try {
            // A new adapter is built on every load rather than notifying the old one.
            adapter = new Adapter_AppNativa_ListadoMensajesEmail(this, items);
            list_mensajes.setAdapter(adapter);

            // Sized to the row count, so three rows fill indices 0 to 2 with their message IDs.
            valIdsMensajes = new String[items.size()];

            Model_ListMensajesEntradaSalida item;
            for (int i = 0; i < items.size(); i++) {
                // The cast holds because both parse methods only add
                // Model_ListMensajesEntradaSalida items.
                item = (Model_ListMensajesEntradaSalida) items.get(i);
                valIdsMensajes[i] = item.getIdMensaje();
            }

            // An empty box sends no read request; otherwise one goes out after every load of
            // either box, cache hits included.
            if (valIdsMensajes.length != 0) {
                urlLeerMensajes = getResources().getString(R.string.url_leer_varios_mensajes);
                llamadaLeerMensajes(urlLeerMensajes, tokenEvo, valIdsMensajes);
            }

            // Registers the refresh and send listeners again after each load.
            listener();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    private void listener() {
        // This runs when the widgets are set up and after every load, so pull-to-refresh and the
        // send button work even if the first load fails.
        swipe_container.setOnRefreshListener(this);
        btn_enviar_mensaje.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent intent = new Intent(VistaEmail.this, VistaNuevoMensaje.class);
                    startActivity(intent);
                    // Called right after startActivity so the slide animation applies to this
                    // transition.
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    //---------------------------------------------------------------------------------------------
    private void llamadaLeerMensajes(final String valUrl, final String valToken, final String[] valIdMensajes) {
        try {
            // The success callback ignores the response body, so nothing on screen changes when
            // this request succeeds.
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST, valUrl,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error(error);
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    try {
                        params.put("Id", valToken);
                        for (int i = 0; i < valIdMensajes.length; i++) {
                            params.put("ids_mensagens[" + i + "]", valIdMensajes[i]);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return params;
                }

            };
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    1, 1.0f);
            jsonObjReq.setRetryPolicy(policy);

            // Tagged so onDestroy can cancel it along with the box loads.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaLeerMensajes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void error(VolleyError error) {
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ignores any other RadioGroup that might report to this listener.
        if (group == segment_text) {
            if (checkedId == R.id.button_bandeja_entrada) {
                // Records the chosen box so onRefresh and onResume reload the same one later.
                selectRadioButton = true;
                urlBandejaEntrada = getResources().getString(R.string.url_get_msg_bandeja_entrada);
                llamadaGetBandejaEntrada(urlBandejaEntrada, tokenEvo);

            } else if (checkedId == R.id.button_bandeja_salida) {
                selectRadioButton = false;
                urlBandejaSalida = getResources().getString(R.string.url_get_msg_bandeja_salida);
                llamadaGetBandejaSalida(urlBandejaSalida, tokenEvo);
            }
        }
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        // Both cached URLs are dropped, not just the shown box, so the next load of either box
        // goes to the network; each removal has its own try so a failure in the first does not
        // skip the second.
        try{
            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(urlEntrada);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            final Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(urlSalida);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs 100 ms later on the handler of the calling thread; the pull spinner is stopped
        // before the request, so only pg_Datos shows during the fetch.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectRadioButton) {
                    swipe_container.setRefreshing(false);
                    urlBandejaEntrada = getResources().getString(R.string.url_get_msg_bandeja_entrada);
                    llamadaGetBandejaEntrada(urlBandejaEntrada, tokenEvo);
                } else {
                    swipe_container.setRefreshing(false);
                    urlBandejaSalida = getResources().getString(R.string.url_get_msg_bandeja_salida);
                    llamadaGetBandejaSalida(urlBandejaSalida, tokenEvo);
                }
            }
        }, 100);
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the action bar shows no extra items but
        // still delivers the home arrow.
        return true;
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set in cabecera arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super, with the same result as the toolbar arrow.
        try {
            finish();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();

        try {
            // The token is read on every resume, defaulting to "" when absent, and the selected
            // box is requested again. Returning from the new-message screen therefore reloads the
            // selected box, from cache if an entry exists.
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // If onResume runs before any load, the box requested here uses the token read on the
            // line just before it.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            if (selectRadioButton) {
                urlBandejaEntrada = getResources().getString(R.string.url_get_msg_bandeja_entrada);
                llamadaGetBandejaEntrada(urlBandejaEntrada, tokenEvo);
            } else {
                urlBandejaSalida = getResources().getString(R.string.url_get_msg_bandeja_salida);
                llamadaGetBandejaSalida(urlBandejaSalida, tokenEvo);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //---------------------------------------------------------------------------------------------
    @Override
    public void onDestroy() {
        // Cancelling by tag stops Volley from delivering callbacks for these requests, so no
        // response reaches the views of a destroyed activity.
        super.onDestroy();
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaBandejaEntrada);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaBandejaSalida);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Also cancels any pending read request that cargarDatos queued.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaLeerMensajes);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
