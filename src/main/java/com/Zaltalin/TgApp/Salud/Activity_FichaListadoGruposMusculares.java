/*
 * Shows the muscle groups of one selected health test, either a measurement test (5) or a 1RM
 * strength test (6), and opens a detail screen for the group the user taps. onCreate reads the
 * selected date object and the test number from the intent, then sets up the toolbar and views. It
 * hands the list to procesarDatos, which chooses its branch from the test number stored in the
 * item itself. Each branch parses the test's JSON array into models, fills items, builds its
 * adapter and installs a click listener. Tapping a row puts that one model into listGrupoMSelect
 * and sends it on in an intent.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_Ficha_ListadoGruposM_Fuerza;
import com.Zaltalin.TgApp.Adapter.Adapter_Ficha_ListadoGruposM_Medicion;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.TestFuerza.FichaTestFuerza;
import com.Zaltalin.TgApp.Salud.TestFuerza.Model_TestFuerza;
import com.Zaltalin.TgApp.Salud.TestMedicion.FichaDetalleGrafica_GrupoMuscular;
import com.Zaltalin.TgApp.Salud.TestMedicion.Model_TestMedicion;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * - Representa el listado de los grupos musculares de la medición seleccionada o
 * el listado de los grupos musculares del test 1RM seleccionado.
 */

public class Activity_FichaListadoGruposMusculares extends TgBaseActivity {

    private Context context;
    private Typeface tradegothic;
    /**
     * Parcelables from the ObjFechaSelect extra. Only the first element is read, and it is cast to
     * Model_ListadoFechas.
     */
    private ArrayList objFechaSelect;
    /**
     * One-element list reused on every row tap. It is cleared, filled with the tapped model and
     * sent as the ListGrupoMSelect extra.
     */
    private ArrayList listGrupoMSelect;
    /**
     * Test number from the intent, 0 when the extra is absent. It only decides whether
     * listGrupoMSelect is created, not which list is shown.
     */
    private int numTestSelecccionado;
    private TextView txt_titulo_test;
    private ListView list_grupos_musculares;
    /**
     * Models shown in the list. Each procesarArray call replaces it with a new list.
     */
    private ArrayList items;
    private Adapter_Ficha_ListadoGruposM_Medicion adapterMedicion;
    private Adapter_Ficha_ListadoGruposM_Fuerza adapterFuerza;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @Override
    public void onCreate(Bundle savedStatedInstance) {
        super.onCreate(savedStatedInstance);
        setContentView(R.layout.fragment_activity_ficha_listado_grupos_musculares);


        // Any exception during setup is printed and swallowed, so the screen stays open with
        // whatever was built before the failure.
        try {
            context = getApplicationContext();
            tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            objFechaSelect = getIntent().getParcelableArrayListExtra("ObjFechaSelect");//Objeto fecha seleccionada del panel SALUD
            numTestSelecccionado = getIntent().getIntExtra("NumTestSelecccionado", 0);
            // Binding must come before setToolbar, which reads the toolbar field that ButterKnife
            // fills.
            ButterKnife.bind(this, this);
            setToolbar();
            // The list view must be found before procesarDatos runs, because the load methods set
            // its adapter and listener.
            initWidgetPrincipales();

            // Both branches create the same empty list. The row click listeners installed later
            // use it on every tap.
            if (numTestSelecccionado == 6) {//1RM
                listGrupoMSelect = new ArrayList();
            } else if (numTestSelecccionado == 5) {//Medicion
                listGrupoMSelect = new ArrayList();
            }

            // listGrupoMSelect has to exist before this call, since the listeners set up during
            // loading refer to it.
            procesarDatos(objFechaSelect);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }//onCreate


    private void initWidgetPrincipales() {
        txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
        txt_titulo_test.setTypeface(tradegothic, Typeface.ITALIC);
        txt_titulo_test.setText(getResources().getString(R.string.txt_btn_grupos_musculares).toUpperCase());


        list_grupos_musculares = (ListView) findViewById(R.id.list_grupos_musculares);


    }//initWidgetPrincipales


    private void cabecera() {
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);
    }//cabecera

    private void setToolbar() {

        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));
        // The default title is blanked so that only the custom toolbar_title view shows text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);

        }
    }


    private void procesarDatos(ArrayList listDatos) {

        try {

            // Only the first element is used. An empty list throws here, the catch prints the
            // error, and the list view is left without an adapter.
            Model_ListadoFechas item = (Model_ListadoFechas) listDatos.get(0);
            // The branch depends on this number stored in the item, not on numTestSelecccionado
            // from the intent.
            int numTest = item.getNumTest();

            if (numTest == 5) {//Medicion
                Model_Mediciones itemMedicion = (Model_Mediciones) item.getObject();
                // The measurement test is a JSON array string, and the item's date is attached to
                // every row built from it.
                procesarArrayTestMedicion(itemMedicion.getTest(), item.getFecha());


            } else if (numTest == 6) {//1RM

                Model_Fuerza itemFuerza = (Model_Fuerza) item.getObject();
                procesarArrayTestFuerza(itemFuerza.getTest());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }//procesarDatos


    private void procesarArrayTestMedicion(String test, String fecha) {

        try {

            // Each row is rebuilt from a model parsed from one JSON object, keeping group id,
            // perimeter and group name and adding the date. A three-object array gives three rows
            // in array order.
            items = new ArrayList();
            // A malformed string, or a bad element partway through, throws before
            // cargarListadoTestMedicion is reached, so no adapter is set and nothing is shown.
            JSONArray jsArrayDatos = new JSONArray(test);
            for (int i = 0; i < jsArrayDatos.length(); i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_TestMedicion item = new Model_TestMedicion(json);
                items.add(new Model_TestMedicion(item.getIdGrupoMuscular(), item.getPerimetro(), item.getGrupoMuscular(), fecha));

            }//for

            cargarListadoTestMedicion(items);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }//procesarArrayTestMedicion


    private void procesarArrayTestFuerza(String test) {

        try {

            // Follows the measurement pattern, keeping weight, repetition table, group id, group
            // name and repetitions for each object. No date is attached.
            items = new ArrayList();
            JSONArray jsArrayDatos = new JSONArray(test);
            for (int i = 0; i < jsArrayDatos.length(); i++) {

                JSONObject json = jsArrayDatos.getJSONObject(i);
                Model_TestFuerza item = new Model_TestFuerza(json);
                items.add(new Model_TestFuerza(item.getPeso(), item.getTablaRepeticion(), item.getIdGrupoMuscular(), item.getGrupoMuscular(), item.getRepeticiones()));

            }//for

            cargarListadoTestFuerza(items);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }//procesarArrayTestFuerza



    /**
     * Cargar el listado de los test fuerza
     */
    private void cargarListadoTestFuerza(ArrayList listDatos) {

        try {


            // The adapter receives the same list object that is stored in items.
            adapterFuerza = new Adapter_Ficha_ListadoGruposM_Fuerza(this, listDatos);
            list_grupos_musculares.setAdapter(adapterFuerza);
            list_grupos_musculares.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    try {

                        // Clearing first keeps exactly one model in the extra: the one at the
                        // tapped position.
                        listGrupoMSelect.clear();
                        // The model is read back from the adapter at the tapped position, so it
                        // matches the row the user sees.
                        Model_TestFuerza item = (Model_TestFuerza) list_grupos_musculares.getAdapter().getItem(position);
                        listGrupoMSelect.add(item);

                        //Ficha test Fuerza
                        Intent intent = new Intent(Activity_FichaListadoGruposMusculares.this, FichaTestFuerza.class);
                        intent.putParcelableArrayListExtra("ListGrupoMSelect", listGrupoMSelect);
                        intent.putExtra("TituloGrupoMuscular", item.getGrupoMuscular());
                        startActivity(intent);
                        // Slide animation for moving forward. The up action in
                        // onOptionsItemSelected uses the opposite pair.
                        overridePendingTransition(R.anim.left_in, R.anim.left_out);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }//cargarListadoTestFuerza


    /**
     * Cargar el listado de los test medición
     */
    private void cargarListadoTestMedicion(ArrayList listDatos) {

        try {
            adapterMedicion = new Adapter_Ficha_ListadoGruposM_Medicion(this, listDatos);
            list_grupos_musculares.setAdapter(adapterMedicion);
            list_grupos_musculares.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Same steps as the strength listener, but the target is the per-group graph
                    // detail screen.
                    listGrupoMSelect.clear();
                    Model_TestMedicion item = (Model_TestMedicion) list_grupos_musculares.getAdapter().getItem(position);
                    listGrupoMSelect.add(item);

                    Intent intent = new Intent(Activity_FichaListadoGruposMusculares.this, FichaDetalleGrafica_GrupoMuscular.class);
                    intent.putParcelableArrayListExtra("ListGrupoMSelect", listGrupoMSelect);
                    intent.putExtra("TituloGrupoMuscular", item.getGrupoMuscular());
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);


                }//onItemClick

            });//setOnItemClickListener


        } catch (Exception e) {
            e.printStackTrace();
        }

    }//cargarListadoTestMedicion





    /**
     * ----------------------------------------------
     * -- Cambio de Activity ---
     * ---------------------------------------------
     */


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in setToolbar, closes this screen and plays the reverse
        // slide.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            return true;
        }
        return super.onOptionsItemSelected(item);

    }//onOptionsItemSelected



    @Override
    public void onDestroy() {
        super.onDestroy();

    }//onDestroy


}//Activity
