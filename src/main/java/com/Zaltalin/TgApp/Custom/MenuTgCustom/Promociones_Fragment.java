/*
 * Shows the promotions list and logs a "destacados" analytics event when the fragment is created.
 * onCreateView parses a JSON array stored under the "ArrayList_ItemsNoticias_Promociones"
 * preferences into InfoPromociones rows for a ListadoPromocionesAdapter. A tap opens
 * FichaPromociones carrying only the tapped row. The data comes only from those preferences, read
 * once per view creation.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.Zaltalin.TgApp.Custom.Adapter.ListadoPromocionesAdapter;
import com.Zaltalin.TgApp.Custom.Promociones.FichaPromociones;
import com.Zaltalin.TgApp.Custom.Promociones.InfoPromociones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Promociones_Fragment extends Fragment {

    /* variables listado promociones */
    private String representacionItemPromociones;
    /**
     * Rows built in JSON array order and given to the adapter, so a tapped position maps straight
     * back to its array index.
     */
    private List<InfoPromociones> rows;
    private ListView list_promociones;

    /**
     * Buffer that holds the tapped promotion while the intent is built; it is cleared after each
     * launch.
     */
    private ArrayList listaItemsPromociones;

    public Promociones_Fragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, not onCreateView, so the event fires once per fragment instance even
        // if its view is rebuilt.
        ClassApplication.getInstance().logAnalyticsEvent("destacados", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_listado_promociones, container, false);

        list_promociones = (ListView) rootView.findViewById(R.id.list_promociones);

        rows = new ArrayList<InfoPromociones>();

        /*
        *
        * parsear json
        * */
        try {
            // The empty default makes new JSONArray throw, and the catch then leaves rows empty,
            // so the list shows nothing.
            SharedPreferences prefs = getActivity().getSharedPreferences(
                    "ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE);
            // leemos el json guardado.
            representacionItemPromociones = prefs.
                    getString("listaItemsNoticias_Promociones", "");

            JSONArray jsonArrayPromociones = new JSONArray(representacionItemPromociones);

            getResources();

            for (int i = 0; i < jsonArrayPromociones.length(); i++) {

                JSONObject jsonObj = jsonArrayPromociones.getJSONObject(i);

                // Strict getters throw on any missing or mistyped key, including tP. Parsing stops
                // at that item, and only the rows added before it are shown.
                int id = jsonObj.getInt("id");
                String titulo1 = jsonObj.getString("titulo1");
                String titulo2 = jsonObj.getString("titulo2");
                String descripcion1 = jsonObj.getString("descripcion1");
                String urlList = jsonObj.getString("urlList");
                String urlFicha = jsonObj.getString("urlFicha");
                String tP = jsonObj.getString("tP");
                String uriVideo = jsonObj.getString("uriVideo");
                int typeMedia = jsonObj.getInt("typeMedia");


                // Unlike the news rows, promotion rows keep id and tP. Arguments must follow the
                // InfoPromociones constructor's order, which places descripcion1 before urlList.
                rows.add(new InfoPromociones(id, titulo1, titulo2,
                        descripcion1, urlList, urlFicha,
                        tP, uriVideo, typeMedia));

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The adapter is set whether parsing succeeded, failed part-way or produced nothing.
        ListadoPromocionesAdapter adapter = new ListadoPromocionesAdapter(getActivity(), rows);
        list_promociones.setAdapter(adapter);

        listaItemsPromociones = new ArrayList();


        list_promociones.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                navegateToPromociones(position);


            }
        });


        return rootView;
    }

    /**
     * Fetches the tapped InfoPromociones from the adapter and passes it alone to FichaPromociones
     * as the "ListaItemsPromociones" parcelable list extra. The list is cleared after
     * startActivity so the next tap does not carry this item, and any failure is only printed.
     */
    private void navegateToPromociones(int position) {
        try {


            /*
            @ como seleccionamos algun objeto de la lista esta posicion nos indica en que objeto estamos.
            @ rescatamos el objeto que hemos seleccionado y lo guardamos en una lista de objetos.
            @ la lista se envia a la ficha, que muestra los datos del objeto seleccionado.
            * */

            InfoPromociones infoList = (InfoPromociones) list_promociones.getAdapter().getItem(position);
            listaItemsPromociones.add(infoList);
            Intent intent = new Intent(getActivity(), FichaPromociones.class);
            intent.putParcelableArrayListExtra("ListaItemsPromociones", listaItemsPromociones);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


            //logica para borrar el item anterior y no pasarlo. posterior a la prespuesta.
            listaItemsPromociones.clear();


        } catch (Exception e) {
            e.printStackTrace();
        }




    }

    /**
     * Clears the private mChildFragmentManager field by reflection after detaching; a missing or
     * inaccessible field is rethrown as a RuntimeException, so the detach fails.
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
