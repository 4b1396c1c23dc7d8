/*
 * Shows the news list. onCreateView parses a JSON array stored under the
 * "ArrayList_ItemsNoticias_Novedades" preferences into InfoListadoGenerico rows and hands them to
 * a ListadoGenericoAdapter. A tap opens FichaNovedades with the tapped row. Nothing is fetched
 * here: the list reflects only what was saved into those preferences beforehand, read once per
 * view creation.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zaltalin.TgApp.Custom.Adapter.ListadoGenericoAdapter;
import com.Zaltalin.TgApp.Custom.ListadoGenerico.InfoListadoGenerico;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
import com.Zaltalin.TgApp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Novedades_Fragment extends Fragment {

    /* variables listado novedades */
    private String representacionItemNovedades;
    /**
     * Rows built in JSON array order; the adapter receives this list, so list positions equal
     * array indices.
     */
    private List<InfoListadoGenerico> rows;
    private ListView list_novedades;
    /**
     * Buffer that holds the tapped item while the launch intent is built; it is emptied after each
     * launch.
     */
    private ArrayList listaItemsNovedades;


    public Novedades_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_listado_novedades, container, false);



        list_novedades = (ListView) rootView.findViewById(R.id.list_novedades);

        rows = new ArrayList<InfoListadoGenerico>();


        /*
        *
        * parsear json
        * */
        try {
            // Reads one JSON array string. The empty default makes new JSONArray throw, which the
            // catch below turns into an empty list.
            SharedPreferences prefs = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
            // leemos el json guardado.
            representacionItemNovedades = prefs.getString("listaItemsNoticias_Novedades", "");

            JSONArray jsonArrayNovedades = new JSONArray(representacionItemNovedades);

            getResources();

            for (int i = 0; i < jsonArrayNovedades.length(); i++) {

                JSONObject jsonObj = jsonArrayNovedades.getJSONObject(i);

                // Every key is read with a strict getter, so a missing or mistyped field throws
                // and stops parsing. Rows added before that item stay and later ones are dropped.
                // id must be present even though the row is built without it.
                int id = jsonObj.getInt("id");
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String urlList = jsonObj.getString("urlList");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlFicha = jsonObj.getString("urlFicha");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");


                rows.add(new InfoListadoGenerico(titulo1, titulo2,
                        urlList, descripcion1, urlFicha, uriVideo, typeMedia));


            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        // The adapter is set even after a parse failure, holding whatever rows were collected,
        // possibly none.
        ListadoGenericoAdapter adapter = new ListadoGenericoAdapter(getActivity(), rows);
        list_novedades.setAdapter(adapter);

        listaItemsNovedades = new ArrayList();


        list_novedades.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                navegateToNovedades(position);


            }
        });


        return rootView;
    }

    /**
     * Looks up the tapped row through the adapter and wraps it in a one-item list. It sends that
     * list to FichaNovedades as the "ListaItemsNovedades" parcelable list extra, then clears it so
     * the next tap starts empty. Any failure is only printed.
     */
    private void navegateToNovedades(int position) {
        try {


            /*
            @ como seleccionamos algun objeto de la lista esta posicion nos indica en que objeto estamos.
            @ rescatamos el objeto que hemos seleccionado y lo guardamos en una lista de objetos.
            @ la lista se envia a la ficha, que muestra los datos del objeto seleccionado.
            * */

            InfoListadoGenerico infoList = (InfoListadoGenerico) list_novedades.getAdapter().getItem(position);
            listaItemsNovedades.add(infoList);
            Intent intent = new Intent(getActivity(), FichaNovedades.class);
            intent.putParcelableArrayListExtra("ListaItemsNovedades", listaItemsNovedades);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


            //logica para borrar el item anterior y no pasarlo. posterior a la prespuesta.
            listaItemsNovedades.clear();


        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    /**
     * Same reflective clearing of the private mChildFragmentManager field as the home fragment; a
     * missing or inaccessible field is rethrown as a RuntimeException.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
