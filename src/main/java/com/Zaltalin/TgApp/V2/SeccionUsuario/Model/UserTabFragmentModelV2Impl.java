/*
 * Acts as the model behind the user tab: it reads the session token, centre id and member id from
 * login preferences once, starts API calls through one manager per endpoint, and turns their
 * callbacks into calls on the single onFinishedListener given at construction. The user-info
 * response is unpacked, saved into several preference stores, and turned into two filtered menu
 * lists kept in fields for later getters. Survey, loyalty, onboarding, induction, unit and LOPD
 * state come straight from SharedPreferences on each call. Each start method has a matching cancel
 * method; logout success wipes all preferences before the listener navigates to login.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.Model.modelMenu.NavHeaderDrawerItem;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.Model.ExternalAppId;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Utils.Units;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.GofitplusCallManager;
import com.Zaltalin.TgApp.V2.Main.Repository.Api.IGetGofitplusCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.IdOptionMenu;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.Training;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd.IPostAcceptLopdCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.AcceptLopd.PostAcceptLopdApiManagerImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification.IPostCheckNotificationCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.CheckNotification.PostCheckNotificationApiManagerImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo.GetInfoUserApiCallManager;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo.IGetInfoUserApiCallManager;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetInfo.IGetInfoUserCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight.GetLastWeightApiCallManagerImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetLastWeight.IGetLastWeightCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession.GetTrainingSessionApiManagerImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.GetTrainingSession.IGetTrainingSessionCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout.ILogoutCallback;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.Logout.LogoutApiManagerImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Preferences.PreferencesGetInfo;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserTabFragmentModelV2Impl implements IUserTabFragmentModelV2, IGetInfoUserCallback, IAdsModule.onFinishedListenerAds, IPostCheckNotificationCallback, IPostAcceptLopdCallback, ILogoutCallback, IGetLastWeightCallback, IGetGofitplusCallback, IGetTrainingSessionCallback {
    /**
     * Volley tag shared by the external-app scheme request and both cancel paths, so a cancel by
     * tag reaches only that request.
     */
    private static final String EXTERNAL_APP_SCHEME_TAG = "externalAppScheme";
    /**
     * Read once in the constructor and final, so a later login that rewrites the preferences is
     * not seen by an existing instance; -1 when no centre was stored.
     */
    private final int idCenter;
    private final String idMember;
    private final String token;
    /**
     * Receives every result; most callbacks check it for null before use.
     */
    private onFinishedListener mListener;
    private IGetInfoUserApiCallManager getInfoUserApiCallManager;
    private AdsModuleImpl adsModule;
    private PostCheckNotificationApiManagerImpl checkNotificationApiManager;
    private PostAcceptLopdApiManagerImpl acceptLopdApiManager;
    private LogoutApiManagerImpl logoutApiManager;
    private Gson gson;
    /**
     * Replaced wholesale on each user-info success by the list Gson builds, so a reference taken
     * earlier through the getter keeps the old object, which the clear() below empties.
     */
    private ArrayList itemsHighLightMenu;
    private ArrayList itemsSecondaryMenu;
    /**
     * Null until the first successful last-weight call, and kept unchanged when a later call
     * fails.
     */
    private LastWeight lastWeight;
    private GofitplusCallManager gofitplusCallManager;
    private GetTrainingSessionApiManagerImpl getTrainingSessionApiManager;
    private List<ExternalApp> externalApps;
    /**
     * Holds the Gson list type; reassigned each time a menu array is parsed.
     */
    private Type listType;
    private GetLastWeightApiCallManagerImpl lastWeightApiCallManager;

    public UserTabFragmentModelV2Impl(onFinishedListener listener) {
        this.mListener = listener;

        //Preferencias Login
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Empty string when the user never logged in; it is later sent in request headers and in
        // the plans URL as is.
        token = prefs.getString("accessToken", "");//Recoemos el toke para acceder a la  API
        idCenter = prefs.getInt("idCentro", -1);
        idMember = prefs.getString("idSocio", "");//Recoemos el id de socio

        // Every manager is created here and never reassigned in this class, so the null checks in
        // the wrapper methods below pass for any constructed instance.
        this.getInfoUserApiCallManager = new GetInfoUserApiCallManager();
        this.adsModule = new AdsModuleImpl(this);
        this.checkNotificationApiManager = new PostCheckNotificationApiManagerImpl();
        this.acceptLopdApiManager = new PostAcceptLopdApiManagerImpl();
        this.logoutApiManager = new LogoutApiManagerImpl();
        this.lastWeightApiCallManager = new GetLastWeightApiCallManagerImpl();
        this.gofitplusCallManager = new GofitplusCallManager();
        this.getTrainingSessionApiManager = new GetTrainingSessionApiManagerImpl();
        this.gson = new Gson();
        // Start empty so the menu getters return an empty list rather than null before the first
        // user-info success.
        this.itemsHighLightMenu = new ArrayList();
        this.itemsSecondaryMenu = new ArrayList();
    }

    @Override
    public void getInfoUser() {
        if (getInfoUserApiCallManager != null) {
            getInfoUserApiCallManager.getInfoUser(this);
        }
    }

    @Override
    public void cancelGetInfo() {
        if (getInfoUserApiCallManager != null) {
            getInfoUserApiCallManager.cancelGetInfoUser();
        }
    }

    @Override
    public void onGetInfoUserSuccess(JSONObject response) {
        processResponseGetInfo(response);
    }

    /**
     * The response is encoded twice: field "d" holds a JSON string whose own "d" is another JSON
     * string, hence the two re-parses before the socio and infoEntreno objects can be read.
     * Preferences are written before the menu is built, and the listener is told only at the end;
     * any missing key throws, is caught below, and leaves the listener uncalled, with whatever was
     * saved up to that point still stored.
     */
    private void processResponseGetInfo(JSONObject response) {
        try {
            //Obtenemos el objeto d
            String d = response.getString("d");
            //Realizamos el parseo a un nuevo objeto para obtener el valor
            String valD = new JSONObject(d).getString("d");
            //Realizamos el parseo del objeto valD para obtener los campos sociao e info de entrenos
            JSONObject jsonObject = new JSONObject(valD);

            //Obtenemos los datos del socio
            JSONObject jsonObjSocio = jsonObject.getJSONObject("socio");
            // Saving happens before the menu work, so getters backed by PreferencesGetInfo already
            // reflect this response when the listener fires.
            PreferencesGetInfo.saveUserInformation(jsonObjSocio, jsonObject);

            //Save if the user enabled the contextual training
            PreferencesGetInfo.saveTactileTrainingUser(jsonObject.getBoolean("tactilEntrenoSocio"), jsonObject.getBoolean("canMemberAssignWorkout"));

            //Actualizamos con los datos del socio
            PreferencesGetInfo.updatePrefsLoginUser(jsonObjSocio);

            //Información de datos de centro, del socio y del usuario
            PreferencesGetInfo.saveInfoMenu(jsonObject, jsonObjSocio);

            //Obtenemos la informacion del entrenamientio
            JSONObject jsonObjInfoEntreno = jsonObject.getJSONObject("infoEntreno");
            // Each training field is read with getString, so a missing key aborts the whole parse
            // instead of leaving that field empty.
            Training training = new Training();
            training.setCaloriesTraining(jsonObjInfoEntreno.getString("caloriasConsumidas"));
            training.setObjetive(jsonObjInfoEntreno.getString("objetivo"));
            training.setImgObjectiveURL(jsonObjInfoEntreno.getString("imagenObjetivoURL"));
            training.setIdObjective(jsonObjInfoEntreno.getString("idObjetivo"));
            // The training data is only persisted, not passed to the listener; callers read it
            // back through the preference getters.
            PreferencesGetInfo.savedInformationUserTab(training);

            //Mapear aplicaciones externas autorizadas
            processExternalApps(jsonObjSocio);

            //Obtenemos el valor de la respuesta
            String survey = jsonObject.getString("encuesta");

            //Comprobamos si la respuesta es nula
            if (!TextUtils.isEmpty(survey) && !survey.equals("null")) {
                // org.json's getString returns the text "null" for a JSON null, so that literal is
                // treated like an empty value and stored with the flag false.
                saveSurvey(true, survey);
            } else {
                saveSurvey(false, survey);
            }

            // Clearing before reassignment empties the list any caller still holds from an earlier
            // getItemsHighLightMenu call.
            itemsHighLightMenu.clear();
            JSONObject menu = jsonObject.getJSONObject("menu");
            JSONArray highLightMenu = menu.getJSONArray("highlightMenu");
            listType = new TypeToken<List<MenuV2>>() {
            }.getType();
            // Gson builds a fresh list from the array's JSON text; an empty array gives an empty
            // list, not null.
            itemsHighLightMenu = gson.fromJson(highLightMenu.toString(), listType);

            itemsSecondaryMenu.clear();
            JSONArray secondayMenu = menu.getJSONArray("secondaryMenu");
            listType = new TypeToken<List<MenuV2>>() {
            }.getType();
            itemsSecondaryMenu = gson.fromJson(secondayMenu.toString(), listType);

            // Only ids listed in IdOptionMenu.menuOptions survive; filtering runs on both lists
            // before the extra premium entry is added, so that entry is never filtered out.
            filterMenuOption(itemsHighLightMenu, IdOptionMenu.menuOptions);
            filterMenuOption(itemsSecondaryMenu, IdOptionMenu.menuOptions);

            // The premium entry is added only when the premium flag is set and the member id is
            // neither of the two listed ids; the label comes from a string resource, upper-cased.
            if (isActivePremiun() && !idMember.equals("9560411") && !idMember.equals("10435958")) {
                itemsHighLightMenu.add(new MenuV2(ClassApplication.getContext().getResources().getString(R.string.txt_service_option).toUpperCase(), -1, 4, ""));
            }

            // The third argument is the list set by processExternalApps during this same parse.
            if (mListener != null) {
                mListener.onGetInfoUserSuccess(itemsHighLightMenu, itemsSecondaryMenu, externalApps);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the member has no "autologinApps" key an empty string is passed instead of an array,
     * and ExternalApp.buildFromJsonArray decides the result; any exception propagates to the outer
     * catch and stops the menu build.
     */
    private void processExternalApps(JSONObject jsonObjSocio) throws Exception {
        externalApps = ExternalApp.buildFromJsonArray(jsonObjSocio.has("autologinApps") ? jsonObjSocio.getJSONArray("autologinApps").toString() : "");
    }

    @Override
    public void saveSurvey(boolean isSurvey, String survey) {
        // Writes the flag and the raw survey text together; apply() commits asynchronously, but
        // later reads in this process already see the new values.
        SharedPreferences prefsSurvey = ClassApplication.getContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorSurvey = prefsSurvey.edit();
        editorSurvey.putBoolean("TieneEncuesta", isSurvey);
        editorSurvey.putString("Encuesta", survey);
        editorSurvey.apply();
    }

    @Override
    public void processSurveyTG(ProcessSurveyCallback callback) {

        // Reads the survey text saved by the last user-info parse. An empty stored value makes the
        // JSONObject constructor throw, so no callback runs; the same happens for any combination
        // not matched below.
        try {
            String survey = getSurvey();
            JSONObject jsonEncuesta = new JSONObject(survey);
            String idTypeSurvey = jsonEncuesta.getString("idTipoEncuesta");
            String continueToParticipate = jsonEncuesta.getString("seguirParticipando");
            String typeSurvey = jsonEncuesta.getString("tipoEncuesta");

            // Each branch requires seguirParticipando to be the text "true". Ids "32" and "33"
            // lead to the same screen, while id "0" is split further by tipoEncuesta: "0" goes to
            // the generic survey, "1" to the staff list, anything else to nothing.
            if (idTypeSurvey.equals("35") && continueToParticipate.equals("true")) {
                callback.navigateToViewPollResults(survey);
            } else if (idTypeSurvey.equals("32") && continueToParticipate.equals("true")) {
                callback.navigateToViewPollOpinionClass(survey);
            } else if (idTypeSurvey.equals("33") && continueToParticipate.equals("true")) {
                callback.navigateToViewPollOpinionClass(survey);
            } else if (idTypeSurvey.equals("0") && continueToParticipate.equals("true") && typeSurvey.equals("0")) {
                callback.navigateToViewGenericSurvey(survey,"0");
            } else if (idTypeSurvey.equals("0") && continueToParticipate.equals("true") && typeSurvey.equals("1")) {
                callback.navigateToViewPollListStaff(survey);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isActivePremiun() {
        return InfoMenuPreferences.isPremium();
    }

    @Override
    public String getUrlPlansCredits() {
        // The string resource is a format with two arguments, filled with the token and centre id
        // cached at construction.
        return ClassApplication.getContext().getString(R.string.url_base_payments, token, idCenter);
    }

    private String getSurvey() {
        SharedPreferences prefsSurvey = ClassApplication.getContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        return prefsSurvey.getString("Encuesta", "");
    }

    @Override
    public boolean getLoyaltySurveyShow() {
        // True only when both stored values are exactly 1; each defaults to 0, so a user with
        // neither key set gets false.
        boolean loyaltySurveyShow = false;

        if (getAgreedGamificationTerms() == 1) {
            if (getExperienceSurveyShow() == 1) {
                loyaltySurveyShow = true;
            }
        }

        return loyaltySurveyShow;
    }

    private int getAgreedGamificationTerms() {
        return ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE).getInt("agreedGamificationTerms", 0);
    }

    private int getExperienceSurveyShow() {
        return ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE).getInt("experienceSurveyShow", 0);
    }

    @Override
    public boolean getTypeSurvey() {
        SharedPreferences prefsSurvey = ClassApplication.getContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        return prefsSurvey.getBoolean("TieneEncuesta", false);
    }

    @Override
    public ArrayList<MenuV2> getItemsHighLightMenu() {
        return itemsHighLightMenu;
    }

    @Override
    public ArrayList<MenuV2> getItemsSecondaryMenu() {
        return itemsSecondaryMenu;
    }

    @Override
    public MenuV2 getSecondaryMenuOption(ArrayList<MenuV2> itemsSecondaryMenu, int idOption) {
        // Linear search over the list passed in, not the field; the first match wins and null is
        // returned when no item has that id.
        for (MenuV2 v : itemsSecondaryMenu) {
            if (v.getIdOption() == idOption) {
                return v;
            }
        }
        return null;
    }

    /**
     * Removal goes through the iterator because removing from the list inside a for-each loop
     * would throw ConcurrentModificationException.
     */
    private void filterMenuOption(ArrayList<MenuV2> items, int[] menuOptions) {
        for (Iterator<MenuV2> it = items.iterator(); it.hasNext(); ) {
            MenuV2 item = it.next();

            if (!contains(menuOptions, item.getIdOption())) {
                it.remove();
            }
        }
    }

    private boolean contains(int[] menuOption, int key) {
        // Arrays.binarySearch needs menuOptions sorted ascending. For options {1, 3, 5} and key 4
        // it returns a negative insertion point, so the item with id 4 is removed.
        return Arrays.binarySearch(menuOption, key) >= 0;
    }

    @Override
    public void onGetInfoUserError(String code, String title) {
        if (mListener != null) {
            mListener.onGetInfoUserError(code, title);
        }
    }

    @Override
    public boolean getTypeTermLOPD() {
        return PreferencesGetInfo.isAcceptLopd();
    }

    @Override
    public String getTextLOPD() {
        return PreferencesGetInfo.getTextLOPD();
    }

    @Override
    public String getReservationURL() {
        return InfoMenuPreferences.getReservationURL();
    }

    @Override
    public String getSecundaryReservationURL() {
        return InfoMenuPreferences.getSecundaryReservationURL();
    }

    @Override
    public NavHeaderDrawerItem getHeader() {
        return PreferencesGetInfo.getHeader();
    }

    @Override
    public boolean isActiveOnBoarding() {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Defaults to true when the key is missing, as does isAnsweredOnboarding below.
        return prefsLogin.getBoolean("isActiveOnboarding", true);
    }

    @Override
    public int getTotalTasks() {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("totalTasks", 0);
    }

    @Override
    public int getTotalCompletedTasks() {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("totalCompletedTasks", 0);
    }

    @Override
    public int getPercentageTasks() {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("percentageTasks", 0);
    }

    @Override
    public InductionInformation getInductionInformation() {
        // Reads the same three keys as the three task getters above, with the same defaults of 0,
        // but from one preferences lookup.
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        return new InductionInformation(
                prefsLogin.getInt("totalTasks", 0),
                prefsLogin.getInt("totalCompletedTasks", 0),
                prefsLogin.getInt("percentageTasks", 0)
        );
    }

    @Override
    public boolean isAnsweredOnboarding() {
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        return prefsLogin.getBoolean("isAnsweredOnboarding", true);
    }

    @Override
    public void getAds() {
        if (this.adsModule != null) {
            // Requests ads for the current date after UTC conversion, with an empty second
            // argument.
            this.adsModule.getAdvertising(Funciones.convertUTCDate(Funciones.getCurrentDate()), "");
        }
    }

    @Override
    public void cancelGetAds() {
        if (this.adsModule != null) {
            this.adsModule.cancelTaskGetAdvertising();
        }
    }

    /**
     * Ad failures are ignored, so the view simply shows no ad.
     */
    @Override
    public void onErrorAds(String message, String code, String TAG) {

    }

    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG) {
        // Navigates only when the received ad id differs from the id held in AdsPreferences, so
        // the same ad is not opened twice in a row.
        if (ads.getId() != AdsPreferences.getIdAds()) {
            mListener.onSuccessNavigateToAdsView(ads);
        }
    }

    @Override
    public void checkNotification(boolean stateCheck) {
        if (this.checkNotificationApiManager != null) {
            this.checkNotificationApiManager.postCheckNotification(this, stateCheck);
        }
    }

    @Override
    public void cancelTaskCheckNotification() {
        if (this.checkNotificationApiManager != null) {
            this.checkNotificationApiManager.cancelPostCheckNotification();
        }
    }

    @Override
    public void onPostCheckNotificationSuccess(JSONObject response) {
        if (mListener != null) {
            mListener.onSendSuccessCheckNotification();
        }
    }

    @Override
    public void onPostCheckNotificationError(String code, String title) {
        // The error code and title are dropped; the listener only learns that the call failed.
        if (mListener != null) {
            mListener.onSendErrorCheckNotification();
        }
    }

    @Override
    public void acceptLopd() {
        if (this.acceptLopdApiManager != null) {
            this.acceptLopdApiManager.postAcceptLopd(this);
        }
    }

    @Override
    public void cancelTaskAcceptLopd() {
        if (this.acceptLopdApiManager != null) {
            this.acceptLopdApiManager.cancelPostAcceptLopd();
        }
    }

    @Override
    public void onPostAcceptoLopdSuccess(JSONObject response) {
        if (mListener != null) {
            mListener.onSuccessAcceptLOPD();
        }
    }

    @Override
    public void onPostAcceptLopdError(String code, String title) {
        if (mListener != null) {
            mListener.onErrorAcceptLOPD();
        }
    }

    @Override
    public void saveValidationTermsLOPD() {
        // Only persists acceptance locally; the server side is handled separately by acceptLopd.
        PreferencesGetInfo.saveValidationTermsLOPD();
    }

    @Override
    public void logout() {
        if (this.logoutApiManager != null) {
            this.logoutApiManager.logout(this);
        }
    }

    @Override
    public void cancelLogout() {
        if (this.logoutApiManager != null) {
            this.logoutApiManager.cancelLogout();
        }
    }

    @Override
    public void onLogoutSuccess(JSONObject response) {
        processLogout(response);
    }

    /**
     * The logout response body is ignored; success alone triggers the local wipe.
     */
    private void processLogout(JSONObject response) {
        deletePreferencesApp();
    }

    /**
     * Public so it can be run without a logout call. Preferences are cleared and the stored fit
     * permission removed before the listener navigates; if either step throws, the exception is
     * caught and navigation to login does not happen.
     */
    public void deletePreferencesApp() {
        try {
            GeneralPreferences.removeAllPreferences();
            GoogleFitPermissionsHelper.removePermission();

            if (mListener != null) {
                mListener.navigateToLoginTg();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLogoutError(String code, String title) {
        // On failure local preferences are kept, so the user stays logged in on this device.
        if (mListener != null) {
            mListener.onError();
        }
    }

    @Override
    public void getLastWeight() {
        if (this.lastWeightApiCallManager != null) {
            this.lastWeightApiCallManager.getLastWeight(this);
        }
    }

    @Override
    public void cancelGetLastWeight() {
        if (this.lastWeightApiCallManager != null) {
            this.lastWeightApiCallManager.cancelGetLastWeight();
        }
    }

    @Override
    public boolean isActiveBtScale() {
        return PreferencesGetInfo.isActiveBtScale();
    }

    @Override
    public boolean isModuleHealthActive() {
        return PreferencesGetInfo.isModuleHealthActive();
    }

    @Override
    public LastWeight lastWeight() {
        return this.lastWeight;
    }

    @Override
    public String getAnalysisTitle() {
        return PreferencesGetInfo.getAnalysisTitle();
    }

    @Override
    public Units getUnits() {
        SharedPreferences prefsUnits = ClassApplication.getContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        // Each unit falls back to its own default when the InfoUnidades store has no value.
        return new Units(prefsUnits.getString("UnidadM", "m"), prefsUnits.getString("UnidadKh", "m/Km"), prefsUnits.getString("UnidadKg", "Kg"));
    }

    @Override
    public String getTrainingTarget() {
        return PreferencesGetInfo.getTrainingTarget();
    }

    @Override
    public boolean isCanMemberAssignWorkout() {
        return PreferencesGetInfo.isCanMemberAssignWorkout();
    }

    @Override
    public void onGetLastWeightSuccess(JSONObject response) {
        // The whole response is mapped by Gson onto LastWeight and cached before the listener is
        // told, so lastWeight() returns the same object afterwards.
        this.lastWeight = gson.fromJson(response.toString(), LastWeight.class);
        if (mListener != null) {
            // The scale flag is read from preferences at callback time and sent along with the
            // weight.
            mListener.onGetLastWeightSuccess(lastWeight, isActiveBtScale());
        }
    }

    /**
     * Failures are ignored: the listener gets nothing and the cached weight stays as it was.
     */
    @Override
    public void onGetLastWeightError(String code, String title) {

    }

    @Override
    public void getGofitplus() {
        if (gofitplusCallManager != null)
            gofitplusCallManager.getGofitplus(this, ExternalAppId.gofitplusAppId);
    }

    @Override
    public void cancelGOfitplus() {
        if (gofitplusCallManager != null)
            gofitplusCallManager.cancelTaskGetGofitplus();
    }

    @Override
    public void onGetGofitplusSuccess(JSONObject response) {
        // Starts empty so a response without a "url" field still reaches the listener, with an
        // empty string.
        String urlGofitplus = "";
        try {
            urlGofitplus = response.getString("url");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (mListener != null)
            mListener.onSuccessGetGofitplus(urlGofitplus);
    }

    @Override
    public void onGetGofitplusError(String message) {
        if (mListener != null)
            mListener.onErrorGetGofitplus(message);
    }

    @Override
    public void getTrainingSession() {
        if (getTrainingSessionApiManager != null)
            getTrainingSessionApiManager.getTrainingSession(this);
    }

    @Override
    public void cancelGetTrainingSession() {
        if (getTrainingSessionApiManager != null)
            getTrainingSessionApiManager.cancelGetTrainingSession();
    }

    @Override
    public void onGetTrainingSessionSuccess(JSONObject response) {
        // The response content is not used; the listener only learns that the call succeeded.
        if (mListener != null) {
            mListener.onSuccessGetTrainingSession();
        }
    }

    @Override
    public void onGetTrainingSessionError(String code, String title) {
        if (mListener != null) {
            mListener.onErrorGetTrainingSession(code, title);
        }
    }

    @Override
    public void getExternalAppScheme(String appId) {
        // The full URL is the members base URL followed by a service path formatted with the
        // cached member id and the requested app id.
        String urlBase = ClassApplication.getContext().getString(R.string.url_base_tg_members);
        String servicePath = ClassApplication.getContext().getString(R.string.url_external_app_scheme, String.valueOf(idMember), appId);
        String urlGetExternalApp = urlBase + servicePath;
        VolleyRequest vr = new VolleyRequest(new VolleyRequest.IRequestCallback() {
            @Override
            public void onRequestSuccess(JSONObject response, String tag) {
                try {
                    if (mListener != null) {
                        // Both "url" and "package" must be present; if either is missing getString
                        // throws, the catch logs it, and the listener is never called.
                        mListener.onSuccessGetExternalAppScheme(response.getString("url"), response.getString("package"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestError(@Nullable VolleyError e, String errorCode, String message, String tag) {
                // The listener is notified only when a VolleyError is present; an error reported
                // with a null VolleyError reaches neither the log nor the listener.
                if (e != null) {
                    e.printStackTrace();
                    if (mListener != null) {
                        mListener.onErrorGetExternalAppScheme(message);
                    }
                }
            }
        });

        // Any earlier request with this tag is cancelled first, so only the latest app-scheme
        // request can call back.
        ClassApplication.getInstance().cancelPendingRequests(EXTERNAL_APP_SCHEME_TAG);
        // Headers are built from the token and centre id cached at construction.
        IHeaders headers = new DefaultHeaders(token, idCenter);
        vr.getAsync(urlGetExternalApp, headers, false, EXTERNAL_APP_SCHEME_TAG);
    }

    @Override
    public void cancelGetExternalAppSchemes() {
        try {
            // Cancels by the same tag as the request, through the application's request queue
            // rather than cancelPendingRequests; any exception here is logged and ignored.
            ClassApplication.getInstance().getRequestQueue().cancelAll(EXTERNAL_APP_SCHEME_TAG);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
