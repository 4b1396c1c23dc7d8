/*
 * Shows the records returned for a saved token in an expandable list, fetched as a JSON array
 * through Volley and filtered by a two-option segmented control. onResume reads the token and
 * calls llamadaCargarDatos, which uses Volley's cached response when one exists and otherwise
 * queues a network request. Both paths end in procesarDatosFinancieros, which rebuilds the shared
 * header and child lists and installs a new adapter. Switching the segment or swiping to refresh
 * repeats the load with the current filter; a refresh first evicts the cached response. Every
 * request carries one tag, so onDestroy can cancel all of them.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Financiero;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_Listado_Vista_Financiero;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The activity registers itself as both the segment listener and the swipe-refresh listener, so
 * both user actions lead back into the same load method.
 */
public class VistaFinanciero extends TgBaseActivity implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private TextView txt_titulo_banner_default;
    private TextView txt_cabecera_detalle;
    /**
     * These are raw lists of Model_ArrayFinanciero_WS kept in parallel, where index i in each list
     * comes from the same JSON element. New lists are created on every onResume, and each load
     * clears them rather than replacing them.
     */
    private ArrayList headerItems;
    private ArrayList childItems;
    private Adapter_Listado_Vista_Financiero adapter;
    private ExpandableListView list_finaciero;
    private ProgressBar pg_datos;
    private SwipeRefreshLayout swipe_container;
    /**
     * This is the full URL of the most recent load. It is also the Volley cache key, which is why
     * onRefresh removes exactly this entry.
     */
    private String url;
    private RadioButton button_del_mes;
    private RadioButton button_todas;
    private SegmentedRadioGroup segmentText;
    /**
     * This string is sent verbatim as the apenasMes query value: "true" for the month option and
     * "false" for the all option. Because it starts as "true", the first load always requests that
     * filter.
     */
    private String selectedRadioButton = "true";

    private Context context;
    /**
     * The base URL comes from a string resource and is filled in onResume; it stays empty until
     * then.
     */
    private String urlFinanciero = "";

    // Paramentros Para consultar al WS
    private String tokenEvo;
    private SharedPreferences prefsDatosLoginEvo;

    /**
     * This tag is attached to every request this screen queues, so onDestroy can cancel them all
     * at once.
     */
    private String tareaFinanciero="tareaFinanciero";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_financiero);
        try {
            context = getApplicationContext();
            // Binding must run before cabecera, which dereferences the toolbar injected here. An
            // exception during setup is only printed, which leaves the screen partly built.
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cabecera() {
        try {
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(this.getResources().getString(R.string.txt_cabecera_financiero).toUpperCase());
            // getDimension already returns pixels, so passing COMPLEX_UNIT_PX avoids scaling the
            // size a second time.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            // The toolbar's own title is blanked so that only the custom TextView's uppercased
            // title is displayed.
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

    private void initWidgetPrincipales() {
        try {
            pg_datos = (ProgressBar) findViewById(R.id.pg_datos);
            txt_titulo_banner_default = (TextView) findViewById(R.id.txt_titulo_banner_default);
            Funciones.setFont(context, txt_titulo_banner_default);
            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);
            segmentText = (SegmentedRadioGroup) findViewById(R.id.segment_text);
            segmentText.setOnCheckedChangeListener(this);
            list_finaciero = (ExpandableListView) findViewById(R.id.list_finaciero);
            swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            // listener must run after swipe_container has been looked up, because it calls a
            // method on that view.
            listener();
            button_del_mes = (RadioButton) findViewById(R.id.button_del_mes);
            Funciones.setFont(context, button_del_mes);
            button_todas = (RadioButton) findViewById(R.id.button_todas);
            Funciones.setFont(context, button_todas);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void llamadaCargarDatos(String valUrl, String valToken, String valApenasMes) {
        try {
            // With token abc and filter true, the result is the base URL followed by
            // id=abc&apenasMes=true. The base is used as-is, so the resource string itself must
            // end with the query separator.
            url = valUrl + "id=" + valToken + "&apenasMes=" + valApenasMes;
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);
            // A cache hit is used with no network call and without showing the progress bar. Its
            // bytes are decoded as UTF-8 into the same JSONArray shape the network path gives.
            // Expiry is not checked, so the cached data stays until a refresh removes it.
            if (entry != null) {
                try {
                    String data = new String(entry.data, "UTF-8");
                    JSONArray json = new JSONArray(data);
                    procesarDatosFinancieros(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                pg_datos.setVisibility(ProgressBar.VISIBLE);
                // Formulamos el pedido a nuestro WS
                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url, new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            pg_datos.setVisibility(ProgressBar.INVISIBLE);
                            procesarDatosFinancieros(response);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            // On failure only the progress bar is hidden, and the lists and
                            // adapter keep whatever was shown before.
                            pg_datos.setVisibility(ProgressBar.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                int socketTimeout = 60000;//60 segundos
                // Each attempt gets a 60-second timeout, with Volley's default retry count and
                // backoff multiplier.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaFinanciero);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void procesarDatosFinancieros(JSONArray jsArrayDatos) {
        try {
            // Both lists are cleared first, so a reload replaces their contents instead of
            // appending to them. getString throws if any of the nine keys is missing, which jumps
            // to the catch before the adapter is rebuilt. The lists then hold only the elements
            // before the bad one, while the old adapter stays attached.
            headerItems.clear();
            childItems.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject jsonObject = jsArrayDatos.getJSONObject(i);
                headerItems.add(new Model_ArrayFinanciero_WS(jsonObject.getString("VALOR"), jsonObject.getString("DS_RECEBIMENTO"),
                        jsonObject.getString("DT_LANCAMENTO"), jsonObject.getString("DT_VENCIMENTO"), jsonObject.getString("DT_RECEBIMENTO"),
                        jsonObject.getString("PARCELA_ATUAL"), jsonObject.getString("TOTAL_PARCELAS"), jsonObject.getString("ID_TIPO_RECEBIMENTO"),
                        jsonObject.getString("VENDAS_ITENS")));
                // A second, separate model with the same values goes into the child list, which
                // keeps group i and child i aligned.
                childItems.add(new Model_ArrayFinanciero_WS(jsonObject.getString("VALOR"), jsonObject.getString("DS_RECEBIMENTO"),
                        jsonObject.getString("DT_LANCAMENTO"), jsonObject.getString("DT_VENCIMENTO"), jsonObject.getString("DT_RECEBIMENTO"),
                        jsonObject.getString("PARCELA_ATUAL"), jsonObject.getString("TOTAL_PARCELAS"), jsonObject.getString("ID_TIPO_RECEBIMENTO"),
                        jsonObject.getString("VENDAS_ITENS")));
            }
            // A fresh adapter is built on every successful parse; an empty array produces an empty
            // list.
            adapter = new Adapter_Listado_Vista_Financiero(this, headerItems, childItems);
            list_finaciero.setAdapter(adapter);
            // The refresh listener is first attached when the widgets are set up, so swipe refresh
            // works even if the first load fails; setting it again here is harmless.
            listener();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void listener() {
        swipe_container.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        try {
            // Removing the cached entry for the last URL forces the next load to go to the
            // network. If removal fails, the error is printed and the reload still runs.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // After a 100 ms delay the swipe spinner is stopped and the data is reloaded with the
        // current filter. From then on, the progress bar shows the network wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(false);
                urlFinanciero = getResources().getString(R.string.url_financiero);
                llamadaCargarDatos(urlFinanciero, tokenEvo,selectedRadioButton);
            }
        }, 100);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only changes from the segmented control are handled. Switching the filter does not evict
        // the cache, so returning to an option that was already loaded is served from the cache.
        if (group == segmentText) {
            if (checkedId == R.id.button_del_mes) {
                selectedRadioButton = "true";
                llamadaCargarDatos(urlFinanciero,tokenEvo,selectedRadioButton);
            } else if (checkedId == R.id.button_todas) {
                selectedRadioButton="false";
                llamadaCargarDatos(urlFinanciero,tokenEvo,selectedRadioButton);
            }
        }
    }

    // Metodos del ACtion Bar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without adding any items leaves the options menu with no entries of its
        // own.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow set in cabecera closes the screen.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onBackPressed() {
        try {
            // Back finishes the activity directly, without calling the superclass method.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // New lists are created on every resume, before the load that fills them. The token is
            // read afresh each time; when none is saved it defaults to an empty string, which is
            // still sent as id=.
            headerItems = new ArrayList();
            childItems = new ArrayList();
            prefsDatosLoginEvo = this.getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            urlFinanciero = this.getResources().getString(R.string.url_financiero);
            llamadaCargarDatos(urlFinanciero,tokenEvo,selectedRadioButton);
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
            // Cancelling by tag stops any pending responses from reaching this activity's views
            // after it has been destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaFinanciero);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
