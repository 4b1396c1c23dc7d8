/*
 * Shows the workout-of-the-day screen. On each resume it fetches the user's series list with the
 * stored token, loads their names into a number picker, and then fetches the exercises of the
 * selected series. The series response sets the picker range and triggers the exercise request.
 * The exercise response rebuilds the list and installs the click and picker listeners, so later
 * picker changes or a refresh each send a new exercise request. The steps share state through
 * fields (tokenEvo, urlWod, itemsSeries, valIdSerie), and both request kinds carry tags so
 * onDestroy can cancel them.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Wod;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_Wod_ListadoEntreno;
import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.Zaltalin.TgApp.Funciones.Funciones;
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
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley delivers responses and errors on the main thread, so the listeners below change views
 * directly.
 */
public class VistaWod extends TgBaseActivity {

    private Context context;

    /**
     * pb_datos tracks the exercise request and pb_datos_numberpicker the series request; each
     * spinner is shown when its request is queued and hidden in both its success and error
     * listener.
     */
    private ProgressBar pb_datos, pb_datos_numberpicker;
    private ListView list_entrenos_wod;
    private TextView txt_sin_entreno, txt_cabecera_detalle;
    private Button btn_terminar_entreno, btn_compartir_facebook;

    private RelativeLayout contenedor_panel_sin_entreno, contendor_numberpicker_wod, contenedor_btn_compartir, contenedor_datos;
    private CustomNumberPicker numberpikcer_wod;

    /**
     * Holds the URL of the most recent exercise request.
     */
    private String url;
    /**
     * Exercise endpoint, empty until the first non-empty series response or a refresh reads it
     * from resources; the picker listener depends on it, which works because that listener is
     * installed only after an exercise load.
     */
    private String urlWod = "";
    /**
     * Volley tag used both when queueing exercise requests and in onDestroy to cancel any still
     * pending.
     */
    private String tareaWod = "tareaWod";

    private String urlSeriesCrossfit = "";
    private String tareaSeriesCrossfit = "tareaSeriesCrossfit";
    /**
     * Series names in picker order: seriesCrossfit[i] and itemsSeries.get(i) describe the same
     * series, shown at picker value i + 1.
     */
    private String[] seriesCrossfit;

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Read in onResume and defaults to "" when no token is stored; that value is then sent as is.
     */
    private String tokenEvo;

    private Adapter_AppNativa_Wod_ListadoEntreno adapter;
    /**
     * Holds Model_ListEntrenoWod rows for the current adapter; itemsSeries holds
     * Model_Selector_SeriesCrossfit_WS entries, which are cast back when read because both lists
     * are raw.
     */
    private ArrayList items;
    private ArrayList itemsSeries;
    /**
     * ID_SERIE of the last row in the most recent non-empty exercise list; the finish button
     * passes it on.
     */
    private String valIdSerie;

    private CallbackManager callbackManager;
    private ShareDialog shareDialog;

    /**
     * Concatenated into the share link right after "IdSerie%3D@".
     */
    private String valorSerie = "";

    /**
     * Builds the layout, share dialog, header and widget references but requests no data, since
     * onResume makes the first call. An exception during setup is only printed, so fields assigned
     * after the failing step stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_wod);
        try {
            context = getApplicationContext();

            FacebookSdk.sdkInitialize(context);
            callbackManager = CallbackManager.Factory.create();
            shareDialog = new ShareDialog(this);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            cabecera();
            initWidgetPrincipales();
            // Both lists must exist before onResume's callbacks fill them.
            items = new ArrayList();
            itemsSeries = new ArrayList();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the platform action bar title view by its resource name so the app font can be
     * applied, then sets the title, a transparent icon, the header color and the up arrow;
     * onOptionsItemSelected handles that arrow by finishing.
     */
    private void cabecera() {
        try {
            int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
            TextView titleActionBar = (TextView) findViewById(titleId);
            Funciones.setFont(context, titleActionBar);
            String title = this.getResources().getString(R.string.txt_cabecera_wod);
            getActionBar().setTitle(title);
            getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
            getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
            getActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales() {
        try {
            pb_datos = (ProgressBar) findViewById(R.id.pb_datos);
            pb_datos_numberpicker = (ProgressBar) findViewById(R.id.pb_datos_numberpicker);

            numberpikcer_wod = (CustomNumberPicker) findViewById(R.id.numberpikcer_wod);
            setDividerColorNumPickerWod(numberpikcer_wod);

            contenedor_panel_sin_entreno = (RelativeLayout) findViewById(R.id.contenedor_panel_sin_entreno);
            txt_sin_entreno = (TextView) findViewById(R.id.txt_sin_entreno);
            Funciones.setFont(context, txt_sin_entreno);
            // Stays hidden until a response reports nothing to show.
            contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            list_entrenos_wod = (ListView) findViewById(R.id.list_entrenos_wod);

            contenedor_btn_compartir = (RelativeLayout)findViewById(R.id.contenedor_btn_compartir);
            btn_compartir_facebook = (Button) findViewById(R.id.btn_compartir_facebook);
            Funciones.setFont(context, btn_compartir_facebook);

            btn_terminar_entreno = (Button) findViewById(R.id.btn_terminar_entreno);
            Funciones.setFont(context, btn_terminar_entreno);

            contendor_numberpicker_wod = (RelativeLayout)findViewById(R.id.contenedor_numberpicker_wod);

            contenedor_datos = (RelativeLayout)findViewById(R.id.contenedor_datos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts {"Id": token, "idSerie": series id} as JSON to valUrl and passes the reply to
     * procesarDatosWod. Every picker change and every refresh goes through here under the same
     * tag.
     */
    private void llamadaGetWod(String valUrl, String valToken, String valIdSerie) {
        try {
            url = valUrl;
            JSONObject params = new JSONObject();
            try {
                params.put("Id", valToken);
                params.put("idSerie", valIdSerie);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Shown before queueing; both listeners hide it again.
            pb_datos.setVisibility(View.VISIBLE);

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        pb_datos.setVisibility(View.INVISIBLE);
                        procesarDatosWod(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        pb_datos.setVisibility(View.INVISIBLE);
                        // Any Volley failure, including a timeout once retries are used up, shows
                        // the same generic message and leaves the current list on screen.
                        Toast.makeText(VistaWod.this, VistaWod.this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Allows 60000 ms per attempt; the retry count and backoff multiplier are Volley's
            // defaults.
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaWod);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects an object with a "lstSerieItens" array; if that key is missing, getJSONArray throws
     * and the screen stays as it was.
     */
    private void procesarDatosWod(JSONObject valJson) {
        try {
            JSONArray jsArraySeriesItems = valJson.getJSONArray("lstSerieItens");
            cargarDatos(jsArraySeriesItems, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new adapter over items on each load instead of updating the old one. Both branches
     * call listener(), which replaces any handlers set before, so the buttons and picker respond
     * only after the first exercise response.
     */
    private void cargarDatos(JSONArray jsArrayDatos, String valSerie) {
        try {

            // An empty list shows the "no training" panel and hides the previous series'
            // exercises and its finish and share buttons. The picker stays, so another series
            // can be picked; only an empty series response (see procesarDatosSeriesCrossfit)
            // hides it.
            if (jsArrayDatos.length() != 0) {
                contenedor_panel_sin_entreno.setVisibility(View.INVISIBLE);
                contendor_numberpicker_wod.setVisibility(View.VISIBLE);
                contenedor_datos.setVisibility(View.VISIBLE);
                contenedor_btn_compartir.setVisibility(View.VISIBLE);
                btn_terminar_entreno.setVisibility(View.VISIBLE);

                // Cleared before parsing. If a row lacks any key read below, getString throws, the
                // catch ends the load, and the new adapter is never attached.
                items.clear();
                for (int i = 0; i < jsArrayDatos.length(); i++) {
                    JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                    // Overwritten on each row, so the last row's ID_SERIE is kept; for rows with
                    // ID_SERIE 7, 7, 9 it ends as 9.
                    valIdSerie = jsonObj.getString("ID_SERIE");
                    items.add(new Model_ListEntrenoWod(
                            jsonObj.getString("ID_SERIE") ,
                            jsonObj.getString("ID_ITEM_SERIE") ,
                            jsonObj.getString("EXERCICIO") ,
                            jsonObj.getString("REPETICAO") ,
                            jsonObj.getString("CARGA") ,
                            jsonObj.getString("INTERVALO") ,
                            jsonObj.getString("POSICAO") ,
                            jsonObj.getString("VEZES") ,
                            jsonObj.getString("OBSERVACAO") ,
                            jsonObj.getString("ORDEM") ,
                            jsonObj.getString("MAXORDEM") ,
                            jsonObj.getString("ID_EXERCICIO") ,
                            jsonObj.getString("DESCRICAO") ,
                            jsonObj.getString("VIDEO_URL") ,
                            jsonObj.getString("SUCESSO")
                            ));
                }

                adapter = new Adapter_AppNativa_Wod_ListadoEntreno(this, items);
                list_entrenos_wod.setAdapter(adapter);

                Funciones.justifyListViewHeightBasedOnChildren(list_entrenos_wod);
                listener();
            } else {
                contenedor_panel_sin_entreno.setVisibility(View.VISIBLE);
                contenedor_datos.setVisibility(View.INVISIBLE);
                contenedor_btn_compartir.setVisibility(View.INVISIBLE);
                btn_terminar_entreno.setVisibility(View.INVISIBLE);
                listener();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the finish, share and picker handlers; calling it again replaces the previous ones
     * instead of adding more.
     */
    private void listener() {

        btn_terminar_entreno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The finish screen gets valIdSerie under the "IdSerie" extra, then the screen
                    // slides in with the left animations.
                    Intent intent = new Intent(VistaWod.this, VistaFinalizarEntrenoWod.class);
                    intent.putExtra("IdSerie", valIdSerie);
                    startActivity(intent);
                    overridePendingTransition( R.anim.left_in, R.anim.left_out );
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        btn_compartir_facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Branch name and both client ids come from "InfoClienteAcademia" preferences,
                    // each defaulting to "" when absent.
                    SharedPreferences prefsInfoClienteAcademia = getSharedPreferences("InfoClienteAcademia", Context.MODE_PRIVATE);
                    String nome_filial = prefsInfoClienteAcademia.getString("NOME_FILIAL", "");
                    String id_cliente_w12 = prefsInfoClienteAcademia.getString("ID_CLIENTE_W12", "");
                    String id_cliente = prefsInfoClienteAcademia.getString("ID_CLIENTE", "");

                    // Aqui definimos los datos del compartir
                    String urlFacebook = "https://www.facebook.com/dialog/feed?app_id=YOUR_FACEBOOK_APP_ID&display=popup&link=http://fitness-portal.example/mobile/Treino/TreinoFacebook%3FIdW12%3D" + id_cliente_w12 + "%26IdCliente%3D" + id_cliente + "%26IdSerie%3D@" + valorSerie + "%26Empresa%3D" + nome_filial + "&redirect_uri=https://fitness-portal.example/mobile/api/Treino";

                    // The inner link's separators are percent-encoded (%3F, %3D, %26) so they stay
                    // inside the outer dialog URL's link parameter. If the dialog cannot show link
                    // content, the tap does nothing.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent lintContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(urlFacebook))
                                .build();
                        shareDialog.show(lintContent);
                    }

                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Picker values start at 1, so newval - 1 indexes itemsSeries; scrolling to value 3
        // requests the third series using urlWod.
        numberpikcer_wod.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldval, int newval){
                try {
                    Model_Selector_SeriesCrossfit_WS item = (Model_Selector_SeriesCrossfit_WS) itemsSeries.get(newval - 1);
                    llamadaGetWod(urlWod, tokenEvo, item.getIdSerie());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Replaces the picker's private selection divider drawable via reflection
    private void setDividerColorNumPickerWod(NumberPicker picker) {
        // Scans NumberPicker's own declared fields for "mSelectionDivider" and stops at the first
        // match; if no such field exists, the loop ends and the default divider stays.
        Field[] numberPickerFields = NumberPicker.class.getDeclaredFields();
        for (Field field : numberPickerFields) {
            if (field.getName().equals("mSelectionDivider")) {
                field.setAccessible(true);
                try {
                    // An exception here is printed and the picker keeps its previous divider.
                    field.set(picker, getResources().getDrawable(R.drawable.customdivider_datepicker_gris));
                } catch (IllegalArgumentException e) {
                    ThrowableExtension.printStackTrace(e);

                } catch (Resources.NotFoundException e) {
                    ThrowableExtension.printStackTrace(e);

                } catch (IllegalAccessException e) {
                    ThrowableExtension.printStackTrace(e);

                }
                break;
            }
        }
    }

    /**
     * Sends a GET to valUrl + "Id=" + token with the token appended directly, so a base ending in
     * "Series?" with token abc becomes "Series?Id=abc". The reply goes to
     * procesarDatosSeriesCrossfit.
     */
    private void llamadaGetSeriesCrossfit(String valUrl, String valToken) {
        try {
            String url = valUrl + "Id=" + valToken;
            pb_datos_numberpicker.setVisibility(View.VISIBLE);
            // A JsonArrayRequest built from only a URL and listeners is a GET.
            JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        pb_datos_numberpicker.setVisibility(View.INVISIBLE);
                        procesarDatosSeriesCrossfit(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        pb_datos_numberpicker.setVisibility(View.INVISIBLE);
                        Toast.makeText(VistaWod.this, VistaWod.this.getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            int socketTimeout = 60000;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSeriesCrossfit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-empty array resets the picker to the new series and immediately loads the exercises of
     * the selected one. An empty array shows the no-training panel without installing any
     * listeners.
     */
    private void procesarDatosSeriesCrossfit(JSONArray jsArrayDatos) {
        try {
            if (jsArrayDatos.length() != 0) {
                itemsSeries.clear();
                seriesCrossfit = new String[jsArrayDatos.length()];
                for (int i = 0; i < jsArrayDatos.length(); i++) {
                    JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                    itemsSeries.add(new Model_Selector_SeriesCrossfit_WS(
                            jsonObj.getString("idSerie"),
                            jsonObj.getString("nome")
                            ));
                    seriesCrossfit[i] = jsonObj.getString("nome");
                }
                // NumberPicker rejects a range longer than its current displayed-values array, so
                // the old names are cleared first. Going from 2 names to 3, setMaxValue(3) with
                // the 2-name array still set would throw.
                numberpikcer_wod.setDisplayedValues(null);
                numberpikcer_wod.setMinValue(1);
                numberpikcer_wod.setMaxValue(jsArrayDatos.length());
                numberpikcer_wod.setDisplayedValues(seriesCrossfit);
                numberpikcer_wod.setWrapSelectorWheel(true);
                // setMinValue(1) raises a value below 1 to 1, so the first load selects the first
                // series. setMaxValue lowers a value above the new max. On later resumes a choice
                // still in range is kept, so value 2 of 3 stays 2.
                int posSelector = numberpikcer_wod.getValue();
                // Picker value 2 maps to itemsSeries.get(1).
                Model_Selector_SeriesCrossfit_WS item = (Model_Selector_SeriesCrossfit_WS) itemsSeries.get(posSelector - 1);
                urlWod = getResources().getString(R.string.url_list_ejer_wod);
                llamadaGetWod(urlWod, tokenEvo, item.getIdSerie());
            } else {
                // Unlike an empty exercise list, an empty series list hides the picker too, since
                // nothing could be selected.
                contenedor_panel_sin_entreno.setVisibility(View.VISIBLE);
                contendor_numberpicker_wod.setVisibility(View.INVISIBLE);
                contenedor_datos.setVisibility(View.INVISIBLE);
                contenedor_btn_compartir.setVisibility(View.INVISIBLE);
                btn_terminar_entreno.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the refresh action, shown in the action bar when there is room.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem itemBlog = menu.add(0, R.id.actualizar_datos, 1, R.string.actualizar_datos);
        itemBlog.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        itemBlog.setIcon(R.drawable.ic_actualizar_datos);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.actualizar_datos) {
            try {
                int posSelector = numberpikcer_wod.getValue();
                Model_Selector_SeriesCrossfit_WS itemSerie = (Model_Selector_SeriesCrossfit_WS) itemsSeries.get(posSelector - 1);
                urlWod = getResources().getString(R.string.url_list_ejer_wod);
                llamadaGetWod(urlWod, tokenEvo, itemSerie.getIdSerie());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back only finishes this activity, with no other handling.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on first display and again on each return, such as from the finish screen. It rereads
     * the token and reloads the series list, which in turn reloads the exercises.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            urlSeriesCrossfit = getResources().getString(R.string.url_get_series_crossfit_wod);
            llamadaGetSeriesCrossfit(urlSeriesCrossfit, tokenEvo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override public void onStop() {
        super.onStop();
    }

    /**
     * Cancels pending requests by tag so their listeners do not update views of a destroyed
     * activity. Each cancel has its own try, so a failure in the first still lets the second run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaWod);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSeriesCrossfit);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
