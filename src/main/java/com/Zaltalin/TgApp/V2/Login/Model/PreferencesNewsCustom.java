/*
 * Stores lists fetched from the server as JSON text in Android SharedPreferences and deletes them
 * again, using one private preferences file per category with one key in each. Each save method
 * turns its list into JSON with Gson, writes that text under a fixed key and commits it. Each
 * remove method clears its whole file, and removeAllPreferencesNews calls all eight remove
 * methods. Only the Novedades list has a reader here. The methods share no state apart from the
 * preferences files, so they can be called in any order.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

/**
 * Every member is static and reaches storage through ClassApplication.getContext(), so that
 * context must be available before any method runs.
 */
public class PreferencesNewsCustom {

    /**
     * Clears the seven news files and then the contact file, committing each one synchronously in
     * turn.
     */
    public static void removeAllPreferencesNews() {
        removePreferencesNewsServices();
        removePreferencesNewsAvantage();
        removePreferencesNewsClub();
        removePreferencesNewsInstallations();
        removePreferencesNewsTeam();
        removePreferencesNewsPromotions();
        removePreferencesNewsLastNews();
        removePreferencesContact();
    }

    /**
     * Replaces whatever list was stored before, because putString overwrites the key: saving [a,
     * b] and then [c] leaves only the JSON for [c]. Pretty printing adds newlines and indentation
     * to the stored text, and JSON parsers ignore them.
     */
    public static void saveListItemsNews_Services(ArrayList<Object> itemsServices) {
        // If toJson throws, control jumps to the catch before anything is written, so the list
        // stored earlier stays in place; passing null stores the text "null".
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsServices = gson.toJson(itemsServices);

            // The file name and the key are separate strings, and removePreferencesNewsServices
            // must open this same file name to clear the list.
            SharedPreferences prefsServices = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorServices = prefsServices.edit();
            editorServices.putString("listaItemsNoticias_Servicios", convertItemsServices);
            // commit blocks the calling thread until the write reaches disk, unlike apply.
            editorServices.commit();
        } catch (Exception e) {
            // A failure is only printed, so the caller gets no sign that nothing was saved.
            e.printStackTrace();
        }

    }

    /**
     * clear() empties every key in this file, not only the list key, and commit writes that change
     * before returning.
     */
    public static void removePreferencesNewsServices() {
        SharedPreferences prefsServices = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Servicios", Context.MODE_PRIVATE);
        prefsServices.edit().clear().commit();
    }

    /**
     * Same steps as saveListItemsNews_Services, stored in file ArrayList_ItemsNoticias_Ventajas
     * under key listaItemsNoticias_Ventajas.
     */
    public static void saveListItemsNews_Advantage(ArrayList<Object> itemsAvantage) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsAvantage = gson.toJson(itemsAvantage);

            SharedPreferences prefsAvantage = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorAvantage = prefsAvantage.edit();
            editorAvantage.putString("listaItemsNoticias_Ventajas", convertItemsAvantage);
            editorAvantage.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Must use the same file name as saveListItemsNews_Advantage, or the saved list survives.
     */
    public static void removePreferencesNewsAvantage() {
        SharedPreferences prefsAvantage = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Ventajas", Context.MODE_PRIVATE);
        prefsAvantage.edit().clear().commit();
    }

    /**
     * Same steps as the other savers, stored in file ArrayList_ItemsNoticias_Club under key
     * listaItemsNoticias_Club.
     */
    public static void saveListItemsNews_Club(ArrayList<Object> itemsClub) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsClub = gson.toJson(itemsClub);

            SharedPreferences prefsClub = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorClub = prefsClub.edit();
            editorClub.putString("listaItemsNoticias_Club", convertItemsClub);
            editorClub.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removePreferencesNewsClub() {
        SharedPreferences prefsClub = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Club", Context.MODE_PRIVATE);
        prefsClub.edit().clear().commit();
    }

    /**
     * Same steps as the other savers, stored in file ArrayList_ItemsNoticias_Instalaciones under
     * key listaItemsNoticias_Instalaciones.
     */
    public static void saveListItemsNews_Installations(ArrayList<Object> itemsInstallations) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsInstallations = gson.toJson(itemsInstallations);

            SharedPreferences prefsInstallations = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorInstallations = prefsInstallations.edit();
            editorInstallations.putString("listaItemsNoticias_Instalaciones", convertItemsInstallations);
            editorInstallations.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removePreferencesNewsInstallations() {
        SharedPreferences prefsInstallations = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Instalaciones", Context.MODE_PRIVATE);
        prefsInstallations.edit().clear().commit();
    }

    /**
     * Same steps as the other savers, stored in file ArrayList_ItemsNoticias_Equipo under key
     * listaItemsNoticias_Equipo.
     */
    public static void saveListItemsNews_Team(ArrayList<Object> itemsTeam) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsTeam = gson.toJson(itemsTeam);

            SharedPreferences prefsTeam = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorTeam = prefsTeam.edit();
            editorTeam.putString("listaItemsNoticias_Equipo", convertItemsTeam);
            editorTeam.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removePreferencesNewsTeam() {
        SharedPreferences prefsTeam = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Equipo", Context.MODE_PRIVATE);
        prefsTeam.edit().clear().commit();
    }

    /**
     * Same steps as the other savers, stored in file ArrayList_ItemsNoticias_Promociones under key
     * listaItemsNoticias_Promociones.
     */
    public static void saveListItemsNews_Promotions(ArrayList<Object> itemsPromotions) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsPromotions = gson.toJson(itemsPromotions);

            SharedPreferences prefsPromotions = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorPromotions = prefsPromotions.edit();
            editorPromotions.putString("listaItemsNoticias_Promociones", convertItemsPromotions);
            editorPromotions.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void removePreferencesNewsPromotions() {
        SharedPreferences prefsPromotions = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Promociones", Context.MODE_PRIVATE);
        prefsPromotions.edit().clear().commit();
    }

    /**
     * Writes the list that getListItemsNews_LastNews reads back as raw JSON text.
     */
    public static void saveListItemsNews_LastNews(ArrayList<Object> itemsLastNews) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsLastNews = gson.toJson(itemsLastNews);

            SharedPreferences prefsLastNews = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorLastNews = prefsLastNews.edit();
            editorLastNews.putString("listaItemsNoticias_Novedades", convertItemsLastNews);
            editorLastNews.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the stored JSON without parsing it, or an empty string when nothing was saved or
     * after removePreferencesNewsLastNews cleared the file, so callers must parse the text
     * themselves and handle the empty case.
     */
    public static String getListItemsNews_LastNews() {
        SharedPreferences prefsLastNews;
        prefsLastNews = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
        return prefsLastNews.getString("listaItemsNoticias_Novedades", "");

    }

    public static void removePreferencesNewsLastNews() {
        SharedPreferences prefsLastNews = ClassApplication.getContext().getSharedPreferences("ArrayList_ItemsNoticias_Novedades", Context.MODE_PRIVATE);
        prefsLastNews.edit().clear().commit();
    }

    /**
     * Same pattern as the news savers, but typed to Contacta_WebService elements and stored in
     * file ArrayList_Contacta under key listaItemContacta, which does not follow the
     * listaItemsNoticias_ naming.
     */
    public static void saveDataContact(ArrayList<Contacta_WebService> itemsContact) {
        try {
            // OBJETO GSON
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .create();

            // COVERTIMOS MODELO A JSON
            String convertItemsContact = gson.toJson(itemsContact);

            SharedPreferences prefsContact = ClassApplication.getContext().getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorContact = prefsContact.edit();
            editorContact.putString("listaItemContacta", convertItemsContact);
            editorContact.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Also called from removeAllPreferencesNews, so logging out of news data clears contacts too.
     */
    public static void removePreferencesContact() {
        SharedPreferences prefsContact = ClassApplication.getContext().getSharedPreferences("ArrayList_Contacta", Context.MODE_PRIVATE);
        prefsContact.edit().clear().commit();
    }
}
