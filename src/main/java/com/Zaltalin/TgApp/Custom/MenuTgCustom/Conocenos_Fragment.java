/*
 * Builds a screen with a horizontal image slider and four buttons that each open another activity
 * with a slide animation. When the view is created, four button titles and a JSON array string are
 * read from SharedPreferences. The JSON is parsed into the static listaImagenes before the pager
 * adapter is built, because the inner adapter reads that list for both its page count and its
 * pages. An analytics event is logged once per fragment creation, and the child fragment manager
 * field is cleared by reflection on detach.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Club.ElClub;
import com.Zaltalin.TgApp.Custom.Conocenos.GaleriaImagenes;
import com.Zaltalin.TgApp.Custom.Equipo.NuestroEquipo;
import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Custom.Ventajas.ListadoVentajas;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Conocenos_Fragment extends Fragment {

    private ImageButton btn_club, btn_equipo, btn_servicios, btn_ventajas;
    private String tituloClub, tituloEquipo, tituloServicios, tituloVentajas;
    private TextView txt_btn_club, txt_btn_equipo, txt_btn_servicios, txt_btn_ventajas;
    /**
     * Static and untyped, holding ItemsNoticias_WebService objects that are cast on read; it is
     * replaced on every onCreateView, so any adapter still alive sees whichever list was built
     * last.
     */
    public static ArrayList listaImagenes;
    private String representacionItem_Instalaciones;
    /**
     * Has a single entry, so getIconResId only works for index 0 and throws
     * ArrayIndexOutOfBoundsException for any higher index.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.perm_group_promociones
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Log screen analytics event
        ClassApplication.getInstance().logAnalyticsEvent("conocenos", null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_conocenos, container, false);

        //region Coger los textos del centro de las SharedPreferences
        SharedPreferences prefsTextos = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // Missing keys fall back to "", so a button simply shows no text when its title was never
        // stored.
        tituloClub = prefsTextos.getString("TituloClub", "");
        tituloVentajas = prefsTextos.getString("TituloVentajas", "");
        tituloEquipo = prefsTextos.getString("TituloEquipo", "");
        tituloServicios = prefsTextos.getString("TituloServicios", "");
        //endregion

        //region Coger la cadena JSONArray de listaItemsNoticias_Instalaciones de las SharedPreferences
        representacionItem_Instalaciones = getActivity().getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE).
                getString("listaItemsNoticias_Instalaciones", "");
        //endregion

        listaImagenes = new ArrayList();
        // This must run before the adapter is created, because getCount and getItem read
        // listaImagenes directly.
        setListaImagenes();

        //region Slider horizontal de imagenes
        FragmentPagerAdapter adapter = new Viewpageradapter(getChildFragmentManager());
        // The child fragment manager is used because each slider page is a fragment nested inside
        // this fragment.
        ViewPager pager = (ViewPager) rootView.findViewById(R.id.viewPager);
        pager.setAdapter(adapter);
        CirclePageIndicator indicator = (CirclePageIndicator) rootView.findViewById(R.id.indicator);
        // The indicator is attached after setAdapter so it can read the page count from an adapter
        // that is already set.
        indicator.setViewPager(pager);
        //endregion

        //region Boton de ir al Club
        txt_btn_club = (TextView) rootView.findViewById(R.id.txt_btn_club);
        txt_btn_club.setText(tituloClub);
        Funciones.setFont_Fuente1(getActivity(), txt_btn_club);
        //endregion

        //region Boton de ir Nuestro equipo
        txt_btn_equipo = (TextView) rootView.findViewById(R.id.txt_btn_equipo);
        txt_btn_equipo.setText(tituloEquipo);
        Funciones.setFont_Fuente1(getActivity(), txt_btn_equipo);
        //endregion

        //region Boton de ir Servicios
        txt_btn_servicios = (TextView) rootView.findViewById(R.id.txt_btn_servicios);
        txt_btn_servicios.setText(tituloServicios);
        Funciones.setFont_Fuente1(getActivity(), txt_btn_servicios);
        //endregion

        //region Boton de ir Ventajas
        txt_btn_ventajas = (TextView) rootView.findViewById(R.id.txt_btn_ventajas);
        txt_btn_ventajas.setText(tituloVentajas);
        Funciones.setFont_Fuente1(getActivity(), txt_btn_ventajas);
        //endregion

        //region Boton con listener para ir a ficha Club
        btn_club = (ImageButton) rootView.findViewById(R.id.btn_club);
        // The four buttons follow the same pattern: start the target activity, then call
        // overridePendingTransition straight after startActivity so the left_in and left_out
        // animations apply to that transition.
        btn_club.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //region Lanzamos la segunda ventana
                Intent intent = new Intent(getActivity(), ElClub.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                //endregion
            }
        });
        //endregion

        //region Boton con listener para ir a ficha Equipo
        btn_equipo = (ImageButton) rootView.findViewById(R.id.btn_equipo);
        btn_equipo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //region Lanzamos la segunda ventana
                Intent intent = new Intent(getActivity(), NuestroEquipo.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                //endregion
            }
        });
        //endregion

        //region Boton con listener para ir a ficha Servicios
        btn_servicios = (ImageButton) rootView.findViewById(R.id.btn_servicios);
        btn_servicios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //region Lanzamos la segunda ventana
                Intent intent = new Intent(getActivity(), ListadoServicios.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                //endregion
            }
        });
        //endregion

        //region Boton con listener para ir a ficha Ventajas
        btn_ventajas = (ImageButton) rootView.findViewById(R.id.btn_ventajas);
        btn_ventajas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //region Lanzamos la segunda ventana
                Intent intent = new Intent(getActivity(), ListadoVentajas.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                //endregion
            }
        });
        //endregion

        return rootView;
    }

    private void setListaImagenes(){
        try {
            // Each element must be a JSON object. If the third element is not one, getJSONObject
            // throws and the first two items stay in the list, because the exception ends the loop
            // without clearing the list.
            JSONArray jsonArrayInstalaciones = new JSONArray(representacionItem_Instalaciones);
            for (int i = 0; i < jsonArrayInstalaciones.length(); i++) {
                JSONObject jsonObj = jsonArrayInstalaciones.getJSONObject(i);

                ItemsNoticias_WebService item = new ItemsNoticias_WebService(jsonObj);
                listaImagenes.add(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // After super.onDetach, this sets the support Fragment's private field of that name to
            // null. If the field is not found under that name or cannot be written, the fragment
            // throws a RuntimeException instead of continuing.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * An inner class that takes its pages from the outer static listaImagenes rather than from
     * data passed to it. FragmentPagerAdapter asks it for each page fragment when it is first
     * needed.
     */
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {

        private ArrayList<ItemsNoticias_WebService> items;

        public Viewpageradapter(FragmentManager fm) {
            super(fm);
            initPages();
        }

        //region Inicialización de la lista con imágenes
        private void initPages() {
            items = new ArrayList<ItemsNoticias_WebService>();
        }
        //endregion

        //region Obtenemos ítem concreto y devolvemos un fragment de él
        @Override
        public Fragment getItem(int position) {
            // Position runs from 0 to getCount() - 1. The raw element is cast back to
            // ItemsNoticias_WebService, and only its urlFicha is passed to
            // GaleriaImagenes.newInstance.
            return GaleriaImagenes.newInstance(((ItemsNoticias_WebService) listaImagenes.get(position)).getUrlFicha());
        }
        //endregion


        //region Obtenemos el icono según la posición
        @Override
        public int getIconResId(int index) {
            // Used by the icon pager contract; with one icon defined, only the first index is
            // valid.
            return ICONS[index];
        }
        //endregion

        //region Obtenemos el número de ítems de la lista de imágenes
        @Override
        public int getCount() {
            // Reports the size of the shared static list, so an empty or unparsable JSON string
            // yields a pager with zero pages.
            return listaImagenes.size();
        }
        //endregion
    }
}
