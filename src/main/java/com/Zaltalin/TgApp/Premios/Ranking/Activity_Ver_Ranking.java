/*
 * Shows one ranking's standings. onResume reads the selected ranking from the intent extra
 * "RankingSelect" and the access token and centre id from the "PreferenciaLogin" preferences, then
 * starts TareaConsultaRanking. That task calls postDataUsuariosRanking off the main thread, which
 * fills listDatosListadoRanking and the shared result field. Back on the main thread it fills the
 * title, the date range and the list through cargarDatos. procesarArrayRankingSelect must run
 * before the task starts, because the task arguments and the later UI both read the fields it
 * sets. onDestroy cancels the task and any pending request under the same tag.
 */
package com.Zaltalin.TgApp.Premios.Ranking;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Usuarios_Ranking;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Premios.Model_ArrayRanking_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Ver_Ranking extends TgBaseActivity {
    /**
     * Application context used for fonts, preferences, views and toasts; it is set in onCreate and
     * read by onResume and the task, so onCreate must reach that assignment first.
     */
    private Context context;

    //  Toolbar
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Typeface tradeGothicFont;


    private TextView txt_titulo_list_ranking, txt_titulo_ranking, txt_ranking, txt_fecha_ranking;
    private ListView list_ranking;
    private Adapter_Listado_Usuarios_Ranking adapter;
    /**
     * Rows given to the adapter; cargarDatos rebuilds them from listDatosListadoRanking and sets
     * the ranking's color on each one.
     */
    private ArrayList items;

    //  Datos Ranking de la selección anterior
    private ArrayList listDatosListadoRanking, listRankingSelect;
    /**
     * Copied from the selected ranking by procesarArrayRankingSelect. idRanking and equipo become
     * task arguments, titulo and the dI..yF parts fill the header, and color is set on every row.
     */
    private String titulo, idRanking, mI, yI, mF, yF, dI, dF, equipo, color;

    //Lista usuarios ranking
    private String idSocio, unidad, socio, valor, indice, nombreEquipo, colorEquipo, miEquipo;

    //Resultado
    private String result;

    //TAREAS ASINCRONAS
    private TareaConsultaRanking tareaConsultaRanking;

    /**
     * Static, so it is shared by every instance. doInBackground clears it and sets it when the
     * request step throws; onPostExecute reads it and resets it after showing the error toast.
     */
    static boolean errored = false;


    //Identificador de la consulta al WS
    private static final String GET_LISTADO_RANKING_TAG = "get_listado_ranking";

    /**
     * Only sets up the layout, font, bindings and toolbar. Loading happens in onResume, so it
     * repeats each time the screen returns to the foreground. Exceptions here are printed and the
     * screen stays open.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_activity_ver_ranking);

        try {
            context = getApplicationContext();

            tradeGothicFont = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

            // Must run before setToolbar, which uses the bound toolbar field.
            ButterKnife.bind(this, this);

            //  set a toolbar
            setToolbar();

            initWidgetPrincipales();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void cabecera() {
        /**************************************************************************/

        /*
        1) Obtengo el identificador del título de la ActionBar            */
        int titleId = getResources().getIdentifier("action_bar_title", "id",
                "android");

        /*2)   Cargo el textview del título                                */
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));

        /*3)   Aplico la fuente                                            */
        Funciones.setFont(context, titleActionBar);

        /*
        4)   Capturo un String y se lo seteo a mi ToolBar                 */

        String title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);

        getActionBar().setTitle(title);
        getActionBar().setIcon(
                new ColorDrawable(getResources().getColor(
                        android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(
                getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
        /**************************************************************************/
    }

    /**
     * @description set toolbar
     */

    public void setToolbar() {
        //  txt toolbar
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        // Clearing the built-in title leaves only the custom toolbar_title view showing once the
        // toolbar becomes the support action bar.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // getSupportActionBar can return null, so the back arrow is set only when a bar exists.
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Uses context for the fonts, so it relies on onCreate having assigned it.
     */
    private void initWidgetPrincipales() {
        txt_titulo_list_ranking = (TextView) findViewById(R.id.txt_titulo_list_ranking);
        Funciones.setFont(context, txt_titulo_list_ranking);

        txt_titulo_ranking = (TextView) findViewById(R.id.txt_titulo_ranking);
        Funciones.setFont(context, txt_titulo_ranking);

        txt_ranking = (TextView) findViewById(R.id.txt_ranking);
        Funciones.setFont(context, txt_ranking);

        txt_fecha_ranking = (TextView) findViewById(R.id.txt_fecha_ranking);
        Funciones.setFont(context, txt_fecha_ranking);

        list_ranking = (ListView) findViewById(R.id.list_ranking);
    }

    /**
     * Copies fields from each element in turn, so the fields end with the last element's values.
     * An empty list leaves them as they were.
     */
    private void procesarArrayRankingSelect(ArrayList listDatos) {
        try {
            for (int i = 0; i < listDatos.size(); ++i) {
                Model_ArrayRanking_WS item = (Model_ArrayRanking_WS) listDatos.get(i);

                titulo = item.getTitulo();
                idRanking = item.getIdRanking();
                mI = item.getmI();
                yI = item.getyI();
                mF = item.getmF();
                yF = item.getyF();
                dI = item.getdI();
                dF = item.getdF();
                equipo = item.getEquipo();
                color = item.getColor();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread; it is called from doInBackground. result is cleared first, so any
     * failure before the Result field is read leaves it null for the caller to test.
     */
    public void postDataUsuariosRanking(String valAccessToken, String valIdCentro, String valIdRanking, String valEquipo) {
        result = null;
        try {
            String getListadoRankingURL = getString(R.string.url_base_servicios) + getString(R.string.url_listado_ranking);
            // Drops any earlier request still pending under this tag before posting a new one.
            ClassApplication.getInstance().cancelPendingRequests(GET_LISTADO_RANKING_TAG);
            VolleyRequest vr = new VolleyRequest();

            JSONObject params = new JSONObject();

            params.put("accessToken", valAccessToken);
            params.put("idCentro", valIdCentro);
            params.put("idRanking", valIdRanking);
            // The exact string "false" is sent as "0", and any other value, such as "true", is
            // sent as "1". A null equipo throws here and no request is sent.
            params.put("porEquipo", valEquipo.equals("false") ? String.valueOf(0) : String.valueOf(1));


            JSONObject responseServicio = vr.postSync(getListadoRankingURL, params, new EmptyHeaders(), false, GET_LISTADO_RANKING_TAG);

            // The reply is nested twice. Field "d" is an object that holds "Result" and a second
            // "d" that is JSON text. That text is parsed again to reach the "listado" array.
            JSONObject obj = responseServicio.getJSONObject("d");
            String d = obj.getString("d");
            result = obj.getString("Result");

            JSONArray jsArrayListado = new JSONObject(d).getJSONArray("listado");

            procesarArrayListado(jsArrayListado);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces listDatosListadoRanking with one model per element. If an element fails to parse,
     * the elements before it stay in the list and the rest are skipped.
     */
    private void procesarArrayListado(JSONArray jsArrayDatos) {
        try {
            listDatosListadoRanking.clear();
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = (JSONObject) jsArrayDatos.get(i);

                Model_ArrayListadoRanking_WS item =
                        new Model_ArrayListadoRanking_WS(json);

                listDatosListadoRanking.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds fresh row objects from each listed member. Their color comes from the selected
     * ranking, not from the response. A new adapter is installed on every call.
     */
    private void cargarDatos(ArrayList listDatos) {
        try {
            items.clear();
            for (int i = 0; i < listDatos.size(); ++i) {
                Model_ArrayListadoRanking_WS item = (Model_ArrayListadoRanking_WS) listDatos.get(i);

                idSocio = item.getIdSocio();
                unidad = item.getUnidad();
                socio = item.getSocio();
                valor = item.getValor();
                indice = item.getIndice();
                nombreEquipo = item.getNombreEquipo();
                colorEquipo = color;
                miEquipo = item.getMiEquipo();

                items.add(new Model_ArrayListadoRanking_WS(idSocio, unidad, socio, valor,
                        indice, nombreEquipo, colorEquipo, miEquipo));
            }

            adapter = new Adapter_Listado_Usuarios_Ranking(this, items);
            list_ranking.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @description on click item
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home arrow closes the screen with a slide animation; other items go to the
        // superclass.
        int id = item.getItemId();

        /*  id cabecera  */

        switch (id) {
            //  Home Back
            case android.R.id.home:
                finish();
                overridePendingTransition(R.anim.right_in, R.anim.right_out);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both lists are recreated and the service is called again on every resume, not only on first
     * display.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            //  Inicializo los arrylist
            items = new ArrayList();
            listDatosListadoRanking = new ArrayList();

            Intent intent = getIntent();
            listRankingSelect = intent.getParcelableArrayListExtra("RankingSelect");

            //  Cargo el ranking seleccionado
            procesarArrayRankingSelect(listRankingSelect);

            // If a preference is missing, the token falls back to "valor_por_defecto" and the
            // centre id to 0, and the request is still sent with those values.
            SharedPreferences prefes = this.context.getSharedPreferences("PreferenciaLogin",
                    Context.MODE_PRIVATE);

            String accesToken = prefes.getString("accessToken", "valor_por_defecto");
            int idCentro = prefes.getInt("idCentro", 0);

            //  PARAMS PARA CONECTAR CON EL WS RANKING
            tareaConsultaRanking = new TareaConsultaRanking();
            // The argument order must match params[0] to params[3] in doInBackground: token,
            // centre id, ranking id, team flag.
            tareaConsultaRanking.execute(accesToken, String.valueOf(idCentro), idRanking, equipo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (tareaConsultaRanking != null) {
                // cancel(true) may interrupt the background thread. The Volley request is also
                // cancelled by tag below.
                tareaConsultaRanking.cancel(true);
                tareaConsultaRanking = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ClassApplication.getInstance().cancelPendingRequests(GET_LISTADO_RANKING_TAG);
        super.onDestroy();
    }

    /**
     * Returns true only when the service's Result equals "0". Whether a failure came from an
     * exception or from another Result value is passed through the static errored flag.
     */
    private class TareaConsultaRanking extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... params) {
            boolean loginStatus = false;
            errored = false;
            try {
                postDataUsuariosRanking(params[0], params[1], params[2], params[3]);

                // When postDataUsuariosRanking has failed, result is still null, so this call
                // throws. The catch below then sets errored.
                if (result.equals("0")) {
                    loginStatus = true;
                }

            } catch (Exception e) {
                e.printStackTrace();
                errored = true;
            }
            return loginStatus;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // The loading dialog is the static ModalCargandoGenerico.pd, shown in onPreExecute.
            ModalCargandoGenerico.pd.dismiss();
            if (!errored) {
                if (result) {
                    try {
                        txt_titulo_ranking.setText(titulo.toUpperCase());

                        // The header date joins the start parts and the end parts as dI-mI-yI /
                        // dF-mF-yF.
                        String fechaRanking = dI + "-" + mI + "-" + yI + " / " + dF + "-" + mF + "-" + yF;
                        txt_fecha_ranking.setText(fechaRanking);
                        cargarDatos(listDatosListadoRanking);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // A non-"0" Result shows the same message as an exception.
                    Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
                }
            } else {
                errored = false;
                Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected void onPreExecute() {
            // Shows the loading modal on the main thread before the background work starts.
            ModalCargandoGenerico.modalCargandoActivityStop(Activity_Ver_Ranking.this);
        }
    }
}
