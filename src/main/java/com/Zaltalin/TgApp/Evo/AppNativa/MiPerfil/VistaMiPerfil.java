/*
 * Shows the signed-in user's profile: photo, name, centre, fit-coin balance, member-since and end
 * dates, and a list of contracts. On every resume it reads a token from the "DatosLoginEvo"
 * preferences and builds a URL from it. If Volley's cache already holds that URL it parses the
 * cached JSON right away; otherwise it posts a request. Either path ends in procesarDatosMiPerfil,
 * which picks out the three JSON sections for cargarDatos. cargarDatos fills the views, saves some
 * client data to preferences and only then wires the list and button listeners. The refresh menu
 * item drops the cache entry so the next load goes to the network, and onDestroy cancels requests
 * under the shared tag.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_MiPerfil_Listado_Contratos;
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
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaMiPerfil extends TgBaseActivity
{
    /**
     * Application context taken in onCreate, used when applying fonts to the profile widgets.
     */
    private Context context;
    /**
     * Login token read from preferences in each onResume and reused by the refresh action.
     */
    private String tokenEvo;
    private SharedPreferences prefsDatosLoginEvo = null;

    /**
     * Contract rows given to the adapter, recreated in onResume and cleared on each load before
     * refilling.
     */
    private ArrayList items;
    private Adapter_MiPerfil_Listado_Contratos adapter;
    /**
     * Last URL built by llamadaCargarDatos; it is also the cache key the refresh action removes.
     */
    private String url;
    /**
     * tareaMiPerfil is the Volley tag that onDestroy uses to cancel outstanding profile requests.
     */
    private String urlMiPerfil = "", tareaMiPerfil = "tareaMiPerfil";
    private String fDesde, fecha;
    /**
     * Date pieces split from the server's date strings; the ...Desde fields hold the member-since
     * date and the ...Fin fields the end date.
     */
    private String valFecha1ConvertDesde, valFecha1ConvertFin, valFechaConvertDesde,
            valFechaConvertFin, fechaDesde, fechaFin, fitCoin;
    /**
     * Tokenizer reused for both date fields, replaced before each split.
     */
    private StringTokenizer st;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ScrollView scrollView_TabSubPestana1;
    private TextView txt_cabecera_contrato_aceptar, txt_nombre_centro,
            txt_val_cabecera_detalle, txt_cabecera_detalle, txt_fecha_finalizacion;
    private TextView txt_val_fit_coins, txt_fit_coins, txt_cabecera_contrato_actual;
    private TextView txt_nombre_usuario, txt_val_fecha_finalizacion;
    private ListView list_mi_perfil;
    private Button btn_cambiar_pass, btn_extracto_fitcoins;
    private ImageView img_usuario;
    private ProgressBar pd_CargarDatos;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_mi_perfil);
        try
        {
            context = getApplicationContext();
            // Binding must happen before cabecera(), which reads the bound toolbar.
            ButterKnife.bind(this, this);

            cabecera();
            // Only finds views here; data loading waits until onResume, which runs after onCreate.
            initWidgetPrincipales();
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    //Cabecera personalizada en VistaMiPerfil.
    private void cabecera()
    {
        try
        {
            // The title is drawn in a custom TextView inside the toolbar, not by the action bar's
            // own title.
            TextView tx = (TextView)this.toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, tx);
            tx.setText(getResources().
                    getString(R.string.txt_cabecera_mi_perfil).toUpperCase());
            tx.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            // Clears the built-in title so it does not show beside the custom one.
            this.toolbar.setTitle("");
            setSupportActionBar(toolbar);

            ActionBar ab = getSupportActionBar();
            // The action bar can be null, so the back arrow is only set when one exists.
            if (ab != null)
            {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }catch (Exception ex) { ex.printStackTrace(); }
    }

    //Inicializamos los objetos.
    private void initWidgetPrincipales()
    {
        try
        {
            pd_CargarDatos = (ProgressBar)findViewById(R.id.pd_CargarDatos);
            img_usuario = (ImageView) findViewById(R.id.img_usuario);
            txt_nombre_usuario = (TextView)findViewById(R.id.txt_nombre_usuario);
            Funciones.setFont(context, this.txt_nombre_usuario);
            txt_nombre_centro = (TextView)findViewById(R.id.txt_nombre_centro);
            Funciones.setFont(context, this.txt_nombre_centro);
            txt_cabecera_detalle = (TextView)findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, this.txt_cabecera_detalle);
            txt_val_fit_coins = (TextView)findViewById(R.id.txt_val_fit_coins);
            Funciones.setFont(context, this.txt_val_fit_coins);
            txt_fit_coins = (TextView)findViewById(R.id.txt_fit_coins);
            Funciones.setFont(context, this.txt_fit_coins);
            txt_cabecera_contrato_actual = (TextView)findViewById(R.id.txt_cabecera_contrato_actual);
            Funciones.setFont(context, this.txt_cabecera_contrato_actual);
            txt_fecha_finalizacion = (TextView)findViewById(R.id.txt_fecha_finalizacion);
            Funciones.setFont(context, this.txt_fecha_finalizacion);
            txt_val_fecha_finalizacion = (TextView)findViewById(R.id.txt_val_fecha_finalizacion);
            Funciones.setFont(context, this.txt_val_fecha_finalizacion);
            txt_val_cabecera_detalle = (TextView)findViewById(R.id.txt_val_cabecera_detalle);
            Funciones.setFont(context, this.txt_val_cabecera_detalle);
            txt_cabecera_contrato_aceptar = (TextView)findViewById(R.id.txt_cabecera_contrato_aceptar);
            Funciones.setFont(context, this.txt_cabecera_contrato_aceptar);
            list_mi_perfil = (ListView)findViewById(R.id.list_mi_perfil);
            btn_cambiar_pass = (Button)findViewById(R.id.btn_cambiar_pass);
            Funciones.setFont(context, this.btn_cambiar_pass);

            scrollView_TabSubPestana1 = (ScrollView)findViewById(R.id.scrollView_TabSubPestana1);
            btn_extracto_fitcoins = (Button)findViewById(R.id.btn_extracto_fitcoins);
            Funciones.setFont(context, this.btn_extracto_fitcoins);

        } catch (Exception ex) { ex.printStackTrace();}

    }

    //Cargar datos del servidor en el listado.
    private void llamadaCargarDatos(final String valUrl, final String valToken)
    {
        try
        {
            // The token is appended directly after the base URL, so the resource string must
            // already end where "Id=" can follow.
            url = valUrl + "Id=" + valToken;
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // A cached entry is used without a network call and without an expiry check here; the
            // refresh menu item removes it to force a fresh request.
            if (entry != null)
            {
                try
                {
                    // Cache bytes are decoded as UTF-8 before JSON parsing; a parse failure is
                    // caught and nothing is shown.
                    String data = new String(entry.data, "UTF-8");
                    JSONObject json = new JSONObject(data);

                    procesarDatosMiPerfil(json);
                }
                catch (Exception ex) { ex.printStackTrace(); }
            }
            else
            {
                // Empty body: the request data travels in the URL.
                JSONObject params = new JSONObject();

                // The spinner is shown only on the network path, and both the success and error
                // callbacks hide it again.
                pd_CargarDatos.setVisibility(View.VISIBLE);

                JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                        url, params,
                        new Response.Listener<JSONObject>()
                        {
                            @Override
                            public void onResponse(JSONObject response)
                            {
                                try
                                {
                                    pd_CargarDatos.setVisibility(View.INVISIBLE);
                                    procesarDatosMiPerfil(response);
                                } catch (Exception ex) {ex.printStackTrace();}
                            }}, new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try
                        {
                            pd_CargarDatos.setVisibility(View.INVISIBLE);
                            // Any network or parse error from Volley shows one short toast, and
                            // the screen keeps whatever it showed before.
                            Toast.makeText(VistaMiPerfil.this, getResources().
                                    getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        }
                        catch (Exception ex) {ex.printStackTrace(); }
                    }
                });
                int socketTimeout = 60000;
                // 60 s per attempt with Volley's default retry count; a backoff multiplier of 1.0
                // keeps each retry at the same 60 s timeout.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1.0f);
                jsonObjReq.setRetryPolicy(policy);
                // Tagging lets onDestroy cancel this request so its callbacks do not run after the
                // activity is gone.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaMiPerfil);
            }
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    //Obtenemos los valores del objeto Json y procesarlos.
    private void procesarDatosMiPerfil(JSONObject valJson)
    {
        try
        {
            // If "fitCoin" or any of the three sections below is missing, getString or getJSON...
            // throws, cargarDatos is never called, and the listeners stay unwired.
            fitCoin = valJson.getString("fitCoin");

            final JSONArray jsArrayContratosAssinar = valJson.getJSONArray("ContratosAssinar");
            final JSONObject jsonClientes = valJson.getJSONObject("Clientes");
            final JSONObject jsonDadosAcademia = valJson.getJSONObject("DadosAcademia");

            cargarDatos(jsonClientes, jsonDadosAcademia, jsArrayContratosAssinar);

        } catch (Exception ex) {ex.printStackTrace();}
    }

    //Cargamos los datos de MI PERFIL.
    private void cargarDatos(JSONObject datosCliente, JSONObject datosAcademia, JSONArray datosContratos)
    {
        try
        {
            final ImageLoader imageLoader = ClassApplication.getInstance().getImageLoader();

            // Loads the photo from the URL in "FOTO"; the listener may fire first with an
            // immediate response that has no bitmap, which shows the placeholder until the real
            // image arrives.
            imageLoader.get(datosCliente.getString("FOTO") , new ImageLoader.ImageListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    img_usuario.setImageResource(R.drawable.nofotousuario);
                }

                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate)
                {
                    if (response.getBitmap() != null)
                    {
                        img_usuario.setImageBitmap(response.getBitmap());
                    }
                    else
                    {
                        img_usuario.setImageResource(R.drawable.nofotousuario);
                    }
                }
            });
        } catch (Exception ex) { ex.printStackTrace(); }


        // The inner try blocks are split so a failing date or missing field does not stop the
        // preferences save or listener() below.
        try
        {
            try
            {
                // If any of these getString calls throws, the rest of this block is skipped,
                // contract list included.
                this.txt_nombre_usuario.setText(datosCliente.getString("NOME"));
                this.txt_nombre_centro.setText(datosAcademia.getString("NOME_FILIAL"));
                this.txt_val_fit_coins.setText(fitCoin);
                this.txt_cabecera_detalle.setText(getResources().
                        getString(R.string.txt_cabecera_detalle_mi_perfil));
                this.txt_cabecera_contrato_actual.
                        setText(datosAcademia.getString("DS_CONTRATO").toUpperCase());
                try
                {
                    fechaDesde = datosAcademia.getString("DT_CADASTRO");
                    // Splits on both parentheses. For "x(86400000)y" the tokens are "x", then
                    // "86400000"; the second is the millisecond value. A string starting with "("
                    // yields the number first, and the second nextToken then throws, which is
                    // caught.
                    st = new StringTokenizer(fechaDesde, "()");
                    valFechaConvertDesde = st.nextToken();
                    valFecha1ConvertDesde = st.nextToken();
                    // Converted to dd/MM/yyyy in the device time zone, for example 86400000 gives
                    // "02/01/1970" when that zone is UTC.
                    fDesde = convertMiliToString(valFecha1ConvertDesde);
                } catch (Exception ex) { ex.printStackTrace(); }
                // Replaces the heading set a few lines above, so this string is what the label
                // finally shows.
                this.txt_cabecera_detalle.setText(getResources().
                        getString(R.string.txt_alumno_desde));
                // If the date parse failed, fDesde keeps its value from the previous load, or null
                // on the first one, which TextView shows as empty.
                this.txt_val_cabecera_detalle.setText(fDesde);

                try
                {
                    // The end date uses the same "text(millis)text" split as the member-since
                    // date, but it only updates its view when parsing succeeds.
                    fechaFin = datosAcademia.getString("FIM");
                    st = new StringTokenizer(fechaFin, "()");
                    valFechaConvertFin = st.nextToken();
                    valFecha1ConvertFin = st.nextToken();
                    this.fecha = convertMiliToString(valFecha1ConvertFin);
                    this.txt_val_fecha_finalizacion.setText(fecha);
                } catch (Exception ex) { ex.printStackTrace(); }

                // Clearing first keeps rows from piling up when the activity reloads on each
                // resume or refresh.
                items.clear();
                for (int i = 0 ; i < datosContratos.length() ; i++)
                {
                    JSONObject json = datosContratos.getJSONObject(i);
                    // Each contract becomes one row model; a missing key in any entry throws and
                    // leaves the list partly filled and without an adapter.
                    items.add(new Model_ListadoContratos (json.getString("ID_CLIENTE_CONTRATO"),
                            json.getString("DS_CONTRATO"), json.getString("LINK"),
                            json.getString("ID_CONTRATO"), json.getString("ID_CLIENTE")));
                }
                // A new adapter is built on each load rather than notifying the old one.
                this.adapter = new Adapter_MiPerfil_Listado_Contratos(this, items);
                this.list_mi_perfil.setAdapter(adapter);

                //Hacemos el height del list contrato expandido.
                Funciones.justifyListViewHeightBasedOnChildren(list_mi_perfil);
                // A zero-pixel scroll: it asks the scroll view to move by no offset.
                scrollView_TabSubPestana1.smoothScrollBy(0, 0);
            }catch (Exception ex) { ex.printStackTrace(); }
            try
            {
                // All three values go into one editor and one commit, so if any getString throws
                // before commit, none of them are written.
                SharedPreferences prefsInfoClienteAcademia = getSharedPreferences("InfoClienteAcademia",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editInfoClienteAcademia = prefsInfoClienteAcademia.edit();
                editInfoClienteAcademia.putString("NOME_FILIAL", datosAcademia.getString("NOME_FILIAL"));
                editInfoClienteAcademia.putString("ID_CLIENTE_W12", datosCliente.getString("ID_CLIENTE_W12"));
                editInfoClienteAcademia.putString("ID_CLIENTE", datosCliente.getString("ID_CLIENTE"));

                // commit writes synchronously, and its boolean result is not checked.
                editInfoClienteAcademia.commit();
            }catch (Exception ex) { ex.printStackTrace(); }

            // Listeners are attached only after data has loaded, so the list and both buttons do
            // nothing until then; later loads replace them with equal ones.
            listener();
        }catch (Exception ex) { ex.printStackTrace(); }
    }

    //Listeners del listado de contratos y de los botones.
    private void listener()
    {
        // The position is resolved through the adapter currently set, so it matches the rows from
        // the latest load.
        list_mi_perfil.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                try
                {
                    //Tomamos el contrato del Adapter
                    Model_ListadoContratos item = (Model_ListadoContratos)list_mi_perfil.getAdapter().
                            getItem(position);

                    //Llama a la vista del Contrato.
                    Intent intent = new Intent(VistaMiPerfil.this, VistaContrato.class);
                    // Only the client-contract id is passed; VistaContrato receives it under the
                    // key "IdClienteContrato".
                    intent.putExtra("IdClienteContrato", item.getId_cliente_contrato());
                    startActivity(intent);
                    // Each navigation here uses the same left-in and left-out transition pair.
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }catch (Exception ex) { ex.printStackTrace(); }
            }
        });

        //Evento para Cambiar Password.
        this.btn_cambiar_pass.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(VistaMiPerfil.this, VistaCambiarPassword.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception ex) { ex.printStackTrace(); }
            }
        });

        //Evento para el boton Extracto de FitCoins.
        this.btn_extracto_fitcoins.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Intent intent = new Intent(VistaMiPerfil.this, VistaExtractoFitCoins.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }catch (Exception ex) { ex.printStackTrace(); }
            }
        });
    }

    //Convertir la fecha de milesegundo a formato DD/MM/YYYY.
    private String convertMiliToString(String valFecha)
    {
        // Returns the empty string when the value is not a valid long, for example non-digit text
        // left by the tokenizer.
        String resultado = "";
        try
        {
            final long valMiliLanzamiento = Long.valueOf(valFecha);
            // A new formatter per call; it uses the device's default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date dateLanzamiento = new Date(valMiliLanzamiento);
            resultado = sdf.format(dateLanzamiento);
        } catch (Exception ex) { ex.printStackTrace(); }
        return resultado;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Adds the refresh item in group 0 with order 1, using the id that onOptionsItemSelected
        // matches.
        MenuItem itemBlog = menu.add(0, R.id.actualizar_datos, 1, R.string.actualizar_datos);
        itemBlog.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        itemBlog.setIcon(R.drawable.ic_actualizar_datos);

        // Returning true makes the menu display.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        boolean resultado = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The toolbar's up arrow simply closes this screen.
                finish();
                break;

            case R.id.actualizar_datos:
                try
                {
                    Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
                    // Removing the entry for the last URL makes llamadaCargarDatos miss the cache
                    // and go to the network.
                    cache.remove(url);
                } catch (Exception ex) { ex.printStackTrace(); }
                try
                {
                    urlMiPerfil = getResources().getString(R.string.url_mi_perfil);
                    // Reuses the token read in the last onResume rather than rereading
                    // preferences.
                    llamadaCargarDatos(urlMiPerfil, tokenEvo);
                } catch (Exception ex) { ex.printStackTrace(); }
                break;

            default:
                // Unhandled items go to the base activity and use its result.
                resultado = super.onOptionsItemSelected(item);
                break;
        }
        return resultado;
    }


    @Override
    public void onBackPressed()
    {
        try
        {
            // Finishes directly instead of calling the superclass handler.
            finish();
        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // A fresh list on every resume; cargarDatos also clears it before refilling.
            items = new ArrayList();

            this.prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            this.tokenEvo = this.prefsDatosLoginEvo.getString("Token", "");

            urlMiPerfil = getResources().getString(R.string.url_mi_perfil);
            // Runs on every resume, so returning from the contract, password or fit-coin screens
            // reloads the profile, from cache when an entry exists.
            llamadaCargarDatos(urlMiPerfil, tokenEvo);

        } catch (Exception ex) { ex.printStackTrace(); }
    }

    @Override
    public void onStop()
    {
        // Only defers to the base class; requests keep running while the activity is stopped.
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Cancels every queued or running request with this activity's tag, so no response
            // callback runs after destroy.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaMiPerfil);
        } catch (Exception ex) { ex.printStackTrace(); }
    }
}
