/*
 * Inflates the fragment's layout, finds its image view and its two text views, and applies the app
 * font to both text views through Funciones.setFont. Any failure while finding or styling widgets
 * is caught, so the inflated view is returned either way.
 */
package com.Zaltalin.TgApp.Custom.OficinaVirtualProvis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;

public class Fragment_Sin_Datos_OficinaVirtualProvis extends Fragment {

    private TextView txt_msg_sin_datos_titulo;

    private TextView txt_msg_sin_datos_subtitulo;

    private View view;

    private ImageView img_bandera_msg_sin_datos;

    private String titulo;

    private String subtitulo;


    public Fragment_Sin_Datos_OficinaVirtualProvis() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_vista_sin_datos_oficina_virtual_provis, container, false);

        // Runs after inflation because every lookup searches the view field assigned just above.
        initWidgetPrincipales();

        return view;
    }

    private void initWidgetPrincipales() {
        // An exception here is only printed, so widgets reached before the failure keep their
        // lookups and onCreateView still returns the view.
        try {
            img_bandera_msg_sin_datos = (ImageView) view.findViewById(R.id.img_bandera_msg_sin_datos);

            txt_msg_sin_datos_titulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_titulo);
            Funciones.setFont(getActivity(), txt_msg_sin_datos_titulo);

            txt_msg_sin_datos_subtitulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_subtitulo);
            Funciones.setFont(getActivity(), txt_msg_sin_datos_subtitulo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
