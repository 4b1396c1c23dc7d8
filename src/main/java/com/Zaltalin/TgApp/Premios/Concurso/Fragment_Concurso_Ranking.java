/*
 * Builds the ranking page. It shows the contest title and the text made from dE, mE and yE taken
 * from the activity's static fields. Then it copies each Model_ArrayRankingConcurso_WS in the
 * activity's static listDatosListadoRanking into a fresh object and hands the list to
 * Adapter_Listado_Usuarios_Ranking_Concurso for the ListView. It relies on the activity having
 * filled those statics before the view is created.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Adapter.Adapter_Listado_Usuarios_Ranking_Concurso;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

import java.util.ArrayList;

public class Fragment_Concurso_Ranking extends Fragment {

    private View                                        rootView;
    private ListView                                    list_ranking;
    private Adapter_Listado_Usuarios_Ranking_Concurso   adapter;
    /**
     * Recreated in each onCreateView, so rebuilding the view does not append duplicate rows.
     */
    private ArrayList           items;
    private TextView            txt_ranking;
    private TextView            txt_titulo_concurso;
    private TextView            txt_fecha_ranking;
    /**
     * The fields from here to miEquipo are scratch holders for the copy loop and keep the last
     * item's values afterwards.
     */
    private String              socio;
    private String              idSocio;
    private String              puntuacion;
    private String              indice;
    private String              nombreEquipo;
    private String              color;
    private String              miEquipo;

    public Fragment_Concurso_Ranking(){
    }//end Fragment_Concurso_Ranking

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }//end onCreate

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_tab_concurso_ranking, container, false);

        try {
            this.items = new ArrayList();
            initWidgetPrincipales();
            // Must follow initWidgetPrincipales, which sets list_ranking; if that lookup was
            // skipped, setAdapter throws and the catch here prints it.
            cargarDatos(Activity_Concurso_Ver_Ranking.listDatosListadoRanking);
        } catch (Exception e) {e.printStackTrace();}

        return this.rootView;
    }//end onCreateView

    private void initWidgetPrincipales() {
        String    fecha;

        try {
            this.txt_titulo_concurso = (TextView)this.rootView.findViewById(R.id.txt_titulo_concurso);
            Funciones.setFont(getActivity(), this.txt_titulo_concurso);
            // A null titulo throws here, and the catch below skips the remaining lookups,
            // including the ListView.
            this.txt_titulo_concurso.setText(Activity_Concurso_Ver_Ranking.titulo.toUpperCase());

            this.txt_ranking = (TextView)this.rootView.findViewById(R.id.txt_ranking);
            Funciones.setFont(getActivity(), this.txt_ranking);

            this.txt_fecha_ranking = (TextView)this.rootView.findViewById(R.id.txt_fecha_ranking);
            Funciones.setFont(getActivity(), this.txt_fecha_ranking);
            // Plain concatenation, so any of dE, mE or yE that is still null shows as "null".
            fecha                 = Activity_Concurso_Ver_Ranking.dE+" - "+Activity_Concurso_Ver_Ranking.mE+" - "+Activity_Concurso_Ver_Ranking.yE;
            this.txt_fecha_ranking.setText(fecha);

            this.list_ranking = (ListView)this.rootView.findViewById(R.id.list_ranking);
        } catch (Exception e) {e.printStackTrace();}
    }//end initWidgetPrincipales

    /**
     * A null list throws to the caller's catch. An empty list still sets an adapter with no rows.
     */
    private void cargarDatos(ArrayList listDatos){
        Model_ArrayRankingConcurso_WS item;
        int                           longitud;

        longitud = listDatos.size();
        for (int i = 0; i < longitud; i++) {
            item         = (Model_ArrayRankingConcurso_WS)listDatos.get(i);
            socio        = item.getSocio();
            idSocio      = item.getIdSocio();
            puntuacion   = item.getPuntuacion();
            indice       = item.getIndice();
            nombreEquipo = item.getNombreEquipo();
            color        = item.getColor();
            miEquipo     = item.getMiEquipo();

            //Lleno el array con el método <items> y lo paso como parámetro a nuestro Adaptador
            items.add(new Model_ArrayRankingConcurso_WS(socio, idSocio, puntuacion, indice, nombreEquipo, color, miEquipo));
        }//end for

        // The adapter gets the fragment's copied list, not the activity's static one.
        this.adapter = new Adapter_Listado_Usuarios_Ranking_Concurso(getActivity(), this.items);
        this.list_ranking.setAdapter(this.adapter);
    }//end cargarDatos

    @Override
    public void onDestroy() {
        super.onDestroy();
    }//end onDestroy
}//end Fragment_Concurso_Ranking
