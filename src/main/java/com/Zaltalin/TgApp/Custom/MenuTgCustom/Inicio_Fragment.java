/*
 * Builds the home screen: a swipeable pager of content pages and two buttons, one opening an info
 * screen and one leading to training. onCreateView picks one of five nested FragmentPagerAdapter
 * classes from the idTgCustom string resource. That choice fixes whether three or four pages
 * appear and in what order, and a CirclePageIndicator is then bound to the pager. Button labels
 * come from the "TextosCentro" shared preferences. The training button's target depends on an
 * integer parsed from the hosting activity's "variableSocio" intent extra, and onDetach clears a
 * private field of the support Fragment by reflection.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Entrenamiento;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Horario;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Novedades;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Promociones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.IconPagerAdapter;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;

import java.lang.reflect.Field;

public class Inicio_Fragment extends Fragment {

    /**
     * Set on each onCreateView call to the adapter chosen for the current idTgCustom; the same
     * instance is handed to the ViewPager.
     */
    private FragmentPagerAdapter adapter;
    private ImageButton btn_conocenos;
    private ImageButton btn_entrenamiento;
    /**
     * Parsed from the "variableSocio" extra in onCreateView and read later by the training
     * button's click handler. It stays 0 when the extra is missing or is not an integer, and a
     * failed parse on a later view creation keeps the earlier value because the field is never
     * reset.
     */
    private int valorSocio;
    private String socio;

    private TextView txt_mi_entrenamiento;
    private TextView txt_btn_conocenos;

    /**
     * Icon set for the three-page adapters; its length, 3, is also the page count those adapters
     * report, so it must match the number of cases in their getItem switches.
     */
    private static final int[] ICONS_SIN_HORARIO = new int[]{
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones
    };


    /**
     * Icon set for the four-page adapters; its length, 4, is their page count and must cover
     * positions 0 to 3 of their getItem switches.
     */
    private static final int[] ICONS = new int[]{
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones,
            R.drawable.perm_group_promociones
    };


    /**
     * Logs one analytics event each time the fragment is created: "my_go_fit" when the
     * IsPremiunApp check passes, otherwise "visualizacion_premium_home".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(IsPremiunApp.isMyGoFit()){
            ClassApplication.getInstance().logAnalyticsEvent("my_go_fit", null);
        }else{
            ClassApplication.getInstance().logAnalyticsEvent("visualizacion_premium_home", null);
        }


    }

    /**
     * Public no-argument constructor, which the framework needs in order to recreate the fragment.
     */
    public Inicio_Fragment() {
    }

    /**
     * Everything here is rebuilt on each call: adapter, pager binding, labels and both click
     * listeners, and the inflated root is returned unattached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inicio, container, false);


        //region menu horizontal switch idTgCustom
        String idTgCustom = getResources().getString(R.string.idTgCustom);
        // Id "824" gets its own four-page order (Horario, Entrenamiento, Novedades, Promociones)
        // and skips the lookup below.
        if(idTgCustom.equals("824")){

            adapter = new Viewpageradapter_cet10(getChildFragmentManager());


        }else {
            try {

                idTgCustom = getResources().getString(R.string.idTgCustom);
                // Example: "1140" yields the pages Novedades, Horario, Entrenamiento; "349" yields
                // Promociones, Horario, Entrenamiento; "261" yields Promociones, Novedades,
                // Entrenamiento; any unlisted id gets all four pages starting with Promociones.
                if (idTgCustom.equals("1140") || idTgCustom.equals("1141") || idTgCustom.equals("378")) {
                    adapter = new Viewpageradapter_sinPromociones(getChildFragmentManager());

                } else if (idTgCustom.equals("349")) {
                    adapter = new Viewpageradapter_sinNovedades(getChildFragmentManager());

                } else if (idTgCustom.equals("261") || idTgCustom.equals("33") || idTgCustom.equals("4")) {
                    adapter = new Viewpageradapter_sinHorario(getChildFragmentManager());

                } else {
                    adapter = new Viewpageradapter(getChildFragmentManager());
                }
            } catch (Exception e) {
                // Any exception while choosing falls back to the four-page default adapter, so the
                // pager gets an adapter either way.
                adapter = new Viewpageradapter(getChildFragmentManager());
            }
        }
        //endregion


        ViewPager pager = (ViewPager) rootView.findViewById(R.id.viewPager);
        // The adapter is set before the indicator is bound, so the pager already holds its pages
        // when setViewPager runs.
        pager.setAdapter(adapter);

        CirclePageIndicator indicator = (CirclePageIndicator) rootView
                .findViewById(R.id.indicator);



        indicator.setViewPager(pager);

        // Both titles default to the empty string, so an unset key leaves the label blank rather
        // than failing.
        SharedPreferences prefsTextos = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        String tituloEntrenamiento = prefsTextos.getString("TituloEntrenamiento", "");
        String tituloConocenos = prefsTextos.getString("TituloConocenos", "");


        txt_mi_entrenamiento = (TextView) rootView.findViewById(R.id.txt_mi_entrenamiento);
        txt_mi_entrenamiento.setText(tituloEntrenamiento);
        Funciones.setFont_Fuente1(getActivity(), txt_mi_entrenamiento);

        txt_btn_conocenos = (TextView) rootView.findViewById(R.id.txt_btn_conocenos);
        txt_btn_conocenos.setText(tituloConocenos);
        Funciones.setFont_Fuente1(getActivity(), txt_btn_conocenos);


        btn_conocenos = (ImageButton) rootView.findViewById(R.id.btn_conocenos);
        btn_conocenos.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Opens the info activity and replaces the default transition with the
                // left_in/left_out animation pair, as the login switch below also does.
                Intent intent = new Intent(getActivity(), BtnInicioConocenos.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });




        btn_entrenamiento = (ImageButton) rootView.findViewById(R.id.btn_entrenamiento);

        try {
            // Reads the extra from the hosting activity's intent, not from fragment arguments. A
            // missing extra gives null, parseInt then throws, and the catch leaves valorSocio
            // unchanged.
            Intent intent = getActivity().getIntent();
             socio = intent.getStringExtra("variableSocio");
            valorSocio = Integer.parseInt(socio);


        } catch (Exception e) {
            e.printStackTrace();
        }

        btn_entrenamiento.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // A value of 10 sends the user to the login activity and finishes the host
                // activity, so pressing back does not return to this screen.
                if(valorSocio == 10){
                    try {
                        Intent intent = new Intent(getActivity(), LoginTg.class);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else if(valorSocio == 0){
                    // A value of 0, which is also what a missing or unparsable extra leaves,
                    // replaces whatever sits in the host activity's content_frame container with
                    // the exercise routine fragment. The host layout must therefore contain
                    // R.id.content_frame.
                    try {
                        Fragment fragment = new ExercisesRoutineActivity();

                        //Insert the fragment by replacing any existing fragment
                        boolean fragmentTransaction = true;
                        if (fragmentTransaction) {
                            // commit() schedules the replacement instead of running it at once,
                            // and no back-stack entry is added, so back does not bring this page
                            // back.
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, fragment)
                                    .commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }else {
                    // Every value other than 10 and 0 takes the same content_frame replacement as
                    // the 0 branch.
                    try {
                        Fragment fragment = new ExercisesRoutineActivity();

                        //Insert the fragment by replacing any existing fragment
                        boolean fragmentTransaction = true;
                        if (fragmentTransaction) {
                            getActivity().getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.content_frame, fragment)
                                    .commit();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });


        return rootView;
    }

    /**
     * Three pages without Promociones: Novedades, Horario, Entrenamiento; page count and icons
     * come from ICONS_SIN_HORARIO.
     */
    class Viewpageradapter_sinPromociones extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter_sinPromociones(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            // The pager calls getItem only for a position that has no fragment yet. Cases 0 to 2
            // cover every index below getCount, so the null default is not reached by the pager.
            switch (position) {
                case 0:
                    return new Novedades();
                case 1:
                    return new Horario();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }

        }

        @Override
        public int getIconResId(int index) {
            // index is a page position from 0 to 2, inside the bounds of the three-entry array.
            return ICONS_SIN_HORARIO[index];
        }

        @Override
        public int getCount() {
            return ICONS_SIN_HORARIO.length;
        }
    }


    /**
     * Three pages without Horario: Promociones, Novedades, Entrenamiento, with count and icons
     * from ICONS_SIN_HORARIO.
     */
    class Viewpageradapter_sinHorario extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter_sinHorario(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Novedades();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }

        }

        @Override
        public int getIconResId(int index) {
            return ICONS_SIN_HORARIO[index];
        }

        @Override
        public int getCount() {
            return ICONS_SIN_HORARIO.length;
        }
    }


    /**
     * Three pages without Novedades: Promociones, Horario, Entrenamiento, with count and icons
     * from ICONS_SIN_HORARIO.
     */
    class Viewpageradapter_sinNovedades extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter_sinNovedades(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Horario();
                case 2:
                    return new Entrenamiento();
                default:
                    return null;
            }

        }

        @Override
        public int getIconResId(int index) {
            return ICONS_SIN_HORARIO[index];
        }

        @Override
        public int getCount() {
            return ICONS_SIN_HORARIO.length;
        }
    }

    /**
     * Four pages for id "824", led by Horario; page count and icons come from ICONS.
     */
    class Viewpageradapter_cet10 extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter_cet10(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Horario();

                case 1:
                    return new Entrenamiento();
                case 2:
                    return new Novedades();
                case 3:
                    return new Promociones();

                default:
                    return null;
            }

        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return ICONS.length;
        }
    }


    /**
     * Default four pages: Promociones, Novedades, Horario, Entrenamiento. Used for unlisted ids
     * and whenever the id check throws.
     */
    class Viewpageradapter extends FragmentPagerAdapter implements IconPagerAdapter {
        public Viewpageradapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new Promociones();
                case 1:
                    return new Novedades();
                case 2:
                    return new Horario();
                case 3:
                    return new Entrenamiento();
                default:
                    return null;
            }

        }

        @Override
        public int getIconResId(int index) {
            return ICONS[index];
        }

        @Override
        public int getCount() {
            return ICONS.length;
        }
    }

    /**
     * After the normal detach, sets the support Fragment's private mChildFragmentManager field to
     * null by reflection, dropping the child manager used by this fragment's pager. If the field
     * is missing or inaccessible, the error is rethrown as a RuntimeException, so the detach
     * itself fails.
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
