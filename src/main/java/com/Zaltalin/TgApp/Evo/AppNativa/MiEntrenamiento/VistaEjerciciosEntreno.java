/*
 * Shows the exercises of one training series in an expandable list and lets the user share it or
 * mark it finished. Each resume reads the login token and loads the series by id through Volley.
 * The JSON rows become index-aligned header and child lists that are handed to the adapter, and
 * the button listeners are attached after each processed load. Finishing runs a chain of requests:
 * a POST with the user's remarks, then a GET that returns the next series id, then a load of that
 * series, which reuses the same row processing. Each request kind carries its own tag so onDestroy
 * can cancel whatever is still queued.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_ListadoEjercicios_Entreno;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VistaEjerciciosEntreno extends TgBaseActivity
{
    /**
     * Application context, used for the share SDK init and button fonts; dialogs and toasts use
     * the activity itself, because a Dialog needs an activity window.
     */
    private Context context;
    private Adapter_AppNativa_ListadoEjercicios_Entreno adapter;
    /**
     * Header and child entries are kept index-aligned: row i of the server array produces element
     * i in both lists, so group i and its detail come from the same row.
     */
    private ArrayList<Model_ArrayEjercicios_WS> listHeaderItem;
    private ArrayList<Model_ArrayEjercicios_WS> listChildItem;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SharedPreferences prefsDatosLoginEvo;
    private ProgressBar pg_datos;
    private ExpandableListView list_ejercicios;
    /**
     * valIdSerie is the series to request; it starts from the intent and is replaced by the id the
     * finish chain returns. tokenEvo is reread from preferences on every resume.
     */
    private String tokenEvo, valIdSerie, urlEjercicios = "";
    private Button btn_compartir_facebook, btn_terminar_entreno;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    /**
     * Each Volley request kind has its own tag, so onDestroy can cancel this screen's requests by
     * tag without touching requests queued by other screens.
     */
    private String tareaEjercicios = "tareaEjercicios";
    private String urlFinalizarEntreno = "";
    private String tareaFinalizarEntreno = "tareaFinalizarEntreno";
    /**
     * Series id taken from the last row of the most recent load, and empty before any load. The
     * finish request and the share link send this value, which can differ from valIdSerie.
     */
    private String idSerie = "";
    private String urlSiguienteSerie = "";
    private String tareaSiguienteSerie = "tareaSiguienteSerie";
    private String urlListarSerie = "";
    private String tareaListarSerie = "tareaListarSerie";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_ejercicios_entreno);
        try
        {
            context = getApplicationContext();
            // SDK initialization must come before the ShareDialog is created two lines below.
            FacebookSdk.sdkInitialize(context);
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(this);

            // Binding must come before cabecera(), which reads the toolbar field that ButterKnife
            // fills.
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
            // The lists are created here, before onResume starts the first load, so they exist
            // when the first response arrives.
            listHeaderItem = new ArrayList<>();
            listChildItem = new ArrayList<>();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*
* Cargamos las respectivas cabeceras
* */
    @SuppressWarnings("deprecation")
    @SuppressLint("InflateParams")
    private void cabecera()
    {
        try
        {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_entrenos_individuales).toUpperCase());
            // getDimension already returns pixels for the current screen, so the size is set in PX
            // to avoid scaling it a second time.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // The built-in title is blanked so that only the custom TextView shows the heading.
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // Home-as-up is configured only if the support action bar exists; the tap itself is
            // handled in onOptionsItemSelected.
            if (ab != null)
            {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales()
    {
        try
        {
            // These views are looked up by id rather than bound. They must exist before onResume's
            // load, because its callbacks toggle pg_datos and set the list adapter.
            pg_datos = (ProgressBar) findViewById(R.id.pg_datos);
            list_ejercicios = (ExpandableListView) findViewById(R.id.list_ejercicios);
            btn_compartir_facebook = (Button) findViewById(R.id.btn_compartir_facebook);
            Funciones.setFont(context, btn_compartir_facebook);
            btn_terminar_entreno = (Button) findViewById(R.id.btn_terminar_entreno);
            Funciones.setFont(context, btn_terminar_entreno);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //GET Ejercicios
    private void llamadaGetEjercicios(String valUrl, String valToken, String valIdSerie)
    {
        try
        {
            // The base URL from resources is concatenated as-is, so it must end where a query
            // parameter can begin, since "id=" follows with no separator. For example, a base
            // ending in "?" with token abc and series 7 gives ...?id=abc&idSerie=7.
            String url = valUrl + "id=" + valToken + "&idSerie=" + valIdSerie;

            // The spinner is shown before queuing and hidden in both callbacks, so it stays
            // visible for the whole request, including retries.
            pg_datos.setVisibility(View.VISIBLE);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>()
                    {
                        @Override
                        public void onResponse(JSONArray response)
                        {
                            try
                            {
                                pg_datos.setVisibility(View.INVISIBLE);
                                procesarDatosTareaEjercicios(response);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            try
                            {
                                pg_datos.setVisibility(View.INVISIBLE);
                                // On a network or parse failure the list keeps its previous
                                // contents and only a toast is shown.
                                Toast.makeText(VistaEjerciciosEntreno.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
            // A 60 s initial socket timeout, combined with Volley's default retry count and
            // backoff multiplier; every request on this screen repeats the same policy.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Queued on the app-wide queue under the tareaEjercicios tag so that onDestroy can
            // cancel it.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaEjercicios);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Procesar datos tarea
    private void procesarDatosTareaEjercicios(JSONArray valDatos)
    {
        try
        {
            // Both lists are cleared first, so a reload (each resume or after finishing) replaces
            // the rows instead of appending to them; an empty array therefore leaves an empty
            // list.
            listHeaderItem.clear();
            listChildItem.clear();

            for (int i = 0; i < valDatos.length(); i++)
            {
                JSONObject jsonObj = valDatos.getJSONObject(i);
                // Overwritten on every row, so after the loop it holds the last row's ID_SERIE.
                // With zero rows it keeps its previous value.
                idSerie = jsonObj.getString("ID_SERIE");
                // getString throws if a key is missing, which ends the loop at that row. Rows
                // already added stay in the lists, but the adapter and listeners below are not set
                // for that load.
                listHeaderItem.add(new Model_ArrayEjercicios_WS(jsonObj.getString("EXERCICIO"), jsonObj.getString("VEZES"), jsonObj.getString("INTERVALO"), jsonObj.getString("VIDEO_URL")));
                // The same row again, this time for the child entry. The header takes name, times,
                // interval and video, and the child takes times, reps, load, interval and remarks,
                // so both lists grow by one per row.
                listChildItem.add(new Model_ArrayEjercicios_WS(jsonObj.getString("VEZES"), jsonObj.getString("REPETICAO"), jsonObj.getString("CARGA"), jsonObj.getString("INTERVALO"), jsonObj.getString("OBSERVACAO")));
            }

            // A new adapter is built for every load rather than notifying the old one; it receives
            // the same two list objects.
            adapter = new Adapter_AppNativa_ListadoEjercicios_Entreno(this, listHeaderItem, listChildItem);
            list_ejercicios.setAdapter(adapter);
            // Listeners are attached only after data has been processed, so before the first load
            // completes neither button has a listener from this class. Attaching again on later
            // loads replaces the previous listeners.
            listener();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Listener
    private void listener()
    {
        try
        {
            btn_compartir_facebook.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Client data for the shared link comes from the InfoClienteAcademia
                        // preferences. A missing key becomes an empty string, so the link is still
                        // built.
                        SharedPreferences prefsInfoClienteAcademia = getSharedPreferences("InfoClienteAcademia", Context.MODE_PRIVATE);
                        String nome_filial = prefsInfoClienteAcademia.getString("NOME_FILIAL", "");
                        String id_cliente_w12 = prefsInfoClienteAcademia.getString("ID_CLIENTE_W12", "");
                        String id_cliente = prefsInfoClienteAcademia.getString("ID_CLIENTE", "");

                        // The inner link's separators are written percent-escaped so they stay
                        // part of the outer link parameter. idSerie comes from the last load and
                        // tokenEvo from the current resume.
                        String urlFacebook = "https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&display=popup&link=http://evo-portal.example/mobile/Treino/TreinoFacebook%3FIdW12%3D" + id_cliente_w12 + "%26IdCliente%3D" + id_cliente + "%26IdSerie%3D@" + idSerie + "%26Empresa%3D" + nome_filial + "&redirect_uri=https://evo-portal.example/mobile/api/Treino?Id=" + tokenEvo;
                        // When the share dialog cannot show link content, nothing happens and the
                        // user gets no message.
                        if (ShareDialog.canShow(ShareLinkContent.class))
                        {
                            ShareLinkContent lintContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(urlFacebook)).build();
                            shareDialog.show(lintContent);
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            btn_terminar_entreno.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Passes the activity, not the application context, because the Dialog
                        // built there needs an activity window.
                        modalFinalizarEntreno(VistaEjerciciosEntreno.this);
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
     * Builds and shows the remarks dialog. OK closes it and starts the finish chain with the typed
     * text; Cancel only closes it, so nothing is sent unless OK is pressed.
     */
    public void modalFinalizarEntreno(Context ctx)
    {
        try
        {
            final Dialog dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Keeps the soft keyboard hidden when the dialog opens, even though the remarks field
            // can take focus.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.app_nativa_custom_alert_dialog_modal_observaciones, null);
            // Taps outside do not close the dialog, so it ends through its buttons, or through the
            // back key, since it stays cancelable.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(view);
            // A transparent window background lets only the inflated layout's own background show.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextView txt_cabcera = (TextView) view.findViewById(R.id.txt_cabcera);
            Funciones.setFont(ctx, txt_cabcera);
            final EditText edit_observaciones = (EditText) view.findViewById(R.id.edit_observaciones);
            Funciones.setFont_HelveticaNeue(ctx, edit_observaciones);

            final Button dialog_cancel = (Button) view.findViewById(R.id.dialog_cancel);
            Funciones.setFont(ctx, dialog_cancel);
            Button dialog_ok = (Button) view.findViewById(R.id.dialog_ok);
            Funciones.setFont(ctx, dialog_ok);

            dialog_ok.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View arg0)
                {
                    try
                    {
                        // The dialog is dismissed before the request starts. The EditText keeps
                        // its text after dismissal, so reading it afterwards still works.
                        try
                        {
                            if (dialog != null)
                            {
                                dialog.dismiss();
                            }
                        }
                        catch (Exception ignored)
                        {
                        }

                        urlFinalizarEntreno = getResources().getString(R.string.url_finalizar_entreno_evo);
                        // The crossfit flag is always sent as the text "false". idSerie is the
                        // series from the last load, which is empty if nothing has loaded yet.
                        llamadaFinalizarEntreno(urlFinalizarEntreno, idSerie, "false", edit_observaciones.getText().toString(), tokenEvo);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

            dialog_cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    try
                    {
                        // Disabling the button guards against a second tap while the dismiss is in
                        // progress.
                        dialog_cancel.setEnabled(false);
                        if (dialog != null)
                        {
                            dialog.dismiss();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //Server Finalizar Entreno
    private void llamadaFinalizarEntreno(String valUrl, String valIdSerie, String valFlCrossfit, String valObservaciones, String valToken)
    {
        try
        {

            // Las observaciones son texto libre del usuario: se codifican para la URL
            String url = valUrl + "&IdSerie=" + valIdSerie + "&Observacao=" + URLEncoder.encode(String.valueOf(valObservaciones), "UTF-8") + "&fl_crossfit=" + valFlCrossfit + "&Id=" + valToken;
            // The request body is an empty JSON object; every value travels in the query string
            // built above.
            JSONObject params = new JSONObject();

            // Modal de cargando
            try
            {
                // ModalCargandoGenerico is called before the request is queued. Any exception
                // there is ignored, so it cannot stop the request from being sent.
                ModalCargandoGenerico.modalCargandoActivityStop(this);
            }
            catch (Exception ignored)
            {
            }

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params,
                    new Response.Listener<JSONObject>()
                    {
                        @Override
                        public void onResponse(JSONObject response)
                        {
                            // Cerrar mensaje de cargando
                            try
                            {
                                // The shared pd dialog is dismissed in both the success and error
                                // paths, so it does not outlive the request.
                                if (ModalCargandoGenerico.pd != null)
                                {
                                    ModalCargandoGenerico.pd.dismiss();
                                }
                            }
                            catch (Exception ignored)
                            {
                            }
                            try
                            {
                                // The response body is not inspected; any successful reply moves
                                // on to requesting the next series.
                                procesarDatosPeticion(response);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Cerrar mensaje de cargando
                            try
                            {
                                if (ModalCargandoGenerico.pd != null)
                                {
                                    ModalCargandoGenerico.pd.dismiss();
                                }
                            }
                            catch (Exception ignored)
                            {
                            }

                            try
                            {
                                Toast.makeText(VistaEjerciciosEntreno.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Tagged tareaFinalizarEntreno. Cancelling it in onDestroy also stops the rest of the
            // chain, since each later step starts only from the previous step's response.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaFinalizarEntreno);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Procesar datos peticion
    private void procesarDatosPeticion(JSONObject valJson)
    {
        try
        {
            // This is the next step of the finish chain: the next-series URL, completed with only
            // the token.
            urlSiguienteSerie = getResources().getString(R.string.url_listar_proxima_serie);
            llamadaSiguienteEntreno(urlSiguienteSerie, tokenEvo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void activityEntrenos()
    {
        try
        {
            // The back press ends here with finish() and does not call super.onBackPressed(),
            // closing the screen the same way as the toolbar's home button.
            finish();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    //GET siguiente serie
    private void llamadaSiguienteEntreno(String valUrl, String valToken)
    {
        try
        {
            // Only the token is appended here; no series id is sent.
            String url = valUrl + "id=" + valToken;

            pg_datos.setVisibility(View.VISIBLE);
            // A StringRequest is used because the reply is taken as raw text, not parsed as JSON.
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>()
                    {
                        @Override
                        public void onResponse(String response)
                        {
                            pg_datos.setVisibility(View.INVISIBLE);
                            procesarDatosSiguienteEntreno(response);
                        }
                    }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    pg_datos.setVisibility(View.INVISIBLE);
                    // On failure the chain stops here and the current list stays shown.
                    Toast.makeText(VistaEjerciciosEntreno.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSiguienteSerie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    // Procesar siguiente serie
    private void procesarDatosSiguienteEntreno(String valDatos)
    {
        try
        {
            urlListarSerie = getResources().getString(R.string.url_lista_serie);
            // The whole response body is taken verbatim as the next series id and stored in
            // valIdSerie, so onResume reloads this series from then on.
            valIdSerie = valDatos;
            // For a body of 42 and a token of abc, the list call becomes <base>id=abc&idSerie=42.
            llamadaListarSerie(urlListarSerie, tokenEvo, valDatos);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void llamadaListarSerie(String valUrl, String valToken, String valSerie)
    {
        try
        {
            // Same URL shape and same row processing as llamadaGetEjercicios, but the base comes
            // from the url_lista_serie resource and the request goes under its own tag.
            String url = valUrl + "id=" + valToken + "&idSerie=" + valSerie;

            pg_datos.setVisibility(View.VISIBLE);
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>()
                    {
                        @Override
                        public void onResponse(JSONArray response)
                        {
                            try
                            {
                                pg_datos.setVisibility(View.INVISIBLE);
                                // Reuses the normal row processing, which clears and refills the
                                // list and sets idSerie from the new rows.
                                procesarDatosTareaEjercicios(response);
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            try
                            {
                                pg_datos.setVisibility(View.INVISIBLE);
                                Toast.makeText(VistaEjerciciosEntreno.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                        }
                    });
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaListarSerie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // No items are inflated; returning true keeps the options menu enabled but empty.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean ret = false;
        // The toolbar's up arrow arrives as android.R.id.home and closes this screen; any other
        // item goes to the base class.
        if (item.getItemId() == android.R.id.home)
        {
            finish();
            ret = true;
        }
        else
        {
            ret = super.onOptionsItemSelected(item);
        }
        return ret;
    }

    @Override
    public void onBackPressed()
    {
        try
        {
            activityEntrenos();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // Everything is loaded again on each resume; the IdSerie in the intent is used only
            // until the finish chain reaches another series, which is then fetched instead.
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // The token is reread on every resume and defaults to an empty string when no login
            // data is stored.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            if (valIdSerie == null)
            {
                // If the intent has no IdSerie extra, valIdSerie stays null, and string
                // concatenation puts the text "null" into the request URL.
                valIdSerie = getIntent().getStringExtra("IdSerie");
            }
            urlEjercicios = getResources().getString(R.string.url_get_ejercicios);
            llamadaGetEjercicios(urlEjercicios, tokenEvo, valIdSerie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        try
        {
            // Each tag is cancelled in its own try, so a failure on one still lets the others run.
            // Volley does not deliver callbacks for cancelled requests, which keeps them from
            // touching the views of a destroyed activity.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaEjercicios);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaFinalizarEntreno);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSiguienteSerie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaListarSerie);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
