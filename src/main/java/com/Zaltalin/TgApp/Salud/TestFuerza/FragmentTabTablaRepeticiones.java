/*
 * Shows the repetitions page of the strength test. Its steps match the weight page: it reads the
 * first Model_TestFuerza from FichaTestFuerza.listGrupoMSelect, parses its tablaRepeticion text as
 * a JSON array, and lists one Model_TablaPesoRep per object under a header row. The rows are shown
 * through Adapter_TablaRepeticiones_TestFuerza. The view lookups must happen before parsing,
 * because the adapter is set on the list view found there. Any exception is printed and leaves the
 * list without an adapter.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_TablaRepeticiones_TestFuerza;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTabTablaRepeticiones extends Fragment {

    private View rootView;
    private TextView txt_cabecera;
    private ListView list_tabla_rep;
    private Adapter_TablaRepeticiones_TestFuerza adapter;
    /**
     * Adapter rows: the header at index 0, then one row per JSON object, in array order.
     */
    private ArrayList items;
    private String progreso;
    private String pesoRM;
    private String repeticion;
    private String pesoRepeticion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_test_fuerza_tab_tabla_repeticiones, container, false);
        try {
            // The list must exist before procesarArrayTablaRep clears and fills it.
            items = new ArrayList<>();
            initWidgetPrincipales();
            // The activity must have stored the list before this fragment's view is created.
            procesarDatos(FichaTestFuerza.listGrupoMSelect);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
        return rootView;
    }

    private void initWidgetPrincipales() {
        try {
            txt_cabecera = (TextView) rootView.findViewById(R.id.txt_cabecera);
            Funciones.setFont(getActivity(), txt_cabecera);
            txt_cabecera.setText(getResources().getString(R.string.txt_test_fuerza_rep).toUpperCase());

            list_tabla_rep = (ListView) rootView.findViewById(R.id.list_tabla_rep);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }


    private void procesarDatos(ArrayList listDatos) {
        try {
            // Reads the same first element as the weight page, so both pages are built from one
            // JSON table.
            Model_TestFuerza item = (Model_TestFuerza) listDatos.get(0);
            String tablaRep = item.getTablaRepeticion();
            // A malformed string throws JSONException here, which is caught and printed, and no
            // rows are shown.
            JSONArray jsArrayTablaRep = new JSONArray(tablaRep);
            procesarArrayTablaRep(jsArrayTablaRep);
        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Clears first, then adds the "REPETICIONES"/"PESO" header, so a two-object array gives three
     * items.
     */
    private void procesarArrayTablaRep(JSONArray jsArrayDatos) {
        try {
            items.clear();
            items.add(new Model_Cabecera_Tabla_Peso_Rep("REPETICIONES", "PESO"));
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);

                // All four keys are required. A missing key throws and skips cargarListado for the
                // whole table.
                progreso = json.getString("progreso");
                pesoRM = json.getString("pesoRM");
                repeticion = json.getString("repeticion");
                pesoRepeticion = json.getString("pesoRepeticion");

                items.add(new Model_TablaPesoRep(progreso, pesoRM, repeticion, pesoRepeticion));
            }
            cargarListado(items);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }

    }

    /**
     * Builds the adapter from the items field and attaches it to the list view found in
     * initWidgetPrincipales.
     */
    private void cargarListado(ArrayList listDatos) {
        try {
            adapter = new Adapter_TablaRepeticiones_TestFuerza(getActivity(), items);
            list_tabla_rep.setAdapter(adapter);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
