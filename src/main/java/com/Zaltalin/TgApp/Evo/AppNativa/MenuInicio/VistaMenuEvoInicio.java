/*
 * Shows a home menu of nine tappable tiles, each opening a different screen through an Intent.
 * onCreateView first reads an Authorizations JSON string from the DatosLoginEvo shared preferences
 * into string flags, then binds the views and applies those flags to tile visibility and enabled
 * state, and finally attaches the click listeners. That order matters: the view setup reads the
 * flags, and the listeners use the containers bound by the setup. A flag counts as on only when
 * its text is exactly "true", and the flagged tiles check it again when tapped. onDetach clears
 * the support Fragment's child fragment manager field by reflection.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Zaltalin.TgApp.Evo.AppNativa.Agenda.VistaAgenda;
import com.Zaltalin.TgApp.Evo.AppNativa.Encomendas.VistaEncomendas;
import com.Zaltalin.TgApp.Evo.AppNativa.Financiero.VistaFinanciero;
import com.Zaltalin.TgApp.Evo.AppNativa.MiAcademia.VistaMiAcademia;
import com.Zaltalin.TgApp.Evo.AppNativa.MiEntrenamiento.VistaEntrenos;
import com.Zaltalin.TgApp.Evo.AppNativa.MiPerfil.VistaMiPerfil;
import com.Zaltalin.TgApp.Evo.AppNativa.OpcionesMenu.MenuEvo_Inicio;
import com.Zaltalin.TgApp.Evo.AppNativa.PuntuacionWod.VistaPuntuacionWod;
import com.Zaltalin.TgApp.Evo.AppNativa.Wod.VistaWod;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class VistaMenuEvoInicio extends Fragment {

    /**
     * Tappable tiles laid out in five rows, left (izq) and right (der), with the fifth row holding
     * only a left tile; each one gets its own click target in listener().
     */
    private RelativeLayout contenedor_1_izq, contenedor_1_der;
    private RelativeLayout contenedor_2_izq, contenedor_2_der;
    private RelativeLayout contenedor_3_izq, contenedor_3_der;
    private RelativeLayout contenedor_4_izq, contenedor_4_der;
    private RelativeLayout contenedor_5_izq;

    private TextView txt_titulo_grafica_1_principal, txt_titulo_grafica_2_principal, txt_titulo_grafica_3_principal,
            txt_titulo_grafica_4_principal, txt_titulo_grafica_5_principal, txt_titulo_grafica_6_principal, txt_titulo_grafica_7_principal,
            txt_titulo_grafica_8_principal, txt_titulo_grafica_9_principal;

    private ImageView img_grafica_1, img_grafica_2, img_grafica_3, img_grafica_4, img_grafica_5, img_grafica_6,
            img_grafica_7, img_grafica_8, img_grafica_9;

    /**
     * Overlay containers named after the tiles; only the WOD, WOD scoreboard and orders ones have
     * their visibility changed in this class, and the rest keep whatever the layout declares.
     */
    private RelativeLayout contenedor_visbilidad_mi_gym, contenedor_visibilidad_agenda, contenedor_visibilidad_financiero,
            contenedor_visibilidad_inicio, contenedor_visibilidad_perfil,
            contenedor_visibilidad_wod, contenedor_visibilidad_placar_wod, contenedor_visibilidad_entreno,
            contenedor_visibilidad_pedidos;

    private LinearLayout contenedor_2;

    private SharedPreferences prefsDatosLoginEvo;
    /**
     * Feature flags copied from the stored JSON. They stay null if parsing fails before they are
     * assigned, and a null flag makes every later equals("true") check throw.
     */
    private String compra,authorizations,encomenda,crossFit,treinoActivo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vista_nativa_menu_evo_inicio, container, false);
        try {

            // Reading the preferences needs a live Activity, so this only works while the fragment
            // is attached, which is the case during onCreateView.
            prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // When nothing is stored, the default "" is not valid JSON, so the constructor below
            // throws. The catch then leaves all four flags null.
            authorizations = prefsDatosLoginEvo.getString("Authorizations", "");
            JSONObject json = new JSONObject(authorizations);
            // getString throws when a key is missing, and the assignments run in this order. For
            // example, with no "Compra" key, crossFit and encomenda are set but compra and
            // treinoActivo stay null.
            crossFit =  json.getString("CrossFit");
            encomenda =  json.getString("Encomenda");
            compra =  json.getString("Compra");
            treinoActivo =  json.getString("TreinoAtivo");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Kept in a separate try so the view is still returned when the flags could not be read.
        // Each step then fails independently inside its own handlers.
        try {
            initWidgetPrincipales(rootView);
            listener();

        } catch (Exception e) {
            e.printStackTrace();
        }


        return rootView;
    }

    /**
     * Binds every tile, title and image, passes each title to Funciones.setFont, and then applies
     * the CrossFit and Encomenda flags. All bindings come before the flag checks, so a null flag
     * throws only after the views are found; the catch then leaves visibility and enabled state as
     * the layout defines them.
     */
    private void initWidgetPrincipales(View view) {

        try {
            // 1 LINEA
            contenedor_1_izq = view.findViewById(R.id.contenedor_1_izq);
            txt_titulo_grafica_1_principal = view.findViewById(R.id.txt_titulo_grafica_1_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_1_principal);

            contenedor_1_der = view.findViewById(R.id.contenedor_1_der);
            txt_titulo_grafica_2_principal = view.findViewById(R.id.txt_titulo_grafica_2_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_2_principal);
            img_grafica_1 = view.findViewById(R.id.img_grafica_1);
            img_grafica_2 = view.findViewById(R.id.img_grafica_2);

            // 2 LINEA
            contenedor_2_izq = view.findViewById(R.id.contenedor_2_izq);
            txt_titulo_grafica_3_principal = view.findViewById(R.id.txt_titulo_grafica_3_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_3_principal);

            contenedor_2_der = view.findViewById(R.id.contenedor_2_der);
            txt_titulo_grafica_4_principal = view.findViewById(R.id.txt_titulo_grafica_4_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_4_principal);
            img_grafica_3 = view.findViewById(R.id.img_grafica_3);
            img_grafica_4 = view.findViewById(R.id.img_grafica_4);

            // 3 LINEA
            contenedor_3_izq = view.findViewById(R.id.contenedor_3_izq);
            txt_titulo_grafica_5_principal = view.findViewById(R.id.txt_titulo_grafica_5_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_5_principal);

            contenedor_3_der = view.findViewById(R.id.contenedor_3_der);
            txt_titulo_grafica_6_principal = view.findViewById(R.id.txt_titulo_grafica_6_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_6_principal);
            img_grafica_5 = view.findViewById(R.id.img_grafica_5);
            img_grafica_6 = view.findViewById(R.id.img_grafica_6);

            // 4 LINEA
            contenedor_4_izq = view.findViewById(R.id.contenedor_4_izq);
            txt_titulo_grafica_7_principal = view.findViewById(R.id.txt_titulo_grafica_7_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_7_principal);

            contenedor_4_der = view.findViewById(R.id.contenedor_4_der);
            txt_titulo_grafica_8_principal = view.findViewById(R.id.txt_titulo_grafica_8_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_8_principal);

            img_grafica_7 = view.findViewById(R.id.img_grafica_7);
            img_grafica_8 = view.findViewById(R.id.img_grafica_8);

            // 5 LINEA
            contenedor_5_izq = view.findViewById(R.id.contenedor_5_izq);
            txt_titulo_grafica_9_principal = view.findViewById(R.id.txt_titulo_grafica_9_principal);
            Funciones.setFont(getActivity(), txt_titulo_grafica_9_principal);

            img_grafica_9 = view.findViewById(R.id.img_grafica_9);

            // CONTENEDORES VISIBILIDAD
            contenedor_visibilidad_inicio = view.findViewById(R.id.contenedor_visibilidad_inicio);
            contenedor_visibilidad_perfil = view.findViewById(R.id.contenedor_visibilidad_perfil);

            contenedor_visibilidad_wod = view.findViewById(R.id.contenedor_visibilidad_wod);
            contenedor_visibilidad_placar_wod = view.findViewById(R.id.contenedor_visibilidad_placar_wod);
            contenedor_visibilidad_entreno = view.findViewById(R.id.contenedor_visibilidad_entreno);
            contenedor_visibilidad_agenda = view.findViewById(R.id.contenedor_visibilidad_agenda);
            contenedor_visibilidad_financiero = view.findViewById(R.id.contenedor_visibilidad_financiero);
            contenedor_visbilidad_mi_gym = view.findViewById(R.id.contenedor_visibilidad_mi_gym);
            contenedor_visibilidad_pedidos = view.findViewById(R.id.contenedor_visibilidad_pedidos);

            contenedor_2 = view.findViewById(R.id.contenedor_2);

            // With {"CrossFit":"true"} the WOD and scoreboard overlays show and both row-two tiles
            // are enabled. Any other text, for example "True" or "1", takes the else branch.
            if(crossFit.equals("true")){
                contenedor_visibilidad_wod.setVisibility(View.VISIBLE);
                contenedor_visibilidad_placar_wod.setVisibility(View.VISIBLE);

                contenedor_2_izq.setEnabled(true);
                contenedor_2_der.setEnabled(true);
            }else {
                // INVISIBLE hides the overlays but keeps their space in the layout, so the grid
                // does not shift when the feature is off.
                contenedor_visibilidad_wod.setVisibility(View.INVISIBLE);
                contenedor_visibilidad_placar_wod.setVisibility(View.INVISIBLE);

                contenedor_2_izq.setEnabled(false);
                contenedor_2_der.setEnabled(false);
            }

            // Same pattern for orders: the pedidos overlay and the single row-five tile follow the
            // Encomenda flag.
            if(encomenda.equals("true")) {
                contenedor_visibilidad_pedidos.setVisibility(View.VISIBLE);

                contenedor_5_izq.setEnabled(true);
            }else{
                contenedor_visibilidad_pedidos.setVisibility(View.INVISIBLE);

                contenedor_5_izq.setEnabled(false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Attaches a handler to each of the nine tiles. It must run after initWidgetPrincipales,
     * because any container that is still null throws at its setOnClickListener call; the
     * surrounding try in onCreateView then skips every registration that comes after it.
     */
    private void listener() {

        // MENU PRINCIPAL
        contenedor_1_izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each handler starts its target Activity and then calls
                    // overridePendingTransition with left_in and left_out, so every menu entry
                    // opens with the same slide animation.
                    Intent i = new Intent(getActivity(), MenuEvo_Inicio.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //MI ACADEMIA
        contenedor_4_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), VistaMiAcademia.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //AGENDA VISTA
        contenedor_3_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), VistaAgenda.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //FINANCEIRO VISTA
        contenedor_4_izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), VistaFinanciero.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // MI PERFIL VISTA
        contenedor_1_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(getActivity(), VistaMiPerfil.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //ENTRENOS VISTA
        contenedor_3_izq.setOnClickListener(new View.OnClickListener() {
            // The training tile picks its target at tap time: exactly "true" in TreinoAtivo opens
            // VistaEntrenos, and any other value opens ViewContainerRoutineWorkoutActivity. A null
            // flag throws inside the try, and nothing opens.
            @Override
            public void onClick(View view) {
                try {
                    if(treinoActivo.equals("true")) {
                        Intent i = new Intent(getActivity(), VistaEntrenos.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else {
                        // This branch starts the Activity through the host Activity instead of the
                        // fragment, but it uses the same transition afterwards.
                        Intent intent = new Intent(getActivity(), ViewContainerRoutineWorkoutActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // WOD
        contenedor_2_izq.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        // The CrossFit flag is checked again here rather
                                                        // than relying only on the enabled state set
                                                        // earlier. When it is off, the user gets a short
                                                        // Toast instead of the screen.
                                                        if(crossFit.equals("true")) {
                                                            Intent i = new Intent(getActivity(), VistaWod.class);
                                                            startActivity(i);
                                                            getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                                        }else {
                                                            Toast.makeText(getActivity(),"SU GYM NO DISPONE DE WOD",Toast.LENGTH_SHORT).show();
                                                        }
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
        );

        // PLACAR WOD
        contenedor_2_der.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same check as the WOD tile, applied to the scoreboard screen, with its own
                    // message.
                    if(crossFit.equals("true")) {
                    Intent i = new Intent(getActivity(), VistaPuntuacionWod.class);
                    startActivity(i);
                    getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else {
                    Toast.makeText(getActivity(),"SU GYM NO DISPONE DE PLACAR DE WOD",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // ENCOMENDAS
        contenedor_5_izq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The orders tile follows the Encomenda flag the same way: exactly "true"
                    // opens VistaEncomendas, and anything else shows a Toast.
                    if(encomenda.equals("true")) {
                        Intent i = new Intent(getActivity(), VistaEncomendas.class);
                        startActivity(i);
                        getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                    }else {
                        Toast.makeText(getActivity(),"SU GYM NO DISPONE DE ENCOMENDA",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * After the normal detach, this sets Fragment's private mChildFragmentManager field to null.
     * The lookup uses the exact field name in the support library class.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // getDeclaredField searches only Fragment itself, not subclasses or superclasses. If
            // the field is absent, the NoSuchFieldException is rethrown as a RuntimeException, so
            // detaching throws.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            // setAccessible is required because the field is private to Fragment; without it, set
            // would throw IllegalAccessException, which is also rethrown unchecked.
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
