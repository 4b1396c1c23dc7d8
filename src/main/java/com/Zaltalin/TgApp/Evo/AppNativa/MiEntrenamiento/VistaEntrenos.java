/*
 * Shows the signed-in user's individual training sessions as a list that is loaded over HTTP with
 * Volley each time the screen resumes. onCreate binds the toolbar and looks up the views. onResume
 * then reads the token from shared preferences and calls llamadaGetEntreno, which builds the URL,
 * drops its cache entry and queues a JSON array request. procesarDatosTareaEntreno turns the
 * response into Model_ListEntrenos rows shown through the adapter, and tapping a row opens
 * VistaEjerciciosEntreno with that row's series id. A swipe-down repeats the request, and
 * onDestroy cancels pending requests through their shared tareaEntreno tag.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_Entrenos_ListTiposEntrenamientos;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;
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
 * Implements OnRefreshListener so the swipe container can call onRefresh directly on this
 * activity.
 */
public class VistaEntrenos extends TgBaseActivity implements SwipeRefreshLayout.OnRefreshListener  {

    @BindView(R.id.toolbar) Toolbar toolbar;
    private SharedPreferences prefsDatosLoginEvo;
    /**
     * url keeps the last full request URL built by llamadaGetEntreno; onRefresh and
     * borrarCacheObtenerEntrenoIndividual use it as the cache key, and tareaEntreno is the Volley
     * tag used to cancel requests.
     */
    private String tokenEvo, url, urlEntreno = "", tareaEntreno = "tareaEntreno";
    private Context context;

    private TextView txt_titulo_banner_default, txt_cabecera_detalle;
    private ProgressBar progressBar_Entreno;
    private ListView list_entrenos;
    private SwipeRefreshLayout swipe_container;

    /**
     * Shared row list that each response clears and refills; it is created in onCreate, before the
     * first load that onResume starts.
     */
    private ArrayList<Model_ListEntrenos> items;
    private Adapter_Entrenos_ListTiposEntrenamientos adapter;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_app_nativa_vista_entreno_individual);

        try{
            //Construimos la clase
            context = getApplicationContext();

            // Binding must come before cabecera, which reads the bound toolbar; an exception in
            // any of these steps skips the rest, including creating items.
            ButterKnife.bind(this, this);
            cabecera();
            initWidgetPrincipales();

            items = new ArrayList<>();

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    private void cabecera(){

        try{
            TextView titleToolbar = (TextView)toolbar.findViewById(R.id.toolbar_title);
            Funciones.setFont(VistaEntrenos.this, titleToolbar);
            titleToolbar.setText(getResources().getString(R.string.txt_cabecera_entrenos_individuales).toUpperCase());
            // The size comes from a dimension resource, which is already in pixels, hence
            // COMPLEX_UNIT_PX.
            titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

            toolbar.setTitle("");
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            // getSupportActionBar can return null, so the back arrow is only set when an action
            // bar exists.
            if (ab != null) {
                ab.setHomeAsUpIndicator(R.drawable.ic_back);
                ab.setDisplayHomeAsUpEnabled(true);
            }

        }
        catch (Exception e){
            e.printStackTrace();
        }

    }



    private void initWidgetPrincipales(){

        try{
            progressBar_Entreno = (ProgressBar) findViewById(R.id.progressBar_Entreno);

            txt_titulo_banner_default = (TextView) findViewById(R.id.txt_titulo_banner_default);
            Funciones.setFont(context, txt_titulo_banner_default);

            txt_cabecera_detalle = (TextView) findViewById(R.id.txt_cabecera_detalle);
            Funciones.setFont(context, txt_cabecera_detalle);

            list_entrenos = (ListView) findViewById(R.id.list_entrenos );

            swipe_container = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
            // Registers this activity as the handler for the swipe-down gesture.
            swipe_container.setOnRefreshListener(this);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }




    private void llamadaGetEntreno(String valUrl, String valToken){

        try{

            // The token is appended as the id parameter, so base "X" with token "abc" gives
            // "Xid=abc"; an empty token gives "Xid=".
            url = valUrl + "id=" + valToken;

            // Drops any stored response for this URL before the cache lookup below, so each load
            // fetches fresh data.
            borrarCacheObtenerEntrenoIndividual();

            // Revisa la cache para ver si posee informacion de obtencion del entreno
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            Cache.Entry entry = cache.get(url);

            if (entry != null) {

                try { // Si esta en cache lo lee
                    // Cached bytes are decoded as UTF-8 and parsed as a JSON array; a parse
                    // failure is only printed and the list stays as it was.
                    String data = new String( entry.data, "UTF-8" );

                    JSONArray json= new JSONArray(data);
                    procesarDatosTareaEntreno(json);

                } catch ( Exception e ) {
                    e.printStackTrace();
                }
            }
            else {
                // Hace la peticion y devuelve un JsonArray con los entrenos
                progressBar_Entreno.setVisibility(View.VISIBLE);

                JsonArrayRequest jsonObjReq = new JsonArrayRequest(url,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                try {
                                    // Volley delivers these callbacks on the main thread, so the
                                    // views can be updated directly here.
                                    progressBar_Entreno.setVisibility(View.INVISIBLE);
                                    procesarDatosTareaEntreno(response);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            progressBar_Entreno.setVisibility(View.INVISIBLE);
                            // Any failure, such as a timeout, an HTTP error or no network, shows
                            // the msg_exception1_login string as a short toast.
                            Toast.makeText(VistaEntrenos.this, getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        }
                        catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });

                // Se establece un tiempo nuevo de deadline
                final int socketTimeout = 60000;
                // Each attempt may wait 60000 ms (60 s), with Volley's default retry count and
                // backoff multiplier.
                RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                jsonObjReq.setRetryPolicy(policy);

                // The tag lets onDestroy cancel this request if the screen goes away before it
                // completes.
                ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaEntreno);

            }
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }


    private void procesarDatosTareaEntreno(JSONArray jsArrayDatos){

        try{

            // Clearing first makes a refresh replace the rows instead of appending to them.
            items.clear();

            for (int i = 0; i < jsArrayDatos.length(); i++) {

                JSONObject jsonObj = jsArrayDatos.getJSONObject(i);
                // getString throws when any of the three keys is missing; the catch then leaves
                // items holding the rows read so far, and the adapter is not replaced.
                items.add(new Model_ListEntrenos(jsonObj.getString("ID_SERIE"),
                        jsonObj.getString("OBSERVACAO"),
                        jsonObj.getString("NOME") ));
            }

            // Carga la lista con todos los entrenos recuperados.
            adapter  = new Adapter_Entrenos_ListTiposEntrenamientos(VistaEntrenos.this, items);
            list_entrenos.setAdapter(adapter);

            // Re-registers the click handler after each load, replacing the previous one.
            listener();

        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Se realizan los click de refrescar en la lista del listar entrenamientos
     */
    private void listener() {

        list_entrenos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    // The row is read from the adapter currently set on the list, by its position.
                    Model_ListEntrenos item  = (Model_ListEntrenos) list_entrenos.getAdapter().getItem(position);

                    Intent intent = new Intent(VistaEntrenos.this, VistaEjerciciosEntreno.class);
                    // Only the series id is passed to the exercises screen.
                    intent.putExtra("IdSerie", item.getId_serie());
                    startActivity(intent);
                    // Replaces the default transition with a slide animation.
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



        // The refresh listener is already attached when the widgets are set up; setting it again
        // here is harmless.
        swipe_container.setOnRefreshListener(this);

    }



    /**
     * Ocurre cuando se desliza en la lista se lanza la llamada nuevamente a la URL
     */
    @Override
    public void onRefresh() {

        try {
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            // Removes the cached response for the URL of the last load.
            cache.remove(url);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // The Handler is created on the UI thread, so after 100 ms the spinner is stopped and the
        // list reloaded on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(false);

                urlEntreno = getResources().getString(R.string.url_obtener_entreno_individual);
                // Reuses the token read in the last onResume.
                llamadaGetEntreno(urlEntreno, tokenEvo);
            }
        }, 100);
    }



    private void borrarCacheObtenerEntrenoIndividual(){

        try{
            Cache cache = ClassApplication.getInstance().getRequestQueue().getCache();
            cache.remove(url);
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }



    /**
     * Menu cabecera/toolbar
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu, so the toolbar shows only the back arrow.
        return true;
    }


    /**
     * Permite realizar las acciones cuando se selecciona algun icono o item de menu/toolbar
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean eventoConsumido = false;

        // The toolbar back arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            eventoConsumido = true;
        }
        else {
            eventoConsumido = super.onOptionsItemSelected(item);
        }

        return eventoConsumido;
    }



    /**
     * Se sobrescribe el evento btn atras del dispositivo
     */
    @Override
    public void onBackPressed() {
        try{
            // The device back button only finishes, the same as the toolbar arrow.
            finish();
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        try{
            //Se recupera en token desde shared_preferences..
            prefsDatosLoginEvo = getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // When no token is stored the default is an empty string, which still goes into the
            // URL.
            tokenEvo = prefsDatosLoginEvo.getString("Token", "");

            urlEntreno = getResources().getString(R.string.url_obtener_entreno_individual);
            // onResume runs after onCreate and again when returning from the exercises screen, so
            // the list reloads each time.
            llamadaGetEntreno(urlEntreno, tokenEvo);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void onStop(){
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // Libera los request cuando ya no se necesita mas
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaEntreno);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }



}
