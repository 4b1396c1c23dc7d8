/*
 * Builds the home menu as a list of two-slot rows and binds it to a ListView through an adapter.
 * onCreateView first reads the Authorizations JSON string from the "DatosLoginEvo" preferences,
 * then finds the ListView, then fills and binds the rows; that order matters because
 * cargarDatosMenu sets the adapter on list_menu_evo. Which extra rows appear depends on the
 * Encomenda flag, the ActivateMenuTrainingym boolean in "MenuApp", and two loyalty ints in
 * "PREFS_USER_PERMISSION_LOYALTY". onDetach clears the support Fragment's private child fragment
 * manager by reflection.
 */
package com.Zaltalin.TgApp.Evo.AppNativa.MenuInicio;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.Zaltalin.TgApp.Evo.AppNativa.Adapter.Adapter_AppNativa_MenuInicial;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.json.JSONObject;

public class VistaMenuEvoInicioNativo extends Fragment {
    //Widgets
    private ListView list_menu_evo;

    //Adapter
    private Adapter_AppNativa_MenuInicial adapter;

    //ArrayItems
    private ArrayList items;

    //Variables generales
    private String crossFit, encomenda, compra, treinoActivo, authorizations;

    //Variables Preferences
    private SharedPreferences prefsDatosLoginEvo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_evo_nativo, container, false);
        try {
            //Recuperar Datos de Login de memoria
            try {
                // An empty or missing Authorizations value makes the JSONObject constructor throw,
                // so every flag stays null. The keys are read in order, so a missing "CrossFit"
                // also leaves encomenda unread.
                prefsDatosLoginEvo = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
                authorizations = prefsDatosLoginEvo.getString("Authorizations", "");
                JSONObject json = new JSONObject(authorizations);
                crossFit = json.getString("CrossFit");
                encomenda = json.getString("Encomenda");
                compra = json.getString("Compra");
                treinoActivo = json.getString("TreinoAtivo");
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            //Array items
            items = new ArrayList();

            //Instanciacion de objetos y variables
            initWidgetPrincipales(rootView);

            //Cargar datos del menu
            cargarDatosMenu();

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return rootView;
    }

    /**
     * Metodo obj. instanciar las vistas del layout
     */
    private void initWidgetPrincipales(View rootView) {
        try {
            //Instancia Vistas
            list_menu_evo = (ListView) rootView.findViewById(R.id.list_menu_evo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Metodo obj. cargar datos del menu listado con programas
     */
    private void cargarDatosMenu() {
        try {
            items.clear();
            // Each model holds an id, label and icon for two slots, then two booleans. These first
            // three rows always appear and pair ids 0/1, 4/5 and 6/7.
            items.add(new Model_ListMenuEvoNativo(0, getResources().getString(R.string.txt_btn_menu_evo_inicio), ContextCompat.getDrawable(getActivity(), R.drawable.ic_inicio), 1, getResources().getString(R.string.txt_btn_menu_evo_mi_perfil), ContextCompat.getDrawable(getActivity(), R.drawable.mi_perfil), true, true));
            items.add(new Model_ListMenuEvoNativo(4, getResources().getString(R.string.txt_btn_menu_evo_entrenos), ContextCompat.getDrawable(getActivity(), R.drawable.ic_entrenos), 5, getResources().getString(R.string.txt_btn_menu_evo_agenda), ContextCompat.getDrawable(getActivity(), R.drawable.ic_agenda), true, true));
            items.add(new Model_ListMenuEvoNativo(6, getResources().getString(R.string.txt_btn_menu_evo_financiero), ContextCompat.getDrawable(getActivity(), R.drawable.ic_financiero), 7, getResources().getString(R.string.txt_btn_menu_evo_mi_gym), ContextCompat.getDrawable(getActivity(), R.drawable.ic_mi_gym), true, true));


            // If the inner try failed, encomenda may still be null; a null or absent flag in
            // Authorizations is treated as not "true", so the else branch builds the rows.
            if ("true".equals(encomenda)) {//MostrarEncomenda
                items.add(new Model_ListMenuEvoNativo(8, getResources().getString(R.string.txt_btn_menu_evo_encomendas), ContextCompat.getDrawable(getActivity(), R.drawable.ic_encomendas), 9, getResources().getString(R.string.txt_title_minhas_actividades_tab), ContextCompat.getDrawable(getActivity(), R.drawable.ic_minhas_actividades_v2), true, true));

                //Valida si el menu Trainingym esta desactivado
                if (!activateMenuTrainingym() && !activateMenuTrainingym()) {

                    // The loyalty row is added only when Encomenda is "true", the Trainingym menu
                    // is off, and both loyalty ints equal 1. It fills only the second slot: the
                    // first slot gets id -1, empty text and a null icon, and the first flag is
                    // false.
                    if (getPermissionPointsLoyaltiUser().equals("true")) {
                        items.add(new Model_ListMenuEvoNativo(-1, "", null, 10, getResources().getString(R.string.txt_menu_loyalty_evo).toUpperCase(), ContextCompat.getDrawable(getActivity(), R.drawable.ic_loyalty_evo_v2), false, true));
                    }

                }

            } else {

                // When Encomenda is not "true", Trainingym is off and loyalty is permitted,
                // loyalty (10) shares a row with activities (9). Otherwise activities appears
                // alone in the second slot.
                if (!activateMenuTrainingym() && getPermissionPointsLoyaltiUser().equals("true")) {
                    items.add(new Model_ListMenuEvoNativo(10, getResources().getString(R.string.txt_menu_loyalty_evo), ContextCompat.getDrawable(getActivity(), R.drawable.ic_loyalty_evo_v2), 9, getResources().getString(R.string.txt_title_minhas_actividades_tab), ContextCompat.getDrawable(getActivity(), R.drawable.ic_minhas_actividades_v2), true, true));
                } else {
                    items.add(new Model_ListMenuEvoNativo(-1, "", null, 9, getResources().getString(R.string.txt_title_minhas_actividades_tab), ContextCompat.getDrawable(getActivity(), R.drawable.ic_minhas_actividades_v2), false, true));
                }


            }
            // The adapter is created only after every row is added. If findViewById returned null,
            // setAdapter throws, the exception is logged, and nothing is shown.
            adapter = new Adapter_AppNativa_MenuInicial(getActivity(), items);
            list_menu_evo.setAdapter(adapter);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Método que obtiene el valor de sistema del GYm que determina el acceso al menú (ActivateMenuTrainingym)
     */
    private boolean activateMenuTrainingym() {
        // Valor Default true = activo
        boolean activateMenuTrainingym = true;
        try {
            // If the key is absent, the default is true. If getActivity() is null, the exception
            // is caught and true is still returned, so the Trainingym menu counts as active unless
            // it is explicitly stored as false.
            activateMenuTrainingym = getActivity().getSharedPreferences("MenuApp", Context.MODE_PRIVATE).getBoolean("ActivateMenuTrainingym", true);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);

        }
        return activateMenuTrainingym;
    }

    /**
     * Returns "true" only when both loyaltyActive and gamificationActive are stored as 1. For
     * example, 1 and 0 give "false", and missing keys default to 0, which also gives "false". It
     * uses the application context, so it does not depend on the fragment being attached.
     */
    private String getPermissionPointsLoyaltiUser() {
        String permissionUserPointsLoyalti;
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);

        boolean valueLoyaltyActive = (prefsUserPermissionLoyalty.getInt("loyaltyActive", 0) == 1);
        boolean valueGamificationActive = (prefsUserPermissionLoyalty.getInt("gamificationActive", 0) == 1);

        if (valueLoyaltyActive) {
            if (valueGamificationActive) {
                permissionUserPointsLoyalti = "true";
            } else {
                permissionUserPointsLoyalti = "false";
            }
        } else {
            permissionUserPointsLoyalti = "false";
        }

        return permissionUserPointsLoyalti;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Runs after super.onDetach and sets the support library's private
            // mChildFragmentManager to null. If that field is missing or access is refused, a
            // RuntimeException is thrown instead of being logged.
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }


    }

}
