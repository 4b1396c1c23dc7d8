/*
 * Shows the center's news title and description, read from "TituloNovedades2" and "Ultimo_Desc" in
 * the "TextosCentro" preferences. The layout is picked by exact screen height:
 * fragment_novedades_mdpi for 480 or 800 pixels, and fragment_novedades for any other. The start
 * button launches the BtnInicioNovedades_ListadoNovedades activity with a slide animation. The
 * host activity is not finished, so Back returns to this screen.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class Novedades extends Fragment {

    private View rootView;
    private TextView txt_Descripcion_Novedad;
    private TextView txt_Titulo_Novedades;
    /**
     * Description from "Ultimo_Desc", or an empty string when the key is missing.
     */
    private String descripcionNovedades;
    /**
     * Title from "TituloNovedades2", or an empty string when the key is missing.
     */
    private String tituloNovedades;
    private DisplayMetrics metrics;
    private ImageButton btn_menu_inicio;

    /**
     * The texts are loaded before the switch so that every branch can bind them; the branches
     * differ only in the layout inflated.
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
        // heightPixels of the default display is the only input to the layout choice.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // recuperamos los datos de custom hechos por el centro
        SharedPreferences settings;

        // A failure is printed and leaves the texts null, but inflation still proceeds.
        try {
            settings = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            descripcionNovedades = settings.getString("Ultimo_Desc", "");
            tituloNovedades = settings.getString("TituloNovedades2", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, a height of 480 or 800 gets the mdpi layout, while 1920 gets
        // fragment_novedades.
        switch (metrics.heightPixels) {
            case 480:
                rootView = inflater.inflate(R.layout.fragment_novedades_mdpi, container, false);
                txt_Titulo_Novedades = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
                // textView is the TextView view that should display it
                txt_Titulo_Novedades.setText(tituloNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Novedades);
                txt_Descripcion_Novedad = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
                // textView is the TextView view that should display it
                txt_Descripcion_Novedad.setText(descripcionNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Novedad);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a new activity over the host instead of replacing a fragment,
                        // which leaves this screen on the back stack.
                        Intent i = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                        startActivity(i);
                        // Called right after startActivity so that the left_in/left_out animation
                        // applies to this launch.
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                });
                break;
            case 800:
                // Uses the same layout and listener as the 480 case, so keep the branches in step
                // when editing.
                rootView = inflater.inflate(R.layout.fragment_novedades_mdpi, container, false);
                txt_Titulo_Novedades = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
                // textView is the TextView view that should display it
                txt_Titulo_Novedades.setText(tituloNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Novedades);
                txt_Descripcion_Novedad = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
                // textView is the TextView view that should display it
                txt_Descripcion_Novedad.setText(descripcionNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Novedad);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                });
                break;

            default:
                // This default layout serves every height not matched above.
                rootView = inflater.inflate(R.layout.fragment_novedades, container, false);
                txt_Titulo_Novedades = (TextView) rootView.findViewById(R.id.txt_Titulo_Novedades);
                // textView is the TextView view that should display it
                txt_Titulo_Novedades.setText(tituloNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Novedades);
                txt_Descripcion_Novedad = (TextView) rootView.findViewById(R.id.txt_Descripcion_Novedad);
                // textView is the TextView view that should display it
                txt_Descripcion_Novedad.setText(descripcionNovedades);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Novedad);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), BtnInicioNovedades_ListadoNovedades.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                });
        }
        // Every path assigns rootView, because default catches all heights other than 480 and 800.
        return rootView;
    }
}
