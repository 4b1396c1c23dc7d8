/*
 * Static helpers for the login flow that turn JSON arrays into Usuario lists and persist login
 * choices, credentials, menu flags and user data in SharedPreferences through the application
 * context from ClassApplication. Every write uses commit, so it finishes before the method
 * returns, and each call replaces the earlier value under the same key.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginProcessor {

    /**
     * Compared with the idTgCustom string resource; only when the two match does
     * saveInfoLoginProvisIfNeeded store anything.
     */
    private static final int ID_TG_CUSTOM_ATALANTA = 344;

    public static ArrayList<Usuario> processCenter(JSONArray response) {
        ArrayList<Usuario> usuario = new ArrayList<>();
        // The try covers the whole loop, so a bad element ends parsing and the list keeps only the
        // users read before it. A null or empty array yields an empty list.
        try {
            for (int i = 0; i < response.length(); i++) {

                JSONObject json = response.getJSONObject(i);

                usuario.add(new Usuario(json));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return usuario;
    }

    /**
     * Parses exactly as processCenter does: items are kept up to the first failure, and null input
     * gives an empty list.
     */
    public static ArrayList<Usuario> processLowUsers(JSONArray response) {
        ArrayList<Usuario> usuario = new ArrayList<>();
        try {
            for (int j = 0; j < response.length(); j++) {

                JSONObject json = response.getJSONObject(j);

                usuario.add(new Usuario(json));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return usuario;
    }

    public static void saveTypeLoginSelect(String TAG) {

        // The TYPE_LOGIN_SELECT file holds a single value under key TAG, overwritten on every
        // call.
        SharedPreferences prefesTypeLoginSelect = ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE);
        SharedPreferences.Editor editTypyeLoginSelect = prefesTypeLoginSelect.edit();

        editTypyeLoginSelect.putString("TAG", TAG);

        editTypyeLoginSelect.commit();
    }

    public static void saveInfoLoginProvisIfNeeded(String userLogin, String passwordLogin){

        try {
            // A non-numeric resource makes parseInt throw; the catch absorbs it and nothing is
            // stored. A null login or password fails at toString before commit, so nothing is
            // written then either.
            int idTgCustom = Integer.parseInt(ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

            if(idTgCustom == ID_TG_CUSTOM_ATALANTA){

                SharedPreferences prefsInfoDatosLogin = ClassApplication.getContext().getSharedPreferences("InfoDatosLogin", Context.MODE_PRIVATE);

                SharedPreferences.Editor editorInfoDatosLogin = prefsInfoDatosLogin.edit();

                editorInfoDatosLogin.putString("PasswordLogin", passwordLogin.toString());
                editorInfoDatosLogin.putString("UserLogin", userLogin.toString());
                editorInfoDatosLogin.commit();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void savedMenuApp(boolean existeEvo, boolean existeTg, boolean novaGrade) {

        SharedPreferences prefesMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorMenu = prefesMenu.edit();

        // The three flags are stored side by side in MenuApp, replacing any earlier values.
        editorMenu.putBoolean("ExisteEvo", existeEvo);
        editorMenu.putBoolean("ExisteTg", existeTg);
        editorMenu.putBoolean("NovaGrade", novaGrade);
        editorMenu.commit();
    }

    public static void savedUsersData(ArrayList<Usuario> listaDatosUsuario) {

        try {
            // The whole list becomes one pretty-printed JSON array stored under ListDatosUsuario.
            // For example, two users give an array of two objects, and an empty list gives an
            // empty array.
            Gson gson = new GsonBuilder().setPrettyPrinting().create();

            String representacionItemDatosUsuario = gson.toJson(listaDatosUsuario);

            SharedPreferences prefesDatosUsuario = ClassApplication.getContext().getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorDatosUsuario = prefesDatosUsuario.edit();
            editorDatosUsuario.putString("ListDatosUsuario", representacionItemDatosUsuario);
            editorDatosUsuario.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
