/*
 * Persists the menu's feature flags, permission strings and reservation settings in two private
 * SharedPreferences files, through static methods only. save writes one batch into the
 * INFO_MENU_KEY file, and setReservation and setSecundaryReservation each write a type and URL
 * pair into the INFO_MENU_RESERVATION_KEY file. The type getters read the INFO_MENU_KEY file while
 * the URL getters read the other one, so a type and its URL come from different writes. Most
 * getters catch any exception, print it and return a local default, and hasReservations and its
 * variants derive a boolean from the type getters by comparison with "0".
 */
package com.Zaltalin.TgApp.V2.Common.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class InfoMenuPreferences {

    /**
     * Name of the file filled by save and wiped by clearInfoMenu; every flag, permission and type
     * getter reads it.
     */
    public static final String INFO_MENU_KEY = "InfoMenu";
    /**
     * Name of the file holding reservation types and URLs from the two set methods; clearInfoMenu
     * leaves it intact, so stored URLs outlive a clear.
     */
    public static final String INFO_MENU_RESERVATION_KEY = "InfoUsuario";

    /**
     * Writes all 19 values under fixed keys in one editor, and a later call overwrites every one
     * of them, so callers must pass current values for fields they do not mean to change. A null
     * string argument removes its key, after which the matching getter returns its default.
     */
    public static void save(
            String permissionIntegrationDiet, String permissionChat, String permissionAwards,
            String reservationType, String lopdDiet, boolean isQrActive, String tipoReservaSecundaria,
            boolean isModuleHealthActive, boolean isActiveFitQuest, boolean isMindfulnessActive,
            boolean isActiveNagi, boolean isActiveBtScale, boolean isActiveGoFitPlus, int bookingVersion,
            boolean isVirtualSectionActive, String jsonVirtualSection, String streamingChannel,
            String urlControlCapacity, boolean isPremium
    ) {

        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY,Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();

        // These keys are the contract with the getters below: renaming one orphans the stored
        // value and the getter falls back to its default without any error.
        editorInfoMenu.putString("integracionDieta",permissionIntegrationDiet);
        editorInfoMenu.putString("chat",permissionChat);
        editorInfoMenu.putString("premios",permissionAwards);
        editorInfoMenu.putString("tipoReserva",reservationType);
        editorInfoMenu.putString("lopdDieta",lopdDiet);
        // Type matters per key: booleans use putBoolean and bookingVersion uses putInt. Reading a
        // key with a different typed getter throws ClassCastException, which the wrapped getters
        // catch, returning their local initial value.
        editorInfoMenu.putBoolean("isQrActive", isQrActive);
        editorInfoMenu.putString("tipoReservaSecundaria",tipoReservaSecundaria);
        editorInfoMenu.putBoolean("isModuleHealthActive", isModuleHealthActive);
        editorInfoMenu.putBoolean("isActiveFitQuest", isActiveFitQuest);
        editorInfoMenu.putBoolean("isMindfulnessActive", isMindfulnessActive);
        editorInfoMenu.putBoolean("isActiveNagi", isActiveNagi);
        editorInfoMenu.putBoolean("isActiveBtScale", isActiveBtScale);
        editorInfoMenu.putBoolean("isActiveGoFitPlus", isActiveGoFitPlus);
        editorInfoMenu.putInt("bookingVersion", bookingVersion);
        editorInfoMenu.putBoolean("isVirtualSectionActive", isVirtualSectionActive);
        editorInfoMenu.putString("jsonVirtualSection", jsonVirtualSection);
        editorInfoMenu.putString("streamingChannel", streamingChannel);
        editorInfoMenu.putString("urlControlCapacity", urlControlCapacity);
        editorInfoMenu.putBoolean("isPremium", isPremium);

        // commit applies the whole batch at once and writes it synchronously on the calling
        // thread.
        editorInfoMenu.commit();

    }

    /**
     * Stores the primary reservation type and URL in the INFO_MENU_RESERVATION_KEY file;
     * getReservationURL reads this URL back, but getReservationType reads the copy that save put
     * in the INFO_MENU_KEY file.
     */
    public static void setReservation(String reservationType, String reservationURL) {

        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();

        editorInfoMenu.putString("tipoReserva",reservationType);
        editorInfoMenu.putString("URLReserva",reservationURL);
        editorInfoMenu.commit();

    }

    /**
     * Same as setReservation for the secondary pair; getSecundaryReservationType likewise reads
     * the value stored by save, not this one.
     */
    public static void setSecundaryReservation(String secundaryReservationType, String secundaryReservationsURL) {

        SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoMenu = prefsInfoMenu.edit();

        editorInfoMenu.putString("tipoReservaSecundaria",secundaryReservationType);
        editorInfoMenu.putString("URLReservaSecundaria",secundaryReservationsURL);
        editorInfoMenu.commit();

    }

    /**
     * Removes every key of the INFO_MENU_KEY file only, after which getters fall back to defaults,
     * e.g. getReservationType gives "0" and hasReservations false, while the reservation URLs
     * remain. Failures are printed and not rethrown.
     */
    public static void clearInfoMenu() {

        try{
            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            prefsInfoMenu.edit().clear().commit();
        }catch(Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Returns the type stored by save, or "0" both when the key is missing and when the lookup
     * throws; hasReservations treats "0" as none.
     */
    public static String getReservationType() {
        String reservationType = "0";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            reservationType = prefsInfoMenu.getString("tipoReserva", "0");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return reservationType;

    }

    /**
     * Returns the URL stored by setReservation, or an empty string when none was stored or the
     * lookup fails.
     */
    public static String getReservationURL() {

        String reservationURL = "";
        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
            reservationURL = prefsInfoMenu.getString("URLReserva", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return reservationURL;
    }

    /**
     * Secondary counterpart of getReservationType, reading tipoReservaSecundaria from the save
     * batch with the same "0" fallback.
     */
    public static String getSecundaryReservationType(){

        String reservationType = "0";
        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            reservationType = prefsInfoMenu.getString("tipoReservaSecundaria", "0");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return reservationType;

    }

    /**
     * Secondary counterpart of getReservationURL, reading the URL stored by
     * setSecundaryReservation.
     */
    public static String getSecundaryReservationURL() {

        String reservationURL = "";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_RESERVATION_KEY, Context.MODE_PRIVATE);
            reservationURL = prefsInfoMenu.getString("URLReservaSecundaria", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return reservationURL;

    }

    /**
     * True for any stored type other than "0": "4" gives true, while a missing key or a failed
     * lookup yields "0" and so false.
     */
    public static boolean hasReservations(){

        boolean hasReservation = false;
        if(!getReservationType().equals("0")) {
            hasReservation = true;
        }

        return hasReservation;

    }

    /**
     * Same rule applied to the secondary type.
     */
    public static boolean hasSecundaryReservations() {
        boolean hasReservation = false;

        if (!getSecundaryReservationType().equals("0")) {
            hasReservation = true;
        }

        return hasReservation;

    }

    public static boolean hasReservations(String reservationType) {

        boolean hasReservation = false;

        if (!getReservationType().equals("0")) {
            hasReservation = true;
        }

        return hasReservation;

    }

    public static boolean hasSecundaryReservations(String secundaryReservationType){

        boolean hasReservation = false;

        if (!getSecundaryReservationType().equals("0")) {
            hasReservation = true;
        }

        return hasReservation;

    }

    /**
     * Returns false only when the argument is exactly "4"; any other value, including "0", gives
     * true. A null argument throws NullPointerException because equals is called on it.
     */
    public static boolean isWebReservation(String reservationType){
        boolean isWebReservation = true;

        if (reservationType.equals("4")) {
            isWebReservation = false;
        }

        return isWebReservation;

    }

    /**
     * Chat, awards and diet permissions are saved and read as strings, so callers must compare
     * text rather than test a boolean.
     */
    public static String getChatPermission() {
        String permissionChat = "false";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            permissionChat = prefsInfoMenu.getString("chat", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return permissionChat;

    }

    public static String getAwardsPermission() {
        String permissionAwards = "false";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            permissionAwards = prefsInfoMenu.getString("premios", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return permissionAwards;

    }

    public static String getIntegrationDietsPermission() {
        String permissionIntegrationDiets = "false";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            permissionIntegrationDiets = prefsInfoMenu.getString("integracionDieta", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return permissionIntegrationDiets;

    }

    /**
     * Returns the stored flag, or false when save never wrote it or the lookup fails.
     */
    public static boolean isQrActive() {
        boolean isQrActive = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isQrActive = prefsInfoMenu.getBoolean("isQrActive", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isQrActive;

    }

    /**
     * Returns the stored flag, false when the key is missing.
     */
    public static boolean isModuleHealthActive() {
        boolean isModuleHealthActive = true;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isModuleHealthActive = prefsInfoMenu.getBoolean("isModuleHealthActive", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isModuleHealthActive;

    }

    /**
     * Returns the stored flag, false when missing or on failure; the feature getters that follow
     * repeat this pattern with their own keys.
     */
    public static boolean isActiveFitQuest() {

        boolean isActiveFitQuest = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isActiveFitQuest = prefsInfoMenu.getBoolean("isActiveFitQuest", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isActiveFitQuest;

    }

    public static boolean isMindfulnessActive() {

        boolean isMindfulnessActive = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isMindfulnessActive = prefsInfoMenu.getBoolean("isMindfulnessActive", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isMindfulnessActive;

    }

    public static boolean isActiveNagi() {

        boolean isActiveNagi = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isActiveNagi = prefsInfoMenu.getBoolean("isActiveNagi", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isActiveNagi;

    }

    public static boolean isActiveBtScale() {
        boolean isActiveBtScale = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isActiveBtScale = prefsInfoMenu.getBoolean("isActiveBtScale", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isActiveBtScale;

    }

    public static boolean isActiveGoFitPlus() {

        boolean isActiveGoFitPlus = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isActiveGoFitPlus = prefsInfoMenu.getBoolean("isActiveGoFitPlus", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isActiveGoFitPlus;

    }

    /**
     * Returns an int, not a boolean: the stored bookingVersion, or 2 when it is missing or the
     * lookup fails.
     */
    public static int isBookingVersion() {

        int bookingVersion = 2;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            bookingVersion = prefsInfoMenu.getInt("bookingVersion", 2);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return bookingVersion;

    }

    public static boolean isVirtualSectionActive() {
        boolean isVirtualSectionActive = false;

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            isVirtualSectionActive = prefsInfoMenu.getBoolean("isVirtualSectionActive", false);

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return isVirtualSectionActive;

    }

    /**
     * Returns the stored text as is; no JSON parsing happens here, so malformed content reaches
     * the caller unchanged.
     */
    public static String getJsonVirtualSection() {

        String jsonVirtualSection = "";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            jsonVirtualSection = prefsInfoMenu.getString("jsonVirtualSection", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return jsonVirtualSection;

    }

    /**
     * Stored string, or an empty string when missing or on failure; getUrlControlCapacity below
     * follows the same rule.
     */
    public static String getStreamingChannel() {

        String streamingChannel = "";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            streamingChannel = prefsInfoMenu.getString("streamingChannel", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return streamingChannel;

    }

    public static String getUrlControlCapacity() {

        String urlControlCapacity = "";

        try {

            SharedPreferences prefsInfoMenu = ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE);
            urlControlCapacity = prefsInfoMenu.getString("urlControlCapacity", "");

        }catch (Exception exception){
            exception.printStackTrace();
        }

        return urlControlCapacity;

    }

    /**
     * Unlike the other getters this one has no try/catch, so an exception from the context or the
     * preferences lookup reaches the caller; a missing key gives false.
     */
    public static boolean isPremium(){
        return ClassApplication.getContext().getSharedPreferences(INFO_MENU_KEY, Context.MODE_PRIVATE).getBoolean("isPremium", false);
    }

}
