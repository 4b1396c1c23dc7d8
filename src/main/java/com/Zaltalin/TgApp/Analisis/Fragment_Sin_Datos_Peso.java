/*
 * Inflates the layout shown when there is no weight data, finds its flag image and its two text
 * views, and applies the app font from Funciones to both texts.
 */
package com.Zaltalin.TgApp.Analisis;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * Fragmento que muestra el mensaje de que no hay datos de peso.
 */
public class Fragment_Sin_Datos_Peso extends Fragment {

    // Vista.
    private View view;
    private ImageView img_bandera_msg_sin_datos;
    private TextView txt_msg_sin_datos_titulo;
    private TextView txt_msg_sin_datos_subtitulo;

    private String titulo, subtitulo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The field must be set before initWidgetPrincipales runs, because that method searches
        // inside it; attachToRoot is false so the fragment manager adds the view to the container.
        view = inflater.inflate(R.layout.fragment_vista_sin_datos_peso, container, false);
        initWidgetPrincipales();
        return view;
    }

    private void initWidgetPrincipales() {
        try {
            img_bandera_msg_sin_datos = (ImageView) view.findViewById(R.id.img_bandera_msg_sin_datos);
            txt_msg_sin_datos_titulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_titulo);
            Funciones.setFont(getActivity(), txt_msg_sin_datos_titulo);
            txt_msg_sin_datos_subtitulo = (TextView) view.findViewById(R.id.txt_msg_sin_datos_subtitulo);
            Funciones.setFont(getActivity(), txt_msg_sin_datos_subtitulo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
