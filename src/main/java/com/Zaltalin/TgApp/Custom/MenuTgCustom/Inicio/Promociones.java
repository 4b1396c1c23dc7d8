/*
 * Builds the promotions panel of the home menu. It reads a promotion title and description from
 * the "TextosCentro" shared preferences and picks a layout by the display height in pixels. It
 * then fills two text views with those strings in the same font and wires the home button to open
 * the promotions list with a slide animation. The strings are read before the layout branch so all
 * three branches show the same values. The branches differ only in which layout resource they
 * inflate.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Promociones_Fragment;
import com.Zaltalin.TgApp.R;

public class Promociones extends Fragment {

    /**
     * Set by whichever branch of onCreateView runs, and returned as this fragment's view.
     */
    private View rootView;
    /**
     * Filled from the default display each time the view is created; only heightPixels is read, to
     * choose the layout.
     */
    private DisplayMetrics metrics;

    private TextView txt_Titulo_Promociones;
    private TextView txt_Descripcion_Promocion;

    private ImageButton btn_menu_inicio;

    /**
     * Both strings stay null until onCreateView reads them; a missing preference key yields an
     * empty string instead.
     */
    private String tituloPromociones;
    private String descripcionPromocion;
    private boolean bol  =false;


    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

        float density = getActivity().getApplicationContext().getResources().getDisplayMetrics().density;


        metrics = new DisplayMetrics();
        // getMetrics copies the display size into metrics, so heightPixels is ready for the layout
        // choice below.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);


			// A failure here is only logged, and the text views below then get whatever values the
			// strings had before.
			try {

				SharedPreferences prefs =
						getActivity().getSharedPreferences("TextosCentro",
								Context.MODE_PRIVATE);
                descripcionPromocion = prefs.getString("Promo_Desc", "");


                tituloPromociones = prefs.getString("TituloPromociones2", "");



			} catch (Exception e) {
				e.printStackTrace();

			}



        // Exact equality, not a range: only heights of exactly 480 or 800 use the mdpi layout,
        // while for example 854 or 1920 take the default branch.
        if(metrics.heightPixels==480){

            rootView= inflater.inflate(R.layout.fragment_promociones_mdpi, container,
                    false);





            txt_Titulo_Promociones=(TextView)rootView.findViewById(R.id.txt_Titulo_Promociones);
            txt_Titulo_Promociones.setText(tituloPromociones);
            Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Promociones);


            txt_Descripcion_Promocion=(TextView)rootView.findViewById(R.id.txt_Descripcion_Promocion);
            txt_Descripcion_Promocion.setText(descripcionPromocion);
            Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Promocion);


            btn_menu_inicio = (ImageButton)rootView.findViewById(R.id.btn_menu_inicio);
            btn_menu_inicio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {



                    // The listing activity is started from the host activity, and
                    // overridePendingTransition must follow startActivity to replace that
                    // transition's animation with left_in/left_out.
                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                }
            });






        }else if(metrics.heightPixels==800){

            // Same mdpi layout and wiring as the 480 case.
            rootView= inflater.inflate(R.layout.fragment_promociones_mdpi, container,
                    false);





            txt_Titulo_Promociones=(TextView)rootView.findViewById(R.id.txt_Titulo_Promociones);
            txt_Titulo_Promociones.setText(tituloPromociones);
            Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Promociones);


            txt_Descripcion_Promocion=(TextView)rootView.findViewById(R.id.txt_Descripcion_Promocion);
            txt_Descripcion_Promocion.setText(descripcionPromocion);
            Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Promocion);


            btn_menu_inicio = (ImageButton)rootView.findViewById(R.id.btn_menu_inicio);
            btn_menu_inicio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {



                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                }
            });
        }else{
            // Any other height, including one reported as zero, uses the general layout.
            rootView = inflater.inflate(R.layout.fragment_promociones, container,
                    false);


            txt_Titulo_Promociones=(TextView)rootView.findViewById(R.id.txt_Titulo_Promociones);
            txt_Titulo_Promociones.setText(tituloPromociones);
            Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Promociones);


            txt_Descripcion_Promocion=(TextView)rootView.findViewById(R.id.txt_Descripcion_Promocion);
            txt_Descripcion_Promocion.setText(descripcionPromocion);
            Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Promocion);


            btn_menu_inicio = (ImageButton)rootView.findViewById(R.id.btn_menu_inicio);
            btn_menu_inicio.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {



                    Intent intent = new Intent(getActivity(), BtnInicioPromociones_ListadoPromociones.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);


                }
            });
        }

        return rootView;

    }

    final Fragment fragmentPromociones = new Promociones_Fragment();

}
