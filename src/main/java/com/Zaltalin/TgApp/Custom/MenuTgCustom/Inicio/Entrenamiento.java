/*
 * Displays the training title and description that the center configured, read from the
 * "TextosCentro" shared preferences, and wires up a start button whose target depends on a member
 * value passed to the hosting activity. onCreateView picks a layout from the exact screen height
 * in pixels: 480 or 800 get fragment_entrenamiento_mdpi, and any other height gets
 * fragment_entrenamiento. The texts and the parsed member value are kept in fields that the click
 * listener reads later. A value of 10 opens LoginTg and finishes the host activity, and every
 * other value swaps in ExercisesRoutineActivity through loadFragmentTraining.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;

public class Entrenamiento extends Fragment {

    private View rootView;
    /**
     * Training description from the "Entreno_Desc" preference, or an empty string when the key is
     * absent.
     */
    private String descripcionEntrenamiento;
    /**
     * Training title from the "TituloEntrenamiento" preference, or an empty string when the key is
     * absent.
     */
    private String tituloEntrenamiento;
    /**
     * Filled from the default display in onCreateView; only heightPixels is read, to choose the
     * layout.
     */
    private DisplayMetrics metrics;
    private TextView txt_Titulo_Entreno;
    private TextView txt_Descripcion_Entreno;
    private ImageButton btn_menu_inicio;
    /**
     * Raw "variableSocio" string extra from the host activity's intent; it is null when the extra
     * was never put.
     */
    private String socio;
    /**
     * Parsed member value, tested on each click. As an int field it starts at 0, so if parsing
     * fails it keeps its prior value and the click loads the training fragment.
     */
    private int valorSocio;

    /**
     * Builds the view in three stages: load the texts from preferences, pick a layout by screen
     * height, then bind the texts, fonts and the start button. The switch branches differ only in
     * the layout inflated and in the extra try blocks around loadFragmentTraining, which already
     * catches its own exceptions.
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
        // heightPixels, in physical pixels from the default display, is the value the switch below
        // compares exactly.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // recuperamos los datos de custom hechos por el centro
        SharedPreferences settings;

        // Any failure here is only printed and leaves both texts null, and the setText calls below
        // still run.
        try {
            settings = getActivity().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
            descripcionEntrenamiento = settings.getString("Entreno_Desc", "");
            tituloEntrenamiento = settings.getString("TituloEntrenamiento", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is an exact match only: a 480- or 800-pixel-high screen gets the mdpi layout, while
        // a height of 1280 or 854 falls to default and gets fragment_entrenamiento.
        switch (metrics.heightPixels) {
            case 480:
                rootView = inflater.inflate(R.layout.fragment_entrenamiento_mdpi, container, false);
                txt_Titulo_Entreno = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
                // textView is the TextView view that should display it
                txt_Titulo_Entreno.setText(tituloEntrenamiento);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Entreno);
                txt_Descripcion_Entreno = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
                // textView is the TextView view that should display it
                txt_Descripcion_Entreno.setText(descripcionEntrenamiento);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Entreno);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
                // recupero el valor de Socio de si no tiene clave Tiene Clave de acceso(10) or o Tiene Clave de acceso(0)
                try {
                    // The member value comes from the host activity's intent, not from this
                    // fragment's arguments, so whatever launched the activity controls how the
                    // button behaves.
                    socio = getActivity().getIntent().getStringExtra("variableSocio");
                    // parseamos la variable a int para pasar pasarla
                    valorSocio = Integer.parseInt(socio);
                } catch (Exception e) {
                    // A missing extra makes parseInt throw on null; the exception is printed and
                    // valorSocio keeps its prior value, 0 for a new fragment, which leads to the
                    // training fragment.
                    e.printStackTrace();
                }

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Only 10 leads to the login screen; 0 and every other number take the
                        // same training path, so the 0 branch acts exactly like the else branch.
                        if (valorSocio == 10) {
                            try {
                                Intent i = new Intent(getActivity(), LoginTg.class);
                                startActivity(i);
                                // The override is called right after startActivity so that the
                                // left_in/left_out animation applies to this launch.
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                // Finishing the host removes it from the task, so pressing Back
                                // from LoginTg does not return here.
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (valorSocio == 0) {
                            try {
                                loadFragmentTraining();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            try {
                                loadFragmentTraining();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;
            case 800:
                // Uses the same layout as the 480 case, and the rest of this branch repeats that
                // setup, so any change must be made in all three branches.
                rootView = inflater.inflate(R.layout.fragment_entrenamiento_mdpi, container, false);
                txt_Titulo_Entreno = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
                // textView is the TextView view that should display it
                txt_Titulo_Entreno.setText(tituloEntrenamiento);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Entreno);
                txt_Descripcion_Entreno = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
                // textView is the TextView view that should display it
                txt_Descripcion_Entreno.setText(descripcionEntrenamiento);
                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Entreno);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
                // recupero el valor de Socio de si no tiene clave Tiene Clave de acceso(10) or o Tiene Clave de acceso(0)
                try {
                    socio = getActivity().getIntent().getStringExtra("variableSocio");
                    // parseamos la variable a int para pasar pasarla
                    valorSocio = Integer.parseInt(socio);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (valorSocio == 10) {
                            try {
                                Intent i = new Intent(getActivity(), LoginTg.class);
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (valorSocio == 0) {
                            // There is no try here, but loadFragmentTraining catches its own
                            // exceptions.
                            loadFragmentTraining();

                        } else {
                            loadFragmentTraining();
                        }

                    }
                });
                break;

            default:
                // This default layout serves every height other than 480 and 800.
                rootView = inflater.inflate(R.layout.fragment_entrenamiento, container, false);
                txt_Titulo_Entreno = (TextView) rootView.findViewById(R.id.txt_Titulo_Entreno);
                // textView is the TextView view that should display it
                txt_Titulo_Entreno.setText(tituloEntrenamiento);
                Funciones.setFont_Fuente1(getActivity(), txt_Titulo_Entreno);
                txt_Descripcion_Entreno = (TextView) rootView.findViewById(R.id.txt_Descripcion_Entreno);
                // textView is the TextView view that should display it
                txt_Descripcion_Entreno.setText(descripcionEntrenamiento);

                Funciones.setFont_Fuente1(getActivity(), txt_Descripcion_Entreno);
                btn_menu_inicio = (ImageButton) rootView.findViewById(R.id.btn_menu_inicio);
                // recupero el valor de Socio de si no tiene clave Tiene Clave de acceso(10) or o Tiene Clave de acceso(0)
                try {
                    socio = getActivity().getIntent().getStringExtra("variableSocio");
                    // parseamos la variable a int para pasar pasarla
                    valorSocio = Integer.parseInt(socio);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                btn_menu_inicio.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (valorSocio == 10) {
                            try {
                                Intent i = new Intent(getActivity(), LoginTg.class);
                                startActivity(i);
                                getActivity().overridePendingTransition(R.anim.left_in, R.anim.left_out);
                                getActivity().finish();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (valorSocio == 0) {
                            loadFragmentTraining();

                        } else {
                            loadFragmentTraining();
                        }

                    }
                });
        }

        return rootView;
    }

    /**
     * Replaces whatever is in the host activity's content_frame with a new
     * ExercisesRoutineActivity, which is used here as a Fragment. The transaction is not added to
     * the back stack, so Back does not restore this screen.
     */
    private void loadFragmentTraining() {
        try {
            /** Creating an instance of the training Fragment */
            Fragment fragmentTraining = new ExercisesRoutineActivity();//TODO Revisar nombre Activity - nuevo Entrenamiento

            /** Getting the fragmentmanager */
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

            /** Creating a fragmenttransaction object */
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            /** Replacing the content with the training fragment */
            fragmentTransaction.replace(R.id.content_frame, fragmentTraining);

            /** Save the changes */
            fragmentTransaction.commit();

        } catch (Exception e) {
            // Failures are only printed, and the current screen stays in place.
            e.printStackTrace();
        }
    }

}
