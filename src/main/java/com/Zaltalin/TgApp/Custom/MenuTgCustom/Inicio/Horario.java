/*
 * Displays the schedule title and description that the center configured, read from
 * "TituloHorario2" and "Horario_Desc" in the "TextosCentro" preferences. The layout is chosen by
 * exact screen height: fragment_horario_mdpi for 480 or 800 pixels, and fragment_horario_custom
 * otherwise. The start button replaces the host activity's content_frame with a new
 * ActivitiesContainerV2Fragment whose arguments mark the origin as ORIGIN_CUSTOM. All three
 * branches attach the same listener, so any change to the navigation must be repeated in each.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Common.Model.OriginGetCalendar;

public class Horario extends Fragment {

    private View rootView;
    private String descripcionHorario;
    private String tituloHorario;
    private DisplayMetrics metrics;
    private TextView txt_Titulo_Horario;
    private TextView txt_Descripcion_Horario;
    private ImageButton btn_menu_inicio;
    /**
     * Package-private holder of the last fragment created by a click; each click overwrites it
     * with a fresh instance.
     */
    Fragment fragmentHorario;

    /**
     * Loads the texts first so they are ready when the chosen layout's views are bound; the switch
     * branches differ only in the layout resource.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // get display metrics
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Densidad de la pantalla
        float densityPixels = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;
        metrics = new DisplayMetrics();
        // Only heightPixels of these metrics matters, because it selects the layout below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // recuperamos los datos de custom hechos por el centro
        SharedPreferences settings;

        // A failure here is printed and leaves both texts null, but the view is still built.
        try {
            settings = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            descripcionHorario = settings.getString("Horario_Desc", "");
            tituloHorario = settings.getString("TituloHorario2", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The comparison is exact: a screen 800 pixels high uses the mdpi layout, while one 1280
        // pixels high falls to default.
        switch (metrics.heightPixels) {
            case 480:
                rootView = inflater.inflate(R.layout.fragment_horario_mdpi, container, false);
                txt_Titulo_Horario = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
                // textView is the TextView view that should display it
                txt_Titulo_Horario.setText(tituloHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Horario);
                txt_Descripcion_Horario = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
                // textView is the TextView view that should display it
                txt_Descripcion_Horario.setText(descripcionHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Horario);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A new instance is created per click, so each transaction commits a
                        // fragment with its own arguments bundle.
                        fragmentHorario = new ActivitiesContainerV2Fragment();
                        Bundle args = new Bundle();
                        // OriginGetCalendar.ORIGIN_CUSTOM -> indica que es desde custom Horario link
                        args.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_CUSTOM);
                        // Arguments are set before the transaction, while the fragment is not yet
                        // added to any manager.
                        fragmentHorario.setArguments(args);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        // replace removes this fragment from content_frame and adds the new one in
                        // its place.
                        ft.replace(R.id.content_frame, fragmentHorario);
                        // commit schedules the change rather than running it at once; with no
                        // addToBackStack call, Back does not bring this screen back.
                        ft.commit();
                    }
                });
                break;
            case 800:
                // Uses the same layout and listener as the 480 case.
                rootView = inflater.inflate(R.layout.fragment_horario_mdpi, container, false);
                txt_Titulo_Horario = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
                // textView is the TextView view that should display it
                txt_Titulo_Horario.setText(tituloHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Horario);
                txt_Descripcion_Horario = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
                // textView is the TextView view that should display it
                txt_Descripcion_Horario.setText(descripcionHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Horario);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentHorario = new ActivitiesContainerV2Fragment();
                        Bundle args = new Bundle();
                        // OriginGetCalendar.ORIGIN_CUSTOM -> indica que es desde custom Horario link
                        args.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_CUSTOM);
                        fragmentHorario.setArguments(args);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_frame, fragmentHorario);
                        ft.commit();
                    }
                });
                break;

            default:
                // Any height other than 480 or 800 uses the fragment_horario_custom layout.
                rootView = inflater.inflate(R.layout.fragment_horario_custom, container, false);
                txt_Titulo_Horario = (TextView) rootView.findViewById(R.id.txt_Titulo_Horario);
                // textView is the TextView view that should display it
                txt_Titulo_Horario.setText(tituloHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Horario);
                txt_Descripcion_Horario = (TextView) rootView.findViewById(R.id.txt_Descripcion_Horario);
                // textView is the TextView view that should display it
                txt_Descripcion_Horario.setText(descripcionHorario);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Horario);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentHorario = new ActivitiesContainerV2Fragment();
                        Bundle args = new Bundle();
                        // OriginGetCalendar.ORIGIN_CUSTOM -> indica que es desde custom Horario link
                        args.putString(OriginGetCalendar.ORIGIN_KEY, OriginGetCalendar.ORIGIN_CUSTOM);
                        fragmentHorario.setArguments(args);
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.content_frame, fragmentHorario);
                        ft.commit();
                    }
                });
        }
        // rootView is set on every path, because the default branch covers all other heights.
        return rootView;
    }
}
