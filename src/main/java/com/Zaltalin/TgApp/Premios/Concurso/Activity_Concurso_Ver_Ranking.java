/*
 * Shows a contest's "my tests" and ranking pages. onResume reads the selected contest from the
 * intent extra "ListaItemSelect" and copies its fields into static fields. It then starts a
 * background task that posts the access token, centre id, contest id and team flag, and parses the
 * two returned arrays into the static lists. Only when the response's "Result" is "0" does
 * onPostExecute build the two-page ViewPager. That order matters because both fragments read the
 * static fields and lists when their views are created. onDestroy cancels the task and any pending
 * request under the same tag.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.Premios.Model_ArrayConcurso_WS;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.EmptyHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Activity_Concurso_Ver_Ranking extends TgBaseActivity {

    /**
     * Page icons for the indicator. The array's length (2) is also the adapter's page count, and
     * getItem returns null for any position past 1.
     */
    private static final int[]          ICONS   = new int[]{R.drawable.perm_group_tab_menu_premios,
            R.drawable.perm_group_tab_menu_premios};

    private Context                     context;
    private TareaConsultaRankingConcurso tareaConsultaRankingConcurso;
    /**
     * Parcelable list from the intent; procesarArrayItemSelect casts each element to
     * Model_ArrayConcurso_WS.
     */
    private ArrayList                   listItemSelect;
    /**
     * Set by postDataUsuariosRankingConcurso to the outer "Result" string, or left null when any
     * step throws; doInBackground compares it with "0".
     */
    private String                      result;
    private Typeface                    tradeGothicFont;
    private TextView                    txt_titulo_list_concurso_ver_ranking;
    /**
     * Taken from the last element of the selected list and sent as the idConcurso request
     * parameter.
     */
    private String                      idConcurso;

    /**
     * The static contest fields from here down to equipo are written by procesarArrayItemSelect
     * and read by both fragments for their title and the text built from dE, mE and yE.
     */
    public static String                titulo;
    public static String                mI;
    public static String                yI;
    public static String                mF;
    public static String                yF;
    public static String                dI;
    public static String                dF;
    public static String                dE;
    public static String                mE;
    public static String                yE;
    /**
     * Sent as porEquipo: "false" maps to "0" and any other text to "1"; a null value throws inside
     * the request method and leaves result null.
     */
    public static String                equipo;
    /**
     * Replaced with a new list on every onResume and filled on the background thread;
     * Fragment_Concurso_Ranking reads it once its view is created after a successful request.
     */
    public static ArrayList             listDatosListadoRanking;
    /**
     * Replaced on every onResume and filled from "misPruebas" on the background thread;
     * Fragment_Concurso_Mis_Pruebas reads it.
     */
    public static ArrayList             listDatosMisPruebas;
    //verifica si ocurrio un error en la invocacion al web service
    static boolean                      errored             = false;
    /**
     * Volley tag for the ranking request; pending requests with it are canceled before each new
     * post and again in onDestroy.
     */
    private static final String GET_LISTADO_CONCURSO_TAG = "get_listado_concurso";
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binding, toolbar setup and the title widget share one try, so an exception in an earlier
        // step skips the later ones and is only printed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_concurso_ver_ranking);

        this.context = getApplicationContext();
        this.tradeGothicFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");

        try {
            ButterKnife.bind(this, this);
            setToolbar();
            initWidgetPrincipales();
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Styles the platform action bar: the title view is looked up by the framework resource name
     * "action_bar_title". If that name is not found, findViewById returns null and setTextColor
     * throws.
     */
    private void cabecera() {
        int     titleId;
        TextView     titleActionBar;
        String  title;

        titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(this.context, titleActionBar);
        title = getResources().getString(R.string.txt_cabecera_activity_listado_logros);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The uppercased title goes into the custom toolbar_title view. The toolbar's own title is
     * cleared before the toolbar becomes the support action bar.
     */
    public void setToolbar(){

        TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);

        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_activity_listado_logros).toUpperCase());
        // getDimension returns pixels, so the size is passed to setTextSize as pixels.
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // When no support action bar is available, the back arrow is not configured.
        if(ab != null){
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    private void initWidgetPrincipales() {

        this.txt_titulo_list_concurso_ver_ranking   = (TextView) findViewById(R.id.txt_titulo_list_concurso_ver_ranking);
        this.txt_titulo_list_concurso_ver_ranking.setTypeface(this.tradeGothicFont, Typeface.ITALIC);
    }

    /**
     * Called only from onPostExecute after a successful response, so the fragments are created
     * after the static lists have been filled.
     */
    private void initViewPager() {
        FragmentPagerAdapter adapter;
        ViewPager             pager;
        CirclePageIndicator   indicator;

        adapter = new Viewpageradapter(getSupportFragmentManager());
        pager = (ViewPager)findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }//end initViewPager

    /**
     * Each element overwrites the same static fields, so the last contest in the list wins; with
     * two contests, idConcurso and titulo come from the second. An empty list leaves every field
     * as it was, and a null list throws inside the try.
     */
    private void procesarArrayItemSelect(ArrayList listDatos){
        Model_ArrayConcurso_WS item;
        int                    longitud;

        try {
            longitud = listDatos.size();
            for (int i = 0; i < longitud; i++) {
                item = (Model_ArrayConcurso_WS)listDatos.get(i);
                Activity_Concurso_Ver_Ranking.titulo = item.getTitulo();
                this.idConcurso = item.getIdConcurso();
                Activity_Concurso_Ver_Ranking.mI = item.getmI();
                Activity_Concurso_Ver_Ranking.yI = item.getyI();
                Activity_Concurso_Ver_Ranking.mF = item.getmF();
                Activity_Concurso_Ver_Ranking.yF = item.getyF();
                Activity_Concurso_Ver_Ranking.dI = item.getdI();
                Activity_Concurso_Ver_Ranking.dF = item.getdF();
                Activity_Concurso_Ver_Ranking.dE = item.getdE();
                Activity_Concurso_Ver_Ranking.mE = item.getmE();
                Activity_Concurso_Ver_Ranking.yE = item.getyE();
                Activity_Concurso_Ver_Ranking.equipo = item.getEquipo();
            }//end for
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Runs synchronously on the background thread. The response holds a "d" object, and inside it
     * another "d" field carries a JSON string that is parsed a second time. When any step throws,
     * result is left null.
     */
    public void postDataUsuariosRankingConcurso(String valAccessToken,
                                                String valIdCentro,
                                                String valIdConcurso,
                                                String valEquipo){

        // Cleared first so that a failure here leaves null rather than a value from an earlier
        // run.
        result = null;
        try {
            JSONObject jsObject;
            JSONArray  jsArrayMisPruebas;
            JSONArray  jsArrayListado;

            String getListadoConcursoURL = getString(R.string.url_base_servicios)+
                    getString(R.string.url_listado_concurso);

            // Drops any request still pending under this tag before the new one is sent.
            ClassApplication.getInstance().cancelPendingRequests(GET_LISTADO_CONCURSO_TAG);
            VolleyRequest vr = new VolleyRequest();
            JSONObject params = new JSONObject();
            params.put("accessToken", valAccessToken);
            params.put("idCentro", valIdCentro);
            params.put("idConcurso", valIdConcurso);
            params.put("porEquipo", valEquipo.equals("false")? String.valueOf(0) : String.valueOf(1));
            // postSync blocks until the response arrives, so this method must run off the main
            // thread; here it runs in doInBackground.
            jsObject = vr.postSync(getListadoConcursoURL, params, new EmptyHeaders(), false, GET_LISTADO_CONCURSO_TAG).getJSONObject("d");

            // The inner "d" is itself a JSON string and has to be parsed again to reach the
            // arrays.
            String d = jsObject.getString("d");
            JSONObject vald = new JSONObject(d);

            // "misPruebas" is processed before "listado". If "listado" is missing, getJSONArray
            // throws and result stays null even though listDatosMisPruebas was already filled.
            jsArrayMisPruebas = vald.getJSONArray("misPruebas");
            procesarArrayMisPruebas(jsArrayMisPruebas);

            jsArrayListado    = vald.getJSONArray("listado");
            procesarArrayListado(jsArrayListado);
            // "Result" is read from the outer "d" object, not from the parsed inner one.
            result = jsObject.getString("Result");
        } catch (Exception e) {e.printStackTrace();}
    }//end postDataUsuariosRankingConcurso

    /**
     * Clears the static ranking list, then wraps each element in Model_ArrayRankingConcurso_WS. An
     * element that fails to convert stops the loop, keeping the items added before it.
     */
    private void procesarArrayListado(JSONArray jsArrayDatos) {
        JSONObject                      json;
        Model_ArrayRankingConcurso_WS item;
        int                             longitud;

        try {
            listDatosListadoRanking.clear();
            longitud = jsArrayDatos.length();
            for (int i = 0; i < longitud; i++) {
                json = (JSONObject)jsArrayDatos.get(i);
                item = new Model_ArrayRankingConcurso_WS (json);
                listDatosListadoRanking.add(item);
            }//end for
        } catch (Exception e) {e.printStackTrace();}
    }//end procesarArrayListado

    /**
     * Same clear-and-fill pass for the static tests list using Model_ArrayPruebas_WS, with the
     * same partial result when an element fails.
     */
    private void procesarArrayMisPruebas(JSONArray jsArrayDatos) {
        JSONObject              json;
        Model_ArrayPruebas_WS item;
        int                     longitud;

        try {
            listDatosMisPruebas.clear();
            longitud = jsArrayDatos.length();
            for (int i = 0; i < longitud; i++) {
                json = (JSONObject)jsArrayDatos.get(i);
                item = new Model_ArrayPruebas_WS(json);
                listDatosMisPruebas.add(item);
            }//end for
        } catch (Exception e) {e.printStackTrace();}
    }//end procesarArrayMisPruebas

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retorno = false;//true consumir el evento, false no consumo el evento y lo paso hacia los otros listener

        // The toolbar's home arrow closes the screen with a slide animation and consumes the
        // event; every other item goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();//termino el activity y regreso al anterior
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            retorno = true;
        }//end if
        else {
            retorno = super.onOptionsItemSelected(item);
        }
        return retorno;
    }//end onOptionsItemSelected

    /**
     * Runs on every return to the foreground, so each resume recreates both lists, rereads the
     * extra and sends a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        int    idCentro;
        String accesToken;

        try {
            listDatosListadoRanking = new ArrayList<Model_ArrayRankingConcurso_WS>();
            listDatosMisPruebas     = new ArrayList<Model_ArrayPruebas_WS>();
            listItemSelect = getIntent().getParcelableArrayListExtra("ListaItemSelect");

            procesarArrayItemSelect(listItemSelect);
            //Busco el AccessToken del usuario actualmente logueado
            SharedPreferences prefes   = context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accesToken = prefes.getString("accessToken", "valor_por_defecto");
            // A missing "idCentro" preference is sent as "0".
            idCentro   = prefes.getInt("idCentro", 0);
            this.tareaConsultaRankingConcurso = new TareaConsultaRankingConcurso();
            // Argument order must match doInBackground's params[0..3]: token, centre id as text,
            // contest id, team flag.
            this.tareaConsultaRankingConcurso.execute(accesToken, String.valueOf(idCentro), idConcurso, equipo);
        } catch (Exception e) {e.printStackTrace();}
    }//end onResume

    /**
     * Runs the blocking request on a worker thread. It returns true only when result equals "0"
     * and sets the static errored flag when an exception escapes.
     */
    private class TareaConsultaRankingConcurso extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected void onPreExecute() {
            ModalCargandoGenerico.modalCargandoActivityStop(Activity_Concurso_Ver_Ranking.this);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // errored is static, so it is cleared at the start of each run.
            errored = false;
            boolean loginStatus = false;

            try {
                postDataUsuariosRankingConcurso(params[0], params[1], params[2], params[3]);

                // Throws NullPointerException when the request failed before setting result.
                // That is caught below and reported as an error.
                if (result.equals("0")) {
                    loginStatus = true;
                }//end if
                else {
                    loginStatus  = false;
                }//end else
            } catch (Exception e) {
                loginStatus = false;
                errored = true;
                e.printStackTrace();
            }//end catch

            return loginStatus;
        }//end doInBackground

        @Override
        protected void onPostExecute(Boolean result) {
            ModalCargandoGenerico.pd.dismiss();
            if (errored == false){
                if (result == true) {
                    try {
                        initViewPager();
                    } catch (Exception e) {e.printStackTrace();}
                }//end if
                else {
                    Toast msgerror = Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT);
                    msgerror.show();
                }//end else
            }//end if
            else {
                // Cleared so that the next run starts without the flag.
                errored = false;
                Toast msgerror = Toast.makeText(context, context.getResources().getText(R.string.msg_exception7_login), Toast.LENGTH_SHORT);
                msgerror.show();
            }//end else
        }//end onPostExecute
    }//end TareaConsultaRankingConcurso

    /**
     * Page 0 is the tests fragment and page 1 the ranking fragment. FragmentPagerAdapter calls
     * getItem only when the fragment manager does not already hold that page.
     */
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        public Viewpageradapter(FragmentManager fm) {
            super(fm);
        }//end Viewpageradapter

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;

            switch (position) {
                case 0:
                    fragment = new Fragment_Concurso_Mis_Pruebas();
                    break;
                case 1:
                    fragment = new Fragment_Concurso_Ranking();
                break;
                default:
                    return null;
            }//end switch

            return fragment;
        }//end getItem

        @Override
        public int getIconResId(int index) {
            // An index outside 0..1 throws ArrayIndexOutOfBoundsException.
            return ICONS[index];
        }//end getIconResId

        @Override
        public int getCount() {
            return ICONS.length;
        }//end getCount
    }//end Viewpageradapter

    @Override
    public void onDestroy() {
        try {
            if (this.tareaConsultaRankingConcurso != null) {
                // cancel(true) may interrupt the worker thread; the reference is then cleared so
                // that a second call skips this block.
                this.tareaConsultaRankingConcurso.cancel(true);
                this.tareaConsultaRankingConcurso = null;
            }
        } catch (Exception e) {e.printStackTrace();}
        // Pending Volley requests under the tag are canceled separately from the task.
        ClassApplication.getInstance().cancelPendingRequests(GET_LISTADO_CONCURSO_TAG);
        super.onDestroy();
    }//end onDestroy
}//end Activity_Concurso_Ver_Ranking
