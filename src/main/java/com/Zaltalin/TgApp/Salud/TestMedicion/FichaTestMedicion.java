/*
 * Lists the recorded dates of a health test together with the test's title and description, and
 * opens the muscle-group screen for a tapped date. The test number comes from the intent, and only
 * test 5 is handled: its date items are built from the shared SaludFragment.listTestMedicion
 * before the adapter is attached. The title and description come from a JSON array saved in
 * SharedPreferences. A tap stores the chosen Model_ListadoFechas alone in the static
 * objFechaSelect and passes it on as a parcelable extra. Exceptions are caught and printed,
 * leaving the screen partly filled rather than closing it.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Adapter.Adapter_ListadoFechas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.Zaltalin.TgApp.Salud.Model_ListadoFechas;
import com.Zaltalin.TgApp.Salud.Model_Mediciones;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Activity.TgBaseActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FichaTestMedicion extends TgBaseActivity {

    private String fecha;
    /**
     * Static and reset to an empty list in each onCreate; after a tap it holds exactly one item,
     * the date just chosen.
     */
    public static ArrayList objFechaSelect;
    /**
     * Filled by procesarArrayTestMedicion before cargarListadoFecha hands it to the adapter.
     */
    private ArrayList<Model_ListadoFechas> items;
    private Adapter_ListadoFechas adapter;
    private Model_ListadoFechas itemObjSelect;
    /**
     * Defaults to 0 when the extra is missing; in that case no dates are loaded and no texts are
     * picked.
     */
    private int numTtestSeleccionado;
    private ArrayList listTestMedicion;
    private Context context;
    private Typeface tradegothic;
    private TextView txt_cabecera, txt_titulo_test, txt_descripcion_test;
    private ListView list_fechas;
    private String pregunta;
    private String descripcion;
    @BindView(R.id.toolbar) Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_activity_ficha_test_medicion);

        // Logged before the try block, so the view is recorded even if setup fails later.
        ClassApplication.getInstance().logAnalyticsEvent("View_Health_Mediciones", null);
        try {

            context = getApplicationContext();
            tradegothic = Typeface.createFromAsset(context.getAssets(), "fonts/tradegothicltstd_bdcn20.otf");
            items = new ArrayList<>();
            objFechaSelect = new ArrayList();
            //----[ PARCELABLE ]--------------
            numTtestSeleccionado = getIntent().getIntExtra("NumTestSeleccionado", 0);
            // Only 5 is handled; any other value leaves items empty, so the list shows nothing.
            switch (numTtestSeleccionado) {
                case 5:
                    // Test Perimetros
                    listTestMedicion = SaludFragment.listTestMedicion;
                    procesarArrayTestMedicion( listTestMedicion, 5);// Cargar listado de fechas del test de perimetros
                    break;
            }
            ButterKnife.bind(this, this);
            //-----------Widget [ PRINCIPALES ]--------------------------------------------------------------------------------------
            setToolbar();
            initWidgetPrincipales();
            //---------------[ PROCESAR ARRAY TEXTOS DEL TEST ]-------------------------------
            SharedPreferences preferences = getSharedPreferences("ListaTextosTest", Context.MODE_PRIVATE);
            String representacionArrayTextos = preferences.getString("TextosTest", "");
            // The texts are parsed in a nested try, so bad JSON here does not skip loading the
            // date list and its click listener.
            try {
                JSONArray jsArrayTextos = new JSONArray(representacionArrayTextos);
                // Must run after initWidgetPrincipales, because it writes into the title and
                // description views found there.
                procesarArrayTextos(jsArrayTextos, numTtestSeleccionado);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //---------------[LISTADO FECHAS]-------------------
            cargarListadoFecha();// metodo para cargar listado

            //-------------[ LISTENER LISTVIEW ]--------------
            listenerListiview();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //************************************************[ METODOS GENERALES ]**********************************************************************
    private void cabecera() {
        //---------_[CABECERA]_-----------------
        int titleId = getResources().getIdentifier("action_bar_title", "id", "android");
        TextView titleActionBar = (TextView) findViewById(titleId);
        titleActionBar.setTextColor(getResources().getColor(R.color.t_Cabecera));
        Funciones.setFont(context, titleActionBar);
        String title = getResources().getString(R.string.txt_cabecera_salud);
        getActionBar().setTitle(title);
        getActionBar().setIcon(new ColorDrawable(getResources().getColor(android.R.color.transparent)));
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.f_Cabecera_tg));
        getActionBar().setDisplayHomeAsUpEnabled(true);//retorno en la cabecera
    }

    public void setToolbar() {
        TextView titleToolbar = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Funciones.setFont(this, titleToolbar);
        titleToolbar.setText(getResources().getString(R.string.txt_cabecera_salud).toUpperCase());
        titleToolbar.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sizeTitleToolbar));

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null)
        {
            ab.setHomeAsUpIndicator(R.drawable.ic_back);
            ab.setDisplayHomeAsUpEnabled(true);
        }
    }

    //--------------[WIDGET]-------------------------------------
    private void initWidgetPrincipales() {
        try {
            txt_cabecera = (TextView) findViewById(R.id.txt_cabecera);
            txt_cabecera.setTypeface(tradegothic, Typeface.ITALIC);
            //----[ DATOS DEL TEST ]----------
            txt_titulo_test = (TextView) findViewById(R.id.txt_titulo_test);
            Funciones.setFont(context, txt_titulo_test);

            txt_descripcion_test = (TextView) findViewById(R.id.txt_descripcion_test);
            Funciones.setFont(context, txt_descripcion_test);
            // Lets a long description scroll inside its own TextView.
            txt_descripcion_test.setMovementMethod(new ScrollingMovementMethod());

            list_fechas = (ListView) findViewById(R.id.list_fechas);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void cargarListadoFecha() {
        try {

            adapter = new Adapter_ListadoFechas(this, items);
            // The adapter wraps items as filled by procesarArrayTestMedicion, which runs earlier
            // in onCreate.
            list_fechas.setAdapter(adapter);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    //********************[ LISTENER DEL LISTVIEW ]********************************
    private void listenerListiview() {
        try {
            list_fechas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Cleared first, so the extra carries only the tapped date and not earlier
                    // selections.
                    objFechaSelect.clear();//limpiamos el obj

                    itemObjSelect = (Model_ListadoFechas) list_fechas.getAdapter().getItem(position);
                    objFechaSelect.add(itemObjSelect);// Obj seleccionado del listado de Fechas

                    Intent intent = new Intent(FichaTestMedicion.this, Activity_FichaListadoGruposMusculares.class);
                    // The list is written as Parcelables, so each Model_ListadoFechas must be
                    // Parcelable for the intent to be built.
                    intent.putParcelableArrayListExtra("ObjFechaSelect", objFechaSelect);
                    // The test number sent is always 5, matching the only case handled in
                    // onCreate. The receiving activity must read this exact key string.
                    intent.putExtra("NumTestSelecccionado", 5);
                    startActivity(intent);
                    overridePendingTransition(R.anim.left_in, R.anim.left_out);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //****************[ procesarArrayTestMedicion ]**************
    private void procesarArrayTestMedicion(ArrayList listDatos, int valNumTest) {
        try {
            for (int i = 0; i < listDatos.size(); i++) {
                Model_Mediciones item = (Model_Mediciones) listDatos.get(i);
                fecha = item.getD() + "/" + item.getM() + "/" + item.getY();
                items.add(new Model_ListadoFechas( i + 1, fecha, item, valNumTest));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //----[PROCESAR LISTA DE LOS TEXTOS]------------------
    private void procesarArrayTextos(JSONArray jsArrayDatos, int posTestSeleccionado) {
        // Each object in the array is read in turn and overwrites descripcion and pregunta, so the
        // last object's texts are shown. A missing key throws JSONException, which is caught
        // before the views are updated. For a test number other than 5, both fields stay null and
        // the views are set empty.
        try {
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json = jsArrayDatos.getJSONObject(i);
                switch (posTestSeleccionado) {
                    case 5:
                        descripcion = json.getString("medicionDescripcion");
                        pregunta = json.getString("medicionTitulo");
                        break;
                }
            }
            txt_descripcion_test.setText(descripcion);
            txt_titulo_test.setText(pregunta);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //*************************************[ METODO PARA EL FUCIONAMIENTO DE LA CABECERA]*************************************

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean consumed;

        // The toolbar back arrow finishes this screen with the right_in/right_out transition;
        // every other item is passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.right_out);
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
