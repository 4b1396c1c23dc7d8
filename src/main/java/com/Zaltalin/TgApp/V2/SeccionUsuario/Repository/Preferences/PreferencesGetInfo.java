/*
 * Static helpers that copy values from the server's login JSON into several SharedPreferences
 * files and read them back. The save methods open a file, or call InfoMenuPreferences and
 * InfoChatPermission, then put values taken from the JSON. They write with commit, which blocks
 * until the values are stored. The getters read those files and return false, an empty string or a
 * resource text when a key is absent, so real values appear only after the matching save has run.
 * getHeader joins the user fields with the center name kept in PreferenciaLogin.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Preferences;

import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Model.InfoChatPermission;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;

import org.json.JSONException;
import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

public class PreferencesGetInfo {

    //region SAVE
    public static void saveTactileTrainingUser(boolean isTactileTrainingUser, boolean canMemberAssignWorkout) {
        // Guardo el boolean
        SharedPreferences prefsTactileTrainingUser = ClassApplication.getContext().getSharedPreferences(
                "TactilEntrenoSocio", MODE_PRIVATE);
        SharedPreferences.Editor editorTactileTrainingUser = prefsTactileTrainingUser.edit();
        editorTactileTrainingUser.putBoolean("tactilEntrenoSocio", isTactileTrainingUser);
        editorTactileTrainingUser.putBoolean("canMemberAssignWorkout", canMemberAssignWorkout);
        // Both flags go in one commit, so isTactilEntrenoSocio and isCanMemberAssignWorkout always
        // see them together. Both read false until this has run.
        editorTactileTrainingUser.commit();
    }

    public static void saveUserInformation(JSONObject jsonObjSocio, JSONObject jsonObject) {
        try {
            // Guardo la información inicial del usuario
            SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", MODE_PRIVATE);
            SharedPreferences.Editor editorUserInformation = prefsUserInformation.edit();
            // Each getString throws JSONException if its key is missing, which skips everything
            // after it. A missing apellidos therefore leaves InfoUsuario unchanged, because commit
            // comes only after all eight puts.
            editorUserInformation.putString("nombre", jsonObjSocio.getString("nombre"));
            editorUserInformation.putString("apellidos", jsonObjSocio.getString("apellidos"));
            editorUserInformation.putString("sexo", jsonObjSocio.getString("sexo"));
            editorUserInformation.putString("altura", jsonObjSocio.getString("altura"));
            editorUserInformation.putString("facebook", jsonObjSocio.getString("facebook"));
            editorUserInformation.putString("idioma", jsonObjSocio.getString("idioma"));
            editorUserInformation.putString("publicarFB", jsonObjSocio.getString("publicarFB"));
            editorUserInformation.putString("fotoURL", jsonObjSocio.getString("fotoURL"));
            // InfoUsuario is committed before the reservation and chat values are read. A missing
            // tipoReserva still keeps the user fields but skips the reservation and chat settings.
            editorUserInformation.commit();

            // Guardo las reservas del menu
            InfoMenuPreferences.setReservation(jsonObjSocio.getString("tipoReserva"),
                    jsonObjSocio.getString("URLReserva"));
            InfoMenuPreferences.setSecundaryReservation(jsonObjSocio.getString("tipoReservaSecundaria"),
                    jsonObjSocio.getString("URLReservaSecundaria"));

            // The chat flags come from jsonObject, not jsonObjSocio, and are set only when every
            // earlier key was present.
            InfoChatPermission.setChatSocios(jsonObject.getBoolean("chatSocios"));
            InfoChatPermission.setChatEmpleadosSocios(jsonObject.getBoolean("chatEmpleadosSocios"));

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void savedInformationUserTab(Training training) {
        try {
            SharedPreferences prefsTraining = ClassApplication.getContext().getSharedPreferences(
                    "PREF_TRAINING_INFORMATION_USER_TAB", MODE_PRIVATE);
            SharedPreferences.Editor editTraining = prefsTraining.edit();
            // A null training throws NullPointerException at the first getter, which the catch
            // absorbs, so nothing is saved.
            editTraining.putString("PREF_CALORIES_TRAINING", training.getCaloriesTraining());
            editTraining.putString("PREF_OBJETIVE", training.getObjetive());
            editTraining.putString("PREF_IMG_OBJECTIVE_URL", training.getImgObjectiveURL());
            editTraining.putString("PREF_ID_OBJETIVE", training.getIdObjective());
            // getTrainingTarget reads PREF_OBJETIVE back from this file.
            editTraining.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void updatePrefsLoginUser(JSONObject jsonObject) {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        SharedPreferences.Editor editorLogin = prefsLogin.edit();
        try {
            editorLogin.putBoolean("isActiveHealthScore", jsonObject.getBoolean("isActiveHealthScore"));
            editorLogin.putBoolean("isActiveQuestionnaires", jsonObject.getBoolean("isActiveQuestionnaires"));
            editorLogin.putInt("numberActiveQuestionnaires", jsonObject.getInt("numberActiveQuestionnaires"));
            // The JSON key isActiveOnBoarding, with a capital B, is stored under
            // isActiveOnboarding.
            editorLogin.putBoolean("isActiveOnboarding", jsonObject.getBoolean("isActiveOnBoarding"));
            editorLogin.putBoolean("isAnsweredOnboarding", jsonObject.getBoolean("isAnsweredOnboarding"));
            editorLogin.putInt("totalTasks", jsonObject.getInt("totalTasks"));
            editorLogin.putInt("totalCompletedTasks", jsonObject.getInt("totalCompletedTasks"));
            editorLogin.putInt("percentageTasks", jsonObject.getInt("percentageTasks"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // commit sits outside the try, so values put before a missing key are still written.
        // Without totalTasks, the first five entries are saved and the three task counts keep
        // their old values.
        editorLogin.commit();
    }

    public static void saveInfoMenu(JSONObject jsonObject, JSONObject jsonObjSocio) {
        //Información del menú (reservas, LOPD, chat, premios, dieta...)
        try {
            // Guardo la información del menú
            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences("InfoMenu", MODE_PRIVATE);
            SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();
            // Values come from both objects. integracionDieta, chat, premios, lopdDieta,
            // bookingVersion, streamingChannel and analysisTitle come from jsonObject, and the
            // rest from jsonObjSocio. The argument order is the reverse of saveUserInformation.
            editorInfoMenu.putString("integracionDieta", jsonObject.getString("integracionDieta"));
            editorInfoMenu.putString("chat", jsonObject.getString("chat"));
            editorInfoMenu.putString("premios", jsonObject.getString("premios"));
            editorInfoMenu.putString("tipoReserva", jsonObjSocio.getString("tipoReserva"));
            editorInfoMenu.putString("lopdDieta", jsonObject.getString("lopdDieta"));
            editorInfoMenu.putBoolean("isQrActive", jsonObjSocio.getBoolean("isQrActive"));
            editorInfoMenu.putString("tipoReservaSecundaria", jsonObjSocio.getString("tipoReservaSecundaria"));
            editorInfoMenu.putBoolean("isModuleHealthActive", jsonObjSocio.getBoolean("isModuleHealthActive"));
            editorInfoMenu.putBoolean("isActiveFitQuest", jsonObjSocio.getBoolean("isActiveFitQuest"));
            editorInfoMenu.putBoolean("isMindfulnessActive", jsonObjSocio.getBoolean("isMindfulnessActive"));
            editorInfoMenu.putBoolean("isActiveNagi", jsonObjSocio.getBoolean("isActiveNagi"));
            editorInfoMenu.putBoolean("isActiveBtScale", jsonObjSocio.getBoolean("isActiveBtScale"));
            editorInfoMenu.putBoolean("isActiveGoFitPlus", jsonObjSocio.getBoolean("isActiveGoFitPlus"));
            editorInfoMenu.putInt("bookingVersion", jsonObject.getInt("bookingVersion"));
            editorInfoMenu.putBoolean("isVirtualSectionActive", jsonObjSocio.getBoolean("isVirtualSectionActive"));
            editorInfoMenu.putString("jsonVirtualSection", jsonObjSocio.getString("jsonVirtualSection"));
            editorInfoMenu.putString("streamingChannel", jsonObject.getString("streamingChannel"));
            editorInfoMenu.putString("analysisTitle", jsonObject.getString("analysisTitle"));
            editorInfoMenu.putBoolean("isPremium", jsonObjSocio.getBoolean("isPremium"));
            // commit is inside the try, so one missing or non-convertible value leaves the whole
            // InfoMenu file as it was.
            editorInfoMenu.commit();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
    //endregion

    //region GET
    public static String getTrainingTarget() {
        SharedPreferences prefsTraining = ClassApplication.getContext().getSharedPreferences(
                "PREF_TRAINING_INFORMATION_USER_TAB", MODE_PRIVATE);
        // Returns the objective saved by savedInformationUserTab, or an empty string before that
        // has run.
        return prefsTraining.getString("PREF_OBJETIVE", "");
    }

    /**
     * Método para obtener si el modulo de salud está activo.
     *
     * @return True/False, dependienda de si el módulo está o no activo.
     */
    public static boolean isModuleHealthActive() {
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences("InfoMenu", MODE_PRIVATE);
        // Written by saveInfoMenu from jsonObjSocio, and false until then, as is isActiveBtScale
        // below.
        return prefsInfoMenu.getBoolean("isModuleHealthActive", false);
    }

    /**
     * Método para obtener si el modulo de báscula BT está activo.
     *
     * @return True/False.
     */
    public static boolean isActiveBtScale() {
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences("InfoMenu", MODE_PRIVATE);
        return prefsInfoMenu.getBoolean("isActiveBtScale", false);
    }

    public static boolean isAcceptLopd() {
        SharedPreferences loginPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        // In this class only saveValidationTermsLOPD writes this key, and it only ever writes
        // true. Nothing here sets it back to false.
        return loginPreferences.getBoolean("aceptada_lopd", false);
    }

    public static void saveValidationTermsLOPD() {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        SharedPreferences.Editor editorLogin = prefsLogin.edit();
        editorLogin.putBoolean("aceptada_lopd", true);
        editorLogin.commit();
    }

    public static String getTextLOPD() {
        SharedPreferences prefsLopd = ClassApplication.getContext().getSharedPreferences("InfoLopd", MODE_PRIVATE);
        // Returns an empty string when no lopd text is stored.
        return prefsLopd.getString("lopd", "");
    }

    public static String getAnalysisTitle() {
        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences("InfoMenu", MODE_PRIVATE);
        // When saveInfoMenu has not stored analysisTitle, the default is the txt_my_weighings text
        // upper-cased in the device's default locale.
        return prefsInfoMenu.getString("analysisTitle",
                ClassApplication.getContext().getResources().getString(R.string.txt_my_weighings).toUpperCase());
    }

    public static NavHeaderDrawerItem getHeader() {
        SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", MODE_PRIVATE);
        // The title joins nombre and apellidos with a space. With only nombre stored it ends in a
        // trailing space, and with neither it is a single space.
        return new NavHeaderDrawerItem(
                prefsUserInformation.getString("nombre", "") + " " + prefsUserInformation.getString("apellidos", ""),
                getCenterName(),
                prefsUserInformation.getString("fotoURL", ""));
    }

    public static String getCenterName() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        // nombreWEB is read from PreferenciaLogin, not from InfoUsuario, and is empty when absent.
        return prefs.getString("nombreWEB", "");
    }

    public static boolean isTactilEntrenoSocio() {
        SharedPreferences prefsTactileTrainingUser = ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", MODE_PRIVATE);
        // Reads the flag stored by saveTactileTrainingUser, and false if that has never run.
        return prefsTactileTrainingUser.getBoolean("tactilEntrenoSocio", false);
    }

    public static boolean isCanMemberAssignWorkout() {
        SharedPreferences prefsTactileTrainingUser = ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", MODE_PRIVATE);
        // Same source and default as isTactilEntrenoSocio.
        return prefsTactileTrainingUser.getBoolean("canMemberAssignWorkout", false);
    }


    public static String getLanguage() {
        SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", MODE_PRIVATE);
        // Returns idioma as the string saveUserInformation stored, or an empty string before that
        // has run. saveLanguage, by contrast, takes an int id.
        return prefsUserInformation.getString("idioma", "");
    }
    //endregion
}
