/*
 * Shows the weight page of the strength test as a list. When its view is created, it takes the
 * first Model_TestFuerza in FichaTestFuerza.listGrupoMSelect, parses that object's tablaRepeticion
 * text as a JSON array, and turns each object into a Model_TablaPesoRep row below a fixed header
 * row. The rows are then given to Adapter_TablaPeso_TestFuerza and shown in the list view.
 * initWidgetPrincipales must run before parsing, because cargarListado sets the adapter on the
 * list view found there.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_TablaPeso_TestFuerza;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentTabTablaPeso extends Fragment {

    private View rootView;
    private TextView txt_cabecera;
    private ListView list_tabla_peso;
    private Adapter_TablaPeso_TestFuerza adapter;
    /**
     * Rows handed to the adapter: one header followed by one entry per JSON object.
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
        rootView = inflater.inflate(R.layout.fragment_test_fuerza_tab_tabla_peso, container, false);
        try {
            // Created before parsing so that procesarArrayTablaRep has a list to clear and fill.
            items = new ArrayList<>();
            initWidgetPrincipales();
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
            txt_cabecera.setText(getResources().getString(R.string.txt_test_fuerza_peso).toUpperCase());

            list_tabla_peso = (ListView) rootView.findViewById(R.id.list_tabla_peso);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }


    private void procesarDatos(ArrayList listDatos) {
        try {
            // Only the first element is used. An empty or null list throws here, and the catch
            // leaves the table with no adapter.
            Model_TestFuerza item = (Model_TestFuerza) listDatos.get(0);
            String tablaRep = item.getTablaRepeticion();

            JSONArray jsArrayTablaRep = new JSONArray(tablaRep);
            procesarArrayTablaRep(jsArrayTablaRep);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * The header goes in first, so JSON element i becomes item i+1. For example, a three-object
     * array gives four items, with the "%1RM"/"PESO" header at index 0.
     */
    private void procesarArrayTablaRep(JSONArray jsArrayDatos) {
        try {
            items.clear();
            items.add(new Model_Cabecera_Tabla_Peso_Rep("%1RM", "PESO"));
            for (int i = 0; i < jsArrayDatos.length(); i++) {
                JSONObject json;
                json = jsArrayDatos.getJSONObject(i);
                // getString throws if any of the four keys is missing. The loop then stops before
                // cargarListado, so no rows are shown at all.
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
     * The adapter is built from the items field, which procesarArrayTablaRep has just filled.
     */
    private void cargarListado(ArrayList listDatos) {
        try {
            adapter = new Adapter_TablaPeso_TestFuerza(getActivity(), items);
            list_tabla_peso.setAdapter(adapter);

        } catch (Exception ex) {
            ThrowableExtension.printStackTrace(ex);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

}
