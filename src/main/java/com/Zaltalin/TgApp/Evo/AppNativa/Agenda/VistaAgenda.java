/*
 * Shows a weekly agenda screen as seven day tabs, plus a text line with a maximum count fetched
 * from a server. onCreate binds the toolbar and builds the tabs once. Every onResume reads the
 * saved token and sends a Volley GET. On success, procesarDatosRespuesta writes the count label
 * and picks the tab for today's weekday through cargarTabDia. A network error only shows a toast,
 * so the tab selection stays as built, and the request carries a tag that onDestroy uses to cancel
 * it if the screen goes away first.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.Agenda;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class VistaAgenda extends TgBaseActivity {
    /**
     * Application context, set in onCreate and used for fonts and colours; it is null until then.
     */
    private Context context;
    /**
     * Injected by ButterKnife.bind in onCreate, so it is null before that call and cabecera must
     * run after it.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Read in onResume on every resume; when no "Token" entry exists this is an empty string and
     * is still sent in the request.
     */
    private String tokenEvo;
    private Date date;
    /**
     * Written by procesarDatosRespuesta each time a response arrives; holds the day number that
     * cargarTabDia switches on.
     */
    private int positionDia;
    private TextView txt_num_max_agendamientos;
    /**
     * Filled from a string resource in onResume before each request.
     */
    private String urlAgendamentosMax = "";
    /**
     * Tag shared by the request and the cancelAll call in onDestroy; both must use the same value
     * for the cancel to match.
     */
    private String tareaNumMaxAgendamentos = "tareaNumMaxAgendamentos";
    private FragmentManager mFragmentManager;
    /**
     * Static, so the host is held by the class rather than by the instance and is replaced
     * whenever initWidgetPrincipales runs.
     */
    public static FragmentTabHost tabHost;
    private final static String[] CONTENT = {"LUN", "MAR", "MIE", "JUE", "VIE", "SAB", "DOM"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_agenda);
        try {
            context = getApplicationContext();
            // Binding must come before cabecera, which dereferences the injected toolbar; if
            // anything here throws, the rest of the block is skipped and the header and tabs are
            // not built.
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cabecera() {
        try {
            // The title is shown through a custom TextView inside the toolbar; the toolbar's own
            // title is blanked below so the two do not both appear.
            TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_agenda).toUpperCase());
            // getDimension returns pixels, which is why the size is applied with COMPLEX_UNIT_PX.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            if (ab != null) {
                // Selecting this arrow arrives in onOptionsItemSelected as android.R.id.home,
                // which finishes the activity.
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initWidgetPrincipales() {
        try {
            txt_num_max_agendamientos = (TextView) findViewById(R.id.txt_num_max_agendamientos);
            Funciones.setFont(context, txt_num_max_agendamientos);

            tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
            getResources();
            mFragmentManager = getSupportFragmentManager();
            // setup with the fragment manager and the content container has to happen before any
            // addTab call.
            tabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);

            String txt_cabecera_lunes = getResources().getString(R.string.txt_siglas_lunes);
            String txt_cabecera_martes = getResources().getString(R.string.txt_siglas_martes);
            String txt_cabecera_miercoles = getResources().getString(R.string.txt_siglas_miercoles);
            String txt_cabecera_jueves = getResources().getString(R.string.txt_siglas_jueves);
            String txt_cabecera_viernes = getResources().getString(R.string.txt_siglas_viernes);
            String txt_cabecera_sabado = getResources().getString(R.string.txt_siglas_sabado);
            String txt_cabecera_domingo = getResources().getString(R.string.txt_siglas_domingo);

            // Tab order fixes the indexes that cargarTabDia relies on: 0 is lunes through 6
            // domingo. Each tab gets its own fragment class with no arguments.
            tabHost.addTab(tabHost.newTabSpec("lunes").setIndicator(txt_cabecera_lunes), FragmentAgenda_Lunes.class, null);
            tabHost.addTab(tabHost.newTabSpec("martes").setIndicator(txt_cabecera_martes), FragmentAgenda_Martes.class, null);
            tabHost.addTab(tabHost.newTabSpec("miercoles").setIndicator(txt_cabecera_miercoles), FragmentAgenda_Miercoles.class, null);
            tabHost.addTab(tabHost.newTabSpec("jueves").setIndicator(txt_cabecera_jueves), FragmentAgenda_Jueves.class, null);
            tabHost.addTab(tabHost.newTabSpec("viernes").setIndicator(txt_cabecera_viernes), FragmentAgenda_Viernes.class, null);
            tabHost.addTab(tabHost.newTabSpec("sabado").setIndicator(txt_cabecera_sabado), FragmentAgenda_Sabado.class, null);
            tabHost.addTab(tabHost.newTabSpec("domingo").setIndicator(txt_cabecera_domingo), FragmentAgenda_Domingo.class, null);

            // Indexes 0 to 6 exist only because exactly seven tabs were just added; adding or
            // removing a tab means changing these lines too.
            tabHost.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(4).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(5).setBackgroundResource(R.drawable.tab_selector);
            tabHost.getTabWidget().getChildAt(6).setBackgroundResource(R.drawable.tab_selector);

            tabHost.getTabWidget().setDividerDrawable(R.drawable.divider_tabwidget_entreno_diario);
            // Styles the title TextView inside each tab indicator; the one-argument
            // setTextSize(11) is in sp.
            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                tv.setTextSize(11);
                Funciones.setFont(this, tv);
                tv.setTextColor(ContextCompat.getColor(context, R.color.text_tab_indicator));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void llamadaCargarDatos(final String valUrl, final String valToken) {
        try {
            // No encoding is applied, so the URL is the resource text followed by id= and the raw
            // token.
            final String url = valUrl + "id=" + valToken;
            StringRequest jsonObjReq = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // Volley delivers this callback on the main thread, so the view
                            // updates in procesarDatosRespuesta can run directly.
                            procesarDatosRespuesta(response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure no label text or tab change happens; the toast reuses the
                    // msg_exception1_login string.
                    Toast.makeText(VistaAgenda.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                }
            });
            int socketTimeout = 60000;
            // A 60-second timeout with one retry; the default backoff multiplier scales the
            // timeout for the retry.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            // Tagged so that onDestroy can cancel the request while it is still pending.
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaNumMaxAgendamentos);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void procesarDatosRespuesta(String valDatos) {
        try {
            Calendar cal = new GregorianCalendar();
            date = cal.getTime();
            // Funciones.diaSemana yields the day number that cargarTabDia maps to a tab index.
            positionDia = Funciones.diaSemana(date);
        } catch (Exception e) {
            e.printStackTrace();
            // If the date lookup throws, 2 is used, which leads cargarTabDia to rebuild the tabs
            // and select the first one.
            positionDia = 2;
        }

        try {
            // Null, empty and the literal text "null" all count as no value. Example: a response
            // "8" gives the label followed by " 8", while "null" gives the label alone. The day
            // tab is selected in both cases.
            if (valDatos != null && !valDatos.equals("null") && !valDatos.equals("")) {
                txt_num_max_agendamientos.setText(getResources().getString(R.string.txt_num_max_agendamentos) + " " + valDatos);
                cargarTabDia(positionDia);
            } else {
                txt_num_max_agendamientos.setText(getResources().getString(R.string.txt_num_max_agendamentos));
                cargarTabDia(positionDia);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Even when setting the label throws, this fallback still tries the tab selection.
            txt_num_max_agendamientos.setText(getResources().getString(R.string.txt_num_max_agendamentos));
            cargarTabDia(positionDia);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets a menu show, but nothing is inflated into it, so only the home arrow
        // acts in the toolbar.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean mIsHandle = false;
        int id = item.getItemId();
        // The home arrow closes the screen; any other item is passed to the superclass.
        if (id == android.R.id.home) {
            finish();
            mIsHandle = true;
        }
        return mIsHandle ? true : super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        try {
            // Finishes directly instead of calling super.onBackPressed.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on each resume, so returning to the screen sends a new request and refreshes
            // the count and the selected tab.
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");
            urlAgendamentosMax = getResources().getString(R.string.url_agendamentos_max);
            llamadaCargarDatos(urlAgendamentosMax, tokenEvo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cargarTabDia(int positionDia) {
        try {
            // Maps the day number to a tab index. 1 gives 6 (domingo), and 3 to 7 give n minus 2
            // (for example 5 gives 3, jueves). Any other value leaves the current tab unchanged.
            if (positionDia == 1) {
                tabHost.setCurrentTab(6);
            } else if (positionDia == 2) {
                // For 2, the seven tabs are cleared and rebuilt, which restyles them and reassigns
                // the static host. setCurrentTab(0) has to follow the rebuild, since between the
                // two calls the host has no tabs.
                tabHost.clearAllTabs();
                initWidgetPrincipales();
                tabHost.setCurrentTab(0);
            } else if (positionDia == 3) {
                tabHost.setCurrentTab(1);
            } else if (positionDia == 4) {
                tabHost.setCurrentTab(2);
            } else if (positionDia == 5) {
                tabHost.setCurrentTab(3);
            } else if (positionDia == 6) {
                tabHost.setCurrentTab(4);
            } else if (positionDia == 7) {
                tabHost.setCurrentTab(5);
            }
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
            // Cancels any pending request with this tag so that its listener is not run after the
            // activity is destroyed.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaNumMaxAgendamentos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
