/*
 * Shows one image, loaded from the URL handed in through newInstance, under a header whose text
 * comes from the "TextosCentro" preferences, plus a button that opens ListadoInstalaciones.
 * newInstance stores the URL in the arguments bundle under "listaImagenesItems", onCreate copies
 * it into urlList, and onCreateView gives it to the SmartImageView. The fragment therefore has to
 * be created through newInstance for its arguments to exist.
 */
package com.Zaltalin.TgApp.Custom.Conocenos;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.Funciones.Funciones;
import com.Zaltalin.TgApp.Custom.Instalaciones.ListadoInstalaciones;
import com.Zaltalin.TgApp.R;
import com.loopj.android.image.SmartImageView;

import java.util.ArrayList;

public class GaleriaImagenes extends Fragment {
    private static final String ARG_SECTION_NUMBER = "section_number";
    public String urlFicha;
    private SmartImageView img_galeria;
    public static int position;

    private ImageButton btn_menu_inicio;
    private TextView txt_instalaciones;
    private String urlList;
    public static ArrayList listaImagenes;

    /**
     * Retaining the instance keeps this fragment object, and so its urlList field, across
     * configuration changes such as rotation instead of recreating it.
     */
    public static GaleriaImagenes newInstance(String urlList) {
        GaleriaImagenes fragment = new GaleriaImagenes();
        Bundle args = new Bundle();
        args.putString("listaImagenesItems", urlList);
        fragment.setArguments(args);
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        urlList= getArguments().getString("listaImagenesItems");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_galeria_imagenes_conocenos, container, false);

        img_galeria = (SmartImageView) rootView.findViewById(R.id.img_galeria);

        img_galeria.setImageUrl(urlList);


        SharedPreferences sp = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // An absent TituloInstalaciones key yields the empty string, so the header is simply
        // blank.
        String tituloInstalaciones = sp.getString("TituloInstalaciones", "");

        txt_instalaciones = (TextView) rootView.findViewById(R.id.txt_instalaciones);
        txt_instalaciones.setText(tituloInstalaciones);
        Funciones.setFont_Fuente1(getActivity(), txt_instalaciones);


        btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
        btn_menu_inicio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListadoInstalaciones.class);
                startActivity(intent);
                // Called right after startActivity so the left_in/left_out animations replace the
                // default transition for this navigation.
                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
            }
        });

        return rootView;
    }
}
