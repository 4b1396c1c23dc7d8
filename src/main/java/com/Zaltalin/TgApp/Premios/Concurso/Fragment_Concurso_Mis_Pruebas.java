/*
 * Builds the "my tests" page. It shows the contest title and the text made from dE, mE and yE
 * taken from the activity's static fields. Then it copies each Model_ArrayPruebas_WS in the
 * activity's static listDatosMisPruebas into a fresh object in its own list and hands that list to
 * Adapter_Listado_Concurso_Mis_Pruebas for the ListView. It relies on the activity having filled
 * those statics before the view is created.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Concurso_Mis_Pruebas;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Fragment_Concurso_Mis_Pruebas extends Fragment {

    private View                                    rootView;
    private Adapter_Listado_Concurso_Mis_Pruebas    adapter;
    /**
     * Recreated in each onCreateView, so rebuilding the view does not duplicate rows.
     */
    private ArrayList           items;
    private ListView            list_mis_pruebas;
    /**
     * The fields from here to ejerURL are scratch holders for the copy loop; afterwards they keep
     * the last item's values.
     */
    private String              orden;
    private String              idSocio;
    private String              puntuacion;
    private String              valor;
    private String              idPrueba;
    private String              prueba;
    private String              unidad;
    private String              ejerURL;
    private TextView            txt_titulo_concurso;
    private TextView            txt_evento;
    private TextView            txt_fecha_evento;
    private TextView            txt_tipo_ventana;

    public Fragment_Concurso_Mis_Pruebas(){
    }//end Fragment_Concurso_Mis_Pruebas

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }//end onCreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here, since the ViewPager adds the view itself.
        this.rootView = inflater.inflate(R.layout.fragment_tab_concurso_mis_pruebas, container, false);

        try {
            this.items = new ArrayList();
            initWidgetPrincipales();
            // Must run after initWidgetPrincipales, which finds list_mis_pruebas; if that lookup
            // was skipped, setAdapter throws and the catch here prints it.
            cargarDatos(Activity_Concurso_Ver_Ranking.listDatosMisPruebas);
        } catch (Exception e) {e.printStackTrace();}

        return this.rootView;
    }//end onCreateView

    private void initWidgetPrincipales() {
        String    fecha;

        try {
            this.txt_titulo_concurso = (TextView)this.rootView.findViewById(R.id.txt_titulo_concurso);
            Funciones.setFont(getActivity(), this.txt_titulo_concurso);
            // A null titulo throws here, and the catch below then skips the remaining lookups,
            // including the ListView.
            this.txt_titulo_concurso.setText(Activity_Concurso_Ver_Ranking.titulo.toUpperCase());

            this.txt_evento = (TextView)this.rootView.findViewById(R.id.txt_evento);
            Funciones.setFont(getActivity(), this.txt_evento);

            this.txt_fecha_evento = (TextView)this.rootView.findViewById(R.id.txt_fecha_evento);
            Funciones.setFont(getActivity(), this.txt_fecha_evento);
            // Plain concatenation, so any of dE, mE or yE that is still null appears as the text
            // "null".
            fecha                 = Activity_Concurso_Ver_Ranking.dE+" - "+Activity_Concurso_Ver_Ranking.mE+" - "+Activity_Concurso_Ver_Ranking.yE;
            this.txt_fecha_evento.setText(fecha);

            this.txt_tipo_ventana = (TextView)this.rootView.findViewById(R.id.txt_tipo_ventana);
            Funciones.setFont(getActivity(), this.txt_tipo_ventana);

            this.list_mis_pruebas = (ListView)this.rootView.findViewById(R.id.list_mis_pruebas);
        } catch (Exception e) {e.printStackTrace();}
    }//end initWidgetPrincipales

    /**
     * A null list throws NullPointerException to the caller's catch. An empty list still sets an
     * adapter with no rows.
     */
    private void cargarDatos(ArrayList listDatos){
        Model_ArrayPruebas_WS item;
        int                   longitud;

        longitud = listDatos.size();
        for (int i = 0; i < longitud; i++) {
            item       = (Model_ArrayPruebas_WS)listDatos.get(i);
            orden      = item.getOrden();
            idSocio    = item.getIdSocio();
            puntuacion = item.getPuntuacion();
            valor      = item.getValor();
            idPrueba   = item.getIdPrueba();
            prueba     = item.getPrueba();
            unidad     = item.getUnidad();
            ejerURL    = item.getEjerURL();

            //Lleno el array con el método <items> y lo paso como parámetro a nuestro Adaptador
            items.add(new Model_ArrayPruebas_WS(orden, idSocio, puntuacion, valor, idPrueba, prueba, unidad, ejerURL));
        }//end for

        // The adapter is created once, after every item is copied.
        this.adapter = new Adapter_Listado_Concurso_Mis_Pruebas(getActivity(), this.items);
        this.list_mis_pruebas.setAdapter(this.adapter);
    }//end cargarDatos

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//end onDestroy
}//end Fragment_Concurso_Mis_Pruebas
