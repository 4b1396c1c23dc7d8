/*
 * Runs the splash-screen start-up. It works out from stored tokens which kind of session exists,
 * fetches and stores that session's data, and hands control back through onFinishedListener
 * callbacks. A member session goes getInfo → processDataGetInfo, which saves the profile to
 * SharedPreferences and then requests centre news, reports a temporary password, or asks the ads
 * module for an ad. A staff session goes getMenu → processDataGetMenu, and an Evo session goes
 * getInfoEvo → processInfoEvo, which may chain into getInfo. Every WSRequest reports back to this
 * object, and onResponseJSONObject routes each reply by the tag it was started with. Shared state
 * is the TAGLogin tag and the token fields set by checkLogin or processCheckLogin, so later steps
 * depend on one of those having run, plus the listener fields that each request method overwrites.
 */
package com.Zaltalin.TgApp.V2.Screen.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.SalirTask;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsPreferences;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.InfoChatPermission;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Utils.Crashlytics.CrashlyticsNotification;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Login.Model.LoginProcessor;
import com.Zaltalin.TgApp.V2.Login.Model.PreferencesNewsCustom;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the splash interactor and is also the callback for every WSRequest it starts
 * (ListenerRequest) and for the ads module, so one instance carries the state of one start-up run
 * from the login check to the last callback.
 */
public class SplashScreenInteractorImpl implements ISplashScreenInteractor, ListenerRequest, IAdsModule.onFinishedListenerAds
{
    /**
     * Tag for the external-app login request; the same value is used to cancel a pending request
     * and to tag the new one, so they always match.
     */
    private static final String EXTERNAL_APP_AUTOLOGIN_TAG = "external_app_autologin";

    /**
     * Listener of the current request chain; getInfo, getMenu, getInfoEvo and loginExternalApp
     * overwrite it, and onError and the process methods report to whichever was stored last.
     */
    private onFinishedListener listener;
    /**
     * Listener for the ads step only, set by getAds; onErrorAds and onSuccessGetAdvertising report
     * here rather than to listener.
     */
    private onFinishedListener listenetAds;
    /**
     * Session tag chosen by checkLogin or processTAGLogin, where empty means no session. It also
     * decides the callback in onErrorAds and is passed to the ads module and to
     * onNavigateToMainActivity.
     */
    private String TAGLogin = "";
    /**
     * Snapshots of stored values taken by checkLogin or processCheckLogin; processDataGetInfo
     * reads tokenEvo from this field, not from preferences, so it is only current after one of
     * those methods ran.
     */
    private String tokenUser = "";
    private String idSocio = "";
    private String tokenStaff = "";
    private boolean firtsAccess = false;
    private String tokenCustom = "";
    private String tokenEvo = "";
    /**
     * These values act both as session tags for TAGLogin and, for getInfo and getMenu, as request
     * tags used to route replies in onResponseJSONObject and to cancel requests.
     */
    private String getLoginUser = "getLoginUser";
    private String getLoginStaff = "getLoginStaff";
    private String getInfo = "getInfo";
    private String getMenu = "getMenu";
    /**
     * Last URL built by getInfoEvo, kept so deleteCacheGetInfoEvo can remove the cache entry for
     * that URL; it stays empty until getInfoEvo runs.
     */
    private String urlGetInfoEvo = "";
    private String taskGetInfoEvo = "taskGetInfoEvo";
    /**
     * Last news URL built by getNews, including its language query parameter, kept so
     * deleteCacheGetNews can target the same key.
     */
    private String urlGetNews = "";
    private String taskGetNews = "taskGetNews";

    /**
     * Results of the latest processNews run; each process method replaces its list with a new one
     * rather than appending to the old one.
     */
    private ArrayList<ItemsNoticias_WebService> listItemsNews;
    private ArrayList<Contacta_WebService> listItemsContact;
    private ArrayList<Object> listDataTexts;
    /**
     * Raw auth value from the last Evo reply; processInfoEvo compares it with the text "true".
     */
    private String auth = "";

    /**
     * Most recent ads module; each getAds call replaces it, so cancelTaskGetAds only reaches the
     * latest one.
     */
    private AdsModuleImpl adsModule;

    @Override
    public void deleteCacheApp()
    {
        try
        {
            // Clears the whole shared Volley cache, not a single entry; any exception is printed
            // and swallowed, so the caller never sees a failure.
            ClassApplication.getInstance().getRequestQueue().getCache().clear();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the session tag from stored state in a fixed order: member token, staff token, custom
     * token, first-access flag, then Evo token. It reports the tag synchronously through
     * onSuccessCheckLogin. The listener is not stored, so later asynchronous errors do not reach
     * this one.
     */
    @Override
    public void checkLogin(onFinishedListener listener)
    {
        tokenUser = getTokenUser();
        tokenStaff = getTokenStaff();
        firtsAccess = getFirtsAccess();
        tokenCustom = getTokenCustom();
        tokenEvo = getTokenEvo();

        if (!tokenUser.equals(""))
        {
            TAGLogin = getLoginUser;
        }

        else
        {
            if (!tokenStaff.equals(""))
            {
                TAGLogin = getLoginStaff;
            }
            else
            {
                if (!tokenCustom.equals(""))
                {
                    TAGLogin = "getLoginCustom";
                }
                else
                {
                    // Reached only when the member, staff and custom tokens are all empty.
                    // FIRTS_ACCESS defaults to false, so an unset flag gives "firtsAccess". Once
                    // the flag is true, tokenUser is already known to be empty here, so a
                    // non-empty Evo token gives "getLoginEvo" and anything else gives the empty
                    // tag.
                    if (!firtsAccess)
                    {
                        TAGLogin = "firtsAccess";
                    }
                    else
                    {
                        //TgBooking y Evo
                        if(!tokenEvo.isEmpty() && !tokenUser.isEmpty())
                            TAGLogin = "getLoginTGEvo";
                        //Solo Evo
                        else if(!tokenEvo.isEmpty() && tokenUser.isEmpty())
                            TAGLogin = "getLoginEvo";
                        //Solo TgBooking
                        else if(!tokenUser.isEmpty() && tokenEvo.isEmpty())
                            TAGLogin = "getLoginTg";
                        else
                            TAGLogin = "";
                    }
                }
            }
        }


        // The empty tag is passed on as well; callers tell "no session" apart by that empty
        // string.
        listener.onSuccessCheckLogin(TAGLogin);
    }

    /**
     * Starts the external-app login by posting apiKey and token to the auto-login endpoint. A
     * reply continues in processLoginExternalApp, and a network error goes straight to
     * onErrorExternalAppLogin on the given listener.
     */
    @Override
    public void loginExternalApp(final onFinishedListener listener, final String token, final String apiKey)
    {
        // Stored because processLoginExternalApp and the SalirTask callbacks report through the
        // field, not through this parameter.
        this.listener = listener;

        // The endpoint is two string resources joined, base URL first and then the auto-login
        // path.
        String urlAutoLogin = ClassApplication.getContext().getString(R.string.url_base_tg_members) +
                ClassApplication.getContext().getString(R.string.url_external_app_autologin);

        VolleyRequest vr = new VolleyRequest(new VolleyRequest.IRequestCallback()
        {
            @Override
            public void onRequestSuccess(JSONObject response, String tag)
            {
                processLoginExternalApp(response);
            }

            @Override
            public void onRequestError(@Nullable VolleyError e, String errorCode, String message, String tag)
            {
                listener.onErrorExternalAppLogin();
            }
        });

        try
        {
            JSONObject params = new JSONObject();

            params.put("apiKey", apiKey);
            params.put("token", token);

            // Cancelling by the same tag first means that after two quick calls only the newest
            // request stays queued.
            ClassApplication.getInstance().cancelPendingRequests(EXTERNAL_APP_AUTOLOGIN_TAG);
            vr.postAsync(urlAutoLogin, params, new DefaultHeaders(), false, EXTERNAL_APP_AUTOLOGIN_TAG);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the external login replaces the current session. For example, with stored
     * idSocio "42" and a reply listing a user whose member id is "42", the current session is kept
     * and its tag is reported. If no user matches, SalirTask runs first and the new users are
     * saved from its callbacks. If no session is stored, they are saved at once.
     */
    private void processLoginExternalApp(JSONObject response)
    {
        final ArrayList<Usuario> itemsLoginUser = processLoginExternalAppResponse(response);

        // A parse failure ends here, before any stored state is read or changed.
        if (itemsLoginUser == null)
        {
            listener.onErrorExternalAppLogin();
            return;
        }

        // Refreshes the token fields, idSocio and TAGLogin from preferences; isLoggedIn and
        // containsLoggedUser read those fields, so this call must come before them.
        processCheckLogin();

        if (isLoggedIn())
        {
            if (containsLoggedUser(itemsLoginUser))
            {
                // The stored session already belongs to one of the returned users, so nothing is
                // saved and the current tag is reported the same way checkLogin reports it.
                listener.onSuccessCheckLogin(TAGLogin);
            }

            else
            {
                // Both navigate callbacks finish the login the same way and only onError aborts
                // it; itemsLoginUser is final so these anonymous callbacks can use it.
                SalirTask task = new SalirTask(new SalirTask.Callback()
                {
                    @Override
                    public void navigateToLoginTG()
                    {
                        finishLoginExternalApp(itemsLoginUser);
                    }

                    @Override
                    public void navigateToListCenter()
                    {
                        finishLoginExternalApp(itemsLoginUser);
                    }

                    @Override
                    public void onError()
                    {
                        listener.onErrorExternalAppLogin();
                    }
                });

                // finishLoginExternalApp runs from the task's callbacks, not after this line.
                task.run();
            }
        }

        else
        {
            // There is no session to replace, so the new users are saved directly.
            finishLoginExternalApp(itemsLoginUser);
        }
    }

    /**
     * The reply is encoded twice: "d" holds a JSON string whose own "d" holds the object with
     * "Centros". Any parse failure gives null rather than an exception, so callers can tell a bad
     * reply from an empty list.
     */
    private ArrayList<Usuario> processLoginExternalAppResponse(JSONObject response)
    {
        ArrayList<Usuario> list;

        try
        {
            String d = response.getString("d");
            String valD = new JSONObject(d).getString("d");
            JSONObject jsonObject = new JSONObject(valD);
            JSONArray jsonArrayCentros = jsonObject.getJSONArray("Centros");

            list = LoginProcessor.processCenter(jsonArrayCentros);
        }

        catch (Exception e) {
            e.printStackTrace();
            list = null;
        }

        return list;
    }

    /**
     * Clears the request cache so no cached reply from before survives. It then stores the new
     * session as a member login (getLoginUser), saves its menu flags and the user list, and only
     * after that tells the listener.
     */
    private void finishLoginExternalApp(ArrayList<Usuario> itemsLoginUser)
    {
        ClassApplication.getInstance().getRequestQueue().getCache().clear();
        LoginProcessor.saveTypeLoginSelect(getLoginUser);
        LoginProcessor.savedMenuApp(false, true, false);
        LoginProcessor.savedUsersData(itemsLoginUser);

        listener.onSuccessExternalAppLogin();
    }

    /**
     * A session exists exactly when processCheckLogin produced a non-empty tag.
     */
    private boolean isLoggedIn()
    {
        return !TextUtils.isEmpty(TAGLogin);
    }

    /**
     * Linear search for the stored member id among the returned users. An empty idSocio always
     * gives false, so a session without a member id counts as a different user. A user whose id is
     * null also fails the equals test, and an exception while reading one user is printed and the
     * search goes on.
     */
    private boolean containsLoggedUser(ArrayList<Usuario> itemsLoginUser)
    {
        if (!TextUtils.isEmpty(idSocio))
        {
            for (Usuario usuario: itemsLoginUser)
            {
                try
                {
                    if (idSocio.equals(usuario.getIdSocio()))
                        return true;
                }

                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return false;
    }

    /**
     * Reads the same values as checkLogin plus idSocio, but skips the first-access flag; only the
     * external-app path uses it.
     */
    private void processCheckLogin()
    {
        tokenUser = getTokenUser();
        idSocio = getIdSocio();
        tokenStaff = getTokenStaff();
        tokenCustom = getTokenCustom();
        tokenEvo = getTokenEvo();
        TAGLogin = processTAGLogin();
    }

    /**
     * Uses the same order as checkLogin without the FIRTS_ACCESS step. The member-token test comes
     * first, so a member token always gives getLoginUser whatever the Evo token holds. With only
     * an Evo token the result is "getLoginEvo", and with no token at all it is empty.
     */
    private String processTAGLogin()
    {
        return !tokenUser.equals("") ? getLoginUser :
                !tokenStaff.equals("") ? getLoginStaff :
                        !tokenCustom.equals("") ? "getLoginCustom" :
                                (!tokenEvo.isEmpty() && !tokenUser.isEmpty()) ? "getLoginTGEvo" :
                                        (!tokenEvo.isEmpty() && tokenUser.isEmpty()) ? "getLoginEvo" :
                                                (!tokenUser.isEmpty() && tokenEvo.isEmpty()) ? "getLoginTg" : "";
    }

    /**
     * Reads accessToken from PreferenciaLogin, where the empty default means no member session;
     * getAccessTokenUserLogin reads the same key.
     */
    @Override
    public String getTokenUser()
    {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken","");
    }

    /**
     * The empty default makes containsLoggedUser return false.
     */
    @Override
    public String getIdSocio()
    {
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idSocio","");
    }

    /**
     * The staff token lives in LOGIN_STAFF; deletePreferencesGetLoginStaff clears that file and so
     * turns this value back to empty.
     */
    @Override
    public String getTokenStaff()
    {
        return ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getString("TOKEN","");
    }

    /**
     * Defaults to false when never written, which checkLogin treats as a first access.
     */
    @Override
    public boolean getFirtsAccess()
    {
        return ClassApplication.getContext().getSharedPreferences("FIRTS_ACCESS", Context.MODE_PRIVATE).getBoolean("FIRTS_ACCESS",false);
    }

    /**
     * Stored in its own file; a non-empty value outranks the first-access and Evo checks in
     * checkLogin.
     */
    @Override
    public String getTokenCustom()
    {
        return ClassApplication.getContext().getSharedPreferences("Token_UsuarioTgCustom", Context.MODE_PRIVATE).getString("tokenUsuarioTgCustom","");
    }

    /**
     * Posts the member's token and centre id to the services endpoint, tagged getInfo. The reply
     * returns through onResponseJSONObject to processDataGetInfo, and a network error goes through
     * onError to the stored listener. processInfoEvo also calls this to chain a member fetch after
     * the Evo one.
     */
    @Override
    public void getInfo(onFinishedListener listener)
    {
        try
        {
            this.listener = listener;

            String url = ClassApplication.getContext().getString(R.string.url_base_servicios)+ClassApplication.getContext().getString(R.string.endpoint_getinfousuario);

            JSONObject params = new JSONObject();
            // Both values come from PreferenciaLogin, so a missing centre id is sent as 0 and a
            // missing token as empty text.
            params.put("accessToken", getAccessTokenUserLogin());
            params.put("idCentro", getIdCenterUserLogin());

            // Passing this object as the ListenerRequest is what ties the reply to
            // onResponseJSONObject.
            WSRequest wsGetInfo = new WSRequest(this);
            wsGetInfo.RequestPOSTJsonObject(url, params, getInfo);
        }

        catch (JSONException jSonException)
        {
            // A failure while building or sending the request gives a plain onError and leaves
            // stored data alone, unlike reply failures in processDataGetInfo.
            jSonException.printStackTrace();
            listener.onError();
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Unpacks a double-encoded reply: "d" is a JSON string whose object holds "Result" and another
     * string "d" with the payload. Any missing key or wrong type in a step without its own try
     * lands in the final catch. That catch calls GeneralPreferences.removeAllPreferences and
     * reports onErrorGeneralGetInfo.
     */
    @Override
    public void processDataGetInfo(JSONObject response)
    {
        try
        {
            String d = response.getString("d");
            // The server can send the text "null" instead of an object, and that is handled like a
            // failed login.
            if(!d.equals("null"))
            {
                final JSONObject jsonObjectD = new JSONObject(d);
                final String result = jsonObjectD.getString("Result");
                final String valD = jsonObjectD.getString("d");
                final JSONObject jsonObject = new JSONObject(valD);

                // "0" is the only success code; any other Result clears preferences and reports
                // onErrorGeneralGetInfo.
                if (result.equals("0"))
                {
                    // socio is itself a JSON string, so it is parsed a second time into
                    // jsonObjSocio.
                    final String socio = jsonObject.getString("socio");
                    final JSONObject jsonObjSocio = new JSONObject(socio);

                    saveInfoLOPD(jsonObject.getString("lopd"));

                    // tipoReserva and URLReserva pass through here and again through
                    // saveUserInformation below; both paths end in
                    // InfoMenuPreferences.setReservation with the same values.
                    saveInfoMenu(
                            jsonObject.getString("integracionDieta"),
                            jsonObject.getString("chat"),
                            jsonObject.getString("premios"),
                            jsonObjSocio.getString("tipoReserva"),
                            jsonObjSocio.getString("URLReserva"),
                            jsonObject.getString("lopdDieta"),
                            jsonObjSocio.getBoolean("isQrActive"),
                            jsonObjSocio.getString("tipoReservaSecundaria"),
                            jsonObjSocio.getString("URLReservaSecundaria"),
                            jsonObject.getBoolean("chatSocios"),
                            jsonObject.getBoolean("chatEmpleadosSocios"),
                            jsonObjSocio.getBoolean("isModuleHealthActive"),
                            jsonObjSocio.getBoolean("isActiveFitQuest"),
                            jsonObjSocio.getBoolean("isMindfulnessActive"),
                            jsonObjSocio.getBoolean("isActiveNagi"),
                            jsonObjSocio.getBoolean("isActiveBtScale"),
                            jsonObjSocio.getBoolean("isActiveGoFitPlus"),
                            jsonObject.getInt("bookingVersion"),
                            jsonObjSocio.getBoolean("isVirtualSectionActive"),
                            jsonObjSocio.getString("jsonVirtualSection"),
                            jsonObject.getString("streamingChannel"),
                            jsonObject.getString("uriPublicCapacity"),
                            jsonObjSocio.getBoolean("isPremium")
                    );
                    saveAccessTgBand(jsonObject.getString("tgBand"), jsonObject.getString("nombreTgband"));
                    // unidadKg is written twice: alone into InfoUnidadKg, then together with the
                    // other units into InfoUnidades.
                    saveUnitKgInfo(jsonObject.getString("unidadKg"));
                    saveUnitInfo(
                            jsonObject.getString("unidadKg"),
                            jsonObject.getString("unidadM"),
                            jsonObject.getString("unidadKh")
                    );
                    saveTactileTrainingUser(jsonObject.getBoolean("tactilEntrenoSocio"));
                    saveUserInformation(
                            jsonObjSocio.getString("nombre"),
                            jsonObjSocio.getString("apellidos"),
                            jsonObjSocio.getString("sexo"),
                            jsonObjSocio.getString("altura"),
                            jsonObjSocio.getString("facebook"),
                            jsonObjSocio.getString("idioma"),
                            jsonObjSocio.getString("publicarFB"),
                            jsonObjSocio.getString("fotoURL"),
                            jsonObjSocio.getString("URLReserva"),
                            jsonObjSocio.getString("tipoReserva")
                    );
                    // Must run before the branches below, because isTemporaryPassword and
                    // isActivateMenuOnlyLoyalty read the PreferenciaLogin values written here.
                    // commit writes synchronously, so those reads see this reply's values.
                    updatePrefsLoginUser(
                            jsonObjSocio.getString("id"),
                            jsonObjSocio.getString("idioma"),
                            jsonObjSocio.getBoolean("isActivateMenuOnlyLoyalty"),
                            jsonObjSocio.getBoolean("isActiveHealthScore"),
                            jsonObjSocio.getBoolean("isActiveQuestionnaires"),
                            jsonObjSocio.getInt("numberActiveQuestionnaires"),
                            jsonObject.getBoolean("isTemporalPassword"),
                            jsonObject.getBoolean("NEmail"),
                            jsonObject.getString("email"),
                            jsonObject.getBoolean("aceptada_lopd"),
                            jsonObject.getInt("primerDia"),
                            jsonObjSocio.getBoolean("isActiveFitQuest"),
                            jsonObjSocio.getBoolean("isModuleHealthActive"),
                            jsonObjSocio.getBoolean("isMindfulnessActive"),
                            jsonObjSocio.getString("qrCode"),
                            jsonObjSocio.getBoolean("isActiveOnBoarding"),
                            jsonObjSocio.getBoolean("isAnsweredOnboarding"),
                            jsonObjSocio.getInt("totalTasks"),
                            jsonObjSocio.getInt("totalCompletedTasks"),
                            jsonObjSocio.getInt("percentageTasks")
                    );

                    // fNacimiento is another JSON string holding separate year, month and day
                    // fields, so it is parsed on its own.
                    final JSONObject jsonObjInfoEntreno = jsonObject.getJSONObject("infoEntreno");
                    final String fNacimiento = jsonObjSocio.getString("fNacimiento");
                    final JSONObject jsonObjFechaNacimiento = new JSONObject(fNacimiento);
                    // peso goes in here as the server's text, while saveTrainingInformation below
                    // gets it through getDouble. For a reply with peso 70 this stores "70" here
                    // and "70.0" there.
                    savePreferencesTGBandAssitantInfo(
                            jsonObjSocio.getString("sexo"),
                            jsonObjSocio.getString("altura"),
                            jsonObjSocio.getString("idSexo"),
                            jsonObjSocio.getString("edad"),
                            jsonObjSocio.getString("altura_v2"),
                            jsonObjInfoEntreno.getString("peso"),
                            jsonObjFechaNacimiento.getString("year"),
                            jsonObjFechaNacimiento.getString("month"),
                            jsonObjFechaNacimiento.getString("day"),
                            jsonObjSocio.getBoolean("deportista")
                    );
                    // caloriasConsumidas is read twice: as a double for the first parameter and as
                    // an int for trainingCalories, which is stored under caloriasEntrenamiento.
                    // For example, 1234.5 stores "1234.5" and 1234, because getInt truncates.
                    saveTrainingInformation(
                            jsonObjInfoEntreno.getDouble("caloriasConsumidas"),
                            jsonObjInfoEntreno.getInt("frecuencia"),
                            jsonObjInfoEntreno.getDouble("peso"),
                            jsonObjInfoEntreno.getInt("pCalorias"),
                            jsonObjInfoEntreno.getInt("pDias"),
                            jsonObjInfoEntreno.getInt("caloriasConsumidas"),
                            jsonObjInfoEntreno.getInt("tmbDiaria"),
                            jsonObjInfoEntreno.getInt("caloriasActuales"),
                            jsonObjInfoEntreno.getInt("caloriasEntrenamientoSemanal"),
                            jsonObjInfoEntreno.getInt("tmbSemanal"),
                            jsonObjInfoEntreno.getInt("caloriasActualesSemanal"),
                            jsonObjInfoEntreno.getString("fechaComienzo"),
                            jsonObjInfoEntreno.getString("fechaFin"),
                            jsonObjInfoEntreno.getString("objetivo"),
                            jsonObjInfoEntreno.getString("imagenObjetivoURL"),
                            jsonObjInfoEntreno.getInt("idObjetivo")
                    );

                    // Wrapped on its own so a missing or malformed loyaltyPermission does not fail
                    // the whole login. The loyalty check below then reads whatever
                    // PREFS_USER_PERMISSION_LOYALTY already held, or 0.
                    try
                    {
                        savePrefsUserPermissionLoyalty(jsonObject.getString("loyaltyPermission"));
                    }

                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    // Runs after updatePrefsLoginUser, so crash reports carry this reply's member
                    // id and email.
                    updateUserInformationCrashlytics();

                    // The literal text "null" means no survey; any other text is stored as the
                    // survey and marks it as present.
                    final String survey = jsonObject.getString("encuesta");
                    if (!survey.equals("null"))
                    {
                        boolean isSurvey =  true;
                        saveSurvey(isSurvey, survey);
                    }
                    else
                    {
                        boolean isSurvey =  false;
                        saveSurvey(isSurvey, "");
                    }

                    // tokenEvo is the field from the last checkLogin or processCheckLogin, not a
                    // fresh read. In an Evo session the loyalty-only check below is skipped.
                    if (!tokenEvo.equals(""))
                    {
                        // Premium apps fetch centre news first, and processNews then moves on to
                        // the temporary-password or ads step; other apps go to that step directly.
                        if(IsPremiunApp.isPremiun())
                        {
                            getNews(getIdCenterUserLogin());
                        }

                        else
                        {
                            // A temporary password takes precedence, so no ad is fetched.
                            if (isTemporaryPassword())
                            {
                                listener.onSuccessIsTemporaryPassword();
                            }

                            else
                            {
                                getAds(listener,TAGLogin);
                            }
                        }
                    }

                    else
                    {
                        // A loyalty-only menu with points disabled blocks access.
                        // getPermissionPointsLoyaltiUser reads the loyalty values saved just
                        // above; for example loyaltyActive 1 with gamificationActive 0 gives
                        // "false" and ends the login.
                        if(isActivateMenuOnlyLoyalty())
                        {
                            if (getPermissionPointsLoyaltiUser().equals("false"))
                            {
                                // si los puntos están desactuvados, no dejar acceder a la APP y borrar todo
                                GeneralPreferences.removeAllPreferences();
                                listener.onErrorGeneralGetInfo();

                            }
                            else
                            {
                                if(IsPremiunApp.isPremiun())
                                {
                                    getNews(getIdCenterUserLogin());
                                }

                                else
                                {
                                    if (isTemporaryPassword())
                                    {
                                        listener.onSuccessIsTemporaryPassword();
                                    }

                                    else
                                    {
                                        getAds(listener, TAGLogin);
                                    }
                                }
                            }
                        }

                        else
                        {
                            // Same three-way continuation as in the Evo branch: news for premium
                            // apps, otherwise temporary password or ads.
                            if(IsPremiunApp.isPremiun())
                            {
                                getNews(getIdCenterUserLogin());
                            }
                            else
                            {
                                if (isTemporaryPassword())
                                {
                                    listener.onSuccessIsTemporaryPassword();
                                }

                                else
                                {
                                    getAds(listener,TAGLogin);
                                }
                            }
                        }
                    }
                }
                else
                {
                    GeneralPreferences.removeAllPreferences();
                    listener.onErrorGeneralGetInfo();
                }
            }
            else
            {
                GeneralPreferences.removeAllPreferences();
                listener.onErrorGeneralGetInfo();
            }
        }
        catch (Exception e)
        {
            // Catches JSON errors from any unwrapped read above, including ones raised after some
            // preferences were already committed.
            e.printStackTrace();
            GeneralPreferences.removeAllPreferences();
            listener.onErrorGeneralGetInfo();
        }
    }

    /**
     * Defaults are "0" for a missing member id, empty name and email, and centre 0.
     */
    @Override
    public void updateUserInformationCrashlytics()
    {
        final SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        CrashlyticsNotification.updateUserInformationCrashlytics(
                prefsLogin.getString("idSocio","0"),
                prefsLogin.getString("nombre",""),
                prefsLogin.getString("email",""),
                prefsLogin.getInt("idCentro",0)
        );
    }

    /**
     * Staff values come from LOGIN_STAFF, with 0 for missing ids and an empty name.
     */
    @Override
    public void updateStaffUserInformationCrashlytics()
    {
        final SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);

        CrashlyticsNotification.updateStaffUserInformationCrashlytics(
                prefsLogin.getInt("ID",0),
                prefsLogin.getString("NOMBRE",""),
                prefsLogin.getInt("ID_CENTRO",0)
        );
    }

    /**
     * Staff counterpart of getInfo: posts the token and centre from LOGIN_STAFF to the
     * centre-management endpoint, tagged getMenu, and processDataGetMenu handles the reply.
     */
    @Override
    public void getMenu(onFinishedListener listener)
    {
        try
        {
            this.listener = listener;

            String url = ClassApplication.getContext().getString(R.string.url_base_gestion_centro)+ClassApplication.getContext().getString(R.string.endpoint_get_menu);

            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            String Token = prefsLoginStaff.getString("TOKEN", "");
            // A missing centre id is sent as 0 and a missing token as empty text.
            int IdCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);

            JSONObject params = new JSONObject();
            params.put("Token", Token);
            params.put("IdCentro", IdCentro);

            WSRequest wsGetMenu = new WSRequest(this);
            wsGetMenu.RequestPOSTJsonObject(url, params, getMenu);
        }

        catch (JSONException jSonException)
        {
            jSonException.printStackTrace();
            listener.onError();
        }

        catch (Exception exception)
        {
            exception.printStackTrace();
            listener.onError();
        }
    }

    /**
     * Here the outer "d" string holds Result and the inner "d" string holds the Menu,
     * Conf_Regional and PermissionLoyalty arrays; only the first element of each array is used.
     */
    @Override
    public void processDataGetMenu(JSONObject response)
    {
        try
        {
            final String valD = response.getString("d");
            final JSONObject jsonObject = new JSONObject(valD);
            final String result = jsonObject.getString("Result");

            if (result.equals("0"))
            {
                final String d = jsonObject.getString("d");
                final JSONObject jsonObj = new JSONObject(d);

                // Crash reporting is updated from LOGIN_STAFF before the menu is parsed, so it
                // happens even if later steps fail.
                updateStaffUserInformationCrashlytics();

                // The next three steps each have their own try, so a missing language, menu or
                // regional entry is printed and skipped while the rest still run.
                try
                {
                    StaffLoginPreferences.setIdIdoma(((JSONObject) jsonObj.getJSONArray("Menu").get(0)).getInt("IdIdioma"));
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    StaffMenuPreferences.saveFromJSON((JSONObject) jsonObj.getJSONArray("Menu").get(0));
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }

                try
                {
                    StaffLoginPreferences.setRegionalConfiguration(jsonObj.getJSONArray("Conf_Regional").getJSONObject(0).getInt("PrimerDia"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Unlike the steps above, a failure here stops the login with onError, without
                // clearing preferences.
                try
                {
                    final JSONObject jsonObjPermissionLoyalti = (JSONObject) jsonObj.getJSONArray("PermissionLoyalty").get(0);

                    // Saved before the check so getPermissionPointsLoyaltiStaff reads this reply's
                    // values. If a key is missing, that save is not committed and the check sees
                    // older values or 0.
                    savePrefsStaffPermissionLoyalty(jsonObjPermissionLoyalti);

                    // Same rule as for members: a loyalty-only menu with disabled points clears
                    // preferences and blocks access, and otherwise the staff login goes on.
                    if(isActivateMenuOnlyLoyaltyStaff())
                    {
                        if (getPermissionPointsLoyaltiStaff().equals("false"))
                        {
                            // si los puntos están desactuvados, no dejar acceder a la APP y borrar todo
                            GeneralPreferences.removeAllPreferences();
                            listener.onErrorGeneralGetInfo();
                        }
                        else
                        {
                            processLoginStaff(jsonObjPermissionLoyalti);
                        }
                    }
                    else
                    {
                        processLoginStaff(jsonObjPermissionLoyalti);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    listener.onError();
                }
            }
            else
            {
                GeneralPreferences.removeAllPreferences();
                listener.onErrorGeneralGetInfo();
            }
        }

        catch (Exception e)
        {
            // A missing "d", invalid JSON or a missing Result reach here and clear preferences,
            // just like a non-zero Result.
            e.printStackTrace();
            GeneralPreferences.removeAllPreferences();
            listener.onErrorGeneralGetInfo();
        }
    }

    @Override
    public void saveInfoLOPD(String LOPD)
    {
        // The LOPD text is stored exactly as received, under one key.
        final SharedPreferences prefsInfoLopd = ClassApplication.getContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorInfoLopd = prefsInfoLopd.edit();

        editorInfoLopd.putString("lopd", LOPD);

        editorInfoLopd.commit();
    }

    /**
     * Splits the menu flags between InfoMenuPreferences and InfoChatPermission. The two
     * reservation URLs are not passed to save but to the two setters that follow it.
     */
    @Override
    public void saveInfoMenu(String permissionIntegrationDiet, String permissionChat, String permissionAwards, String reservationType, String reservationURL, String lopdDiet, boolean isQrActive, String secundaryReservationsType, String secundaryReservationURL, boolean chatSocios, boolean chatEmpleadosSocios, boolean isModuleHealthActive, boolean isActiveFitQuest, boolean isMindfulnessActive, boolean isActiveNagi, boolean isActiveBtScale,boolean isActiveGoFitPlus,int bookingVersion, boolean isVirtualSectionActive,String jsonVirtualSection, String streamingChannel, String urlControlCapacity, boolean isPremium)
    {
        InfoMenuPreferences.save(permissionIntegrationDiet, permissionChat, permissionAwards,reservationType, lopdDiet, isQrActive, secundaryReservationsType,isModuleHealthActive,isActiveFitQuest,isMindfulnessActive,isActiveNagi,isActiveBtScale,isActiveGoFitPlus,bookingVersion,isVirtualSectionActive, jsonVirtualSection, streamingChannel,urlControlCapacity, isPremium);
        InfoMenuPreferences.setReservation(reservationType,reservationURL);
        InfoMenuPreferences.setSecundaryReservation(secundaryReservationsType, secundaryReservationURL);

        InfoChatPermission.setChatSocios(chatSocios);
        InfoChatPermission.setChatEmpleadosSocios(chatEmpleadosSocios);
    }

    @Override
    public void saveAccessTgBand(String permissionTgBand, String nameTgBand)
    {
        // Stores the TgBand permission and display name side by side in one commit.
        final SharedPreferences prefsAccessTgBand = ClassApplication.getContext().getSharedPreferences("InfoAccesoTgBand", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorAccessTgBand = prefsAccessTgBand.edit();

        editorAccessTgBand.putString("TgBand", permissionTgBand);
        editorAccessTgBand.putString("NombreTgband", nameTgBand);

        editorAccessTgBand.commit();
    }

    @Override
    public void saveUnitKgInfo(String unitKg)
    {
        final SharedPreferences prefsUunitKg = ClassApplication.getContext().getSharedPreferences("InfoUnidadKg", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorUunitKg = prefsUunitKg.edit();

        editorUunitKg.putString("unidadKg", unitKg);

        editorUunitKg.commit();
    }

    @Override
    public void saveUnitInfo(String unitKg, String unitM, String unitKh)
    {
        // Keys here start with a capital letter, so they differ from the unidadKg key in
        // InfoUnidadKg even though both hold the same value.
        final SharedPreferences prefsUnits = ClassApplication.getContext().getSharedPreferences("InfoUnidades", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorUnits = prefsUnits.edit();

        editorUnits.putString("UnidadM", unitM);
        editorUnits.putString("UnidadKh", unitKh);
        editorUnits.putString("UnidadKg", unitKg);

        editorUnits.commit();
    }

    @Override
    public void saveTactileTrainingUser(boolean tactileTrainingUser)
    {
        // A single boolean in its own file, written from tactilEntrenoSocio in the getInfo reply.
        final SharedPreferences prefsTactileTrainingUser = ClassApplication.getContext().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorTactileTrainingUser = prefsTactileTrainingUser.edit();

        editorTactileTrainingUser.putBoolean("tactilEntrenoSocio", tactileTrainingUser);

        editorTactileTrainingUser.commit();
    }

    /**
     * The health parameter receives altura from processDataGetInfo and is stored under altura. The
     * last two parameters are not stored in InfoUsuario but passed to
     * InfoMenuPreferences.setReservation after the commit, type first.
     */
    @Override
    public void saveUserInformation(String name, String lastName, String sex, String health, String facebook, String language, String publicFB, String fotoURL, String urlReservations, String reservationsType)
    {
        final SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorUserInformation = prefsUserInformation.edit();

        editorUserInformation.putString("nombre", name);
        editorUserInformation.putString("apellidos", lastName);
        editorUserInformation.putString("sexo", sex);
        editorUserInformation.putString("altura", health);
        editorUserInformation.putString("facebook", facebook);
        editorUserInformation.putString("idioma", language);
        editorUserInformation.putString("publicarFB", publicFB);
        editorUserInformation.putString("fotoURL", fotoURL);

        editorUserInformation.commit();

        InfoMenuPreferences.setReservation(reservationsType,  urlReservations);
    }

    /**
     * caloriesConsumed and weigth are stored as text through String.valueOf, so 70.0 becomes
     * "70.0"; the other numbers are stored as ints and the dates and goal as given.
     */
    @Override
    public void saveTrainingInformation(double caloriesConsumed, int frecuency, Double weigth, int pCalories, int pDays, int trainingCalories, int tmbDaily, int currentCalories, int caloriesWeeklyTraining, int tmbWeekly, int weeklyCalories, String startDate, String endDate, String objetive, String imgUrlObjective, int idObjetive)
    {
        final SharedPreferences prefsTrainingInformation = ClassApplication.getContext().getSharedPreferences("InfoEntreno", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorTrainingInformation = prefsTrainingInformation.edit();

        editorTrainingInformation.putString("caloriasConsumidas", String.valueOf(caloriesConsumed));
        editorTrainingInformation.putInt("frecuencia", frecuency);
        editorTrainingInformation.putString("peso", String.valueOf(weigth));
        editorTrainingInformation.putInt("pCalorias", pCalories);
        editorTrainingInformation.putInt("pDias", pDays);
        editorTrainingInformation.putInt("caloriasEntrenamiento", trainingCalories);
        editorTrainingInformation.putInt("tmbDiaria", tmbDaily);
        editorTrainingInformation.putInt("caloriasActuales", currentCalories);
        editorTrainingInformation.putInt("caloriasEntrenamientoSemanal", caloriesWeeklyTraining);
        editorTrainingInformation.putInt("tmbSemanal", tmbWeekly);
        editorTrainingInformation.putInt("caloriasActualesSemanal", weeklyCalories);
        editorTrainingInformation.putString("fechaComienzo", startDate);
        editorTrainingInformation.putString("fechaFin", endDate);
        editorTrainingInformation.putString("objetivo", objetive);
        editorTrainingInformation.putString("imagenObjetivoURL", imgUrlObjective);
        editorTrainingInformation.putInt("idObjetivo", idObjetive);

        editorTrainingInformation.commit();
    }

    /**
     * Everything goes into PreferenciaLogin, the file that checkLogin and the loyalty and password
     * checks read. The member id is written under idSocio, which containsLoggedUser later
     * compares.
     */
    @Override
    public void updatePrefsLoginUser(String idMembers, String languaje, boolean isActivateMenuOnlyLoyalty, boolean isActiveHealthScore, boolean isActiveQuestionnaires, int numberActiveQuestionnaires, boolean isTemporalPassword, boolean NEmail, String email, boolean aceptada_lopd, int primerDia, boolean isActiveFitQuest, boolean isModuleHealthActive, boolean isMindfulnessActive, String qrCode, boolean isActiveOnboarding, boolean isAnsweredOnboarding, int totalTasks, int totalCompletedTasks, int percentageTasks)
    {
        final SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorLogin = prefsLogin.edit();

        editorLogin.putString("idSocio", idMembers);
        editorLogin.putString("idioma", languaje);
        editorLogin.putBoolean("isActivateMenuOnlyLoyalty", isActivateMenuOnlyLoyalty);
        editorLogin.putBoolean("isActiveHealthScore", isActiveHealthScore);
        editorLogin.putBoolean("isActiveQuestionnaires", isActiveQuestionnaires);
        editorLogin.putInt("numberActiveQuestionnaires", numberActiveQuestionnaires);
        editorLogin.putBoolean("isTemporalPassword", isTemporalPassword);
        editorLogin.putBoolean("NEmail", NEmail);
        editorLogin.putString("email", email);
        editorLogin.putBoolean("aceptada_lopd", aceptada_lopd);
        editorLogin.putInt("primerDia", primerDia);
        editorLogin.putBoolean("isModuleHealthActive", isModuleHealthActive);
        editorLogin.putBoolean("isActiveFitQuest", isActiveFitQuest);
        editorLogin.putBoolean("isMindfulnessActive", isMindfulnessActive);
        editorLogin.putString("qr_code", qrCode);
        editorLogin.putBoolean("isActiveOnboarding", isActiveOnboarding);
        editorLogin.putBoolean("isAnsweredOnboarding", isAnsweredOnboarding);
        editorLogin.putInt("totalTasks", totalTasks); // <- Total de tareas que nos deben llegar
        editorLogin.putInt("totalCompletedTasks", totalCompletedTasks); // <- Total de tareas completadas recuperadas
        editorLogin.putInt("percentageTasks", percentageTasks); // Guardar el porcentaje de tareas completadas

        editorLogin.commit();
    }

    @Override
    public void savePreferencesTGBandAssitantInfo(String sexo, String altura, String idSexo, String edad, String altura_v2, String peso, String fechaNacimiento_Year, String fechaNacimiento_Month, String fechaNacimiento_Day, boolean deportista)
    {
        // The birth date is stored as three separate text keys rather than one date value.
        final SharedPreferences prefsPreferencesTGBandAssitantInfo = ClassApplication.getContext().getSharedPreferences("DatosUsuarioAsistenteConfTgBand", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorPrefsPreferencesTGBandAssitantInfo = prefsPreferencesTGBandAssitantInfo.edit();

        editorPrefsPreferencesTGBandAssitantInfo.putString("Sexo", sexo);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Altura", altura);
        editorPrefsPreferencesTGBandAssitantInfo.putString("IdSexo", idSexo);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Edad", edad);
        editorPrefsPreferencesTGBandAssitantInfo.putString("AlturaV2", altura_v2);
        editorPrefsPreferencesTGBandAssitantInfo.putString("Peso", peso);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoYear", fechaNacimiento_Year);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoMonth", fechaNacimiento_Month);
        editorPrefsPreferencesTGBandAssitantInfo.putString("FechaNacimientoDay", fechaNacimiento_Day);
        editorPrefsPreferencesTGBandAssitantInfo.putBoolean("Deportista", deportista);

        editorPrefsPreferencesTGBandAssitantInfo.commit();
    }

    /**
     * Parses the JSON text and stores seven ints. Each getInt runs before commit, so a missing key
     * throws and none of the seven values are written; the JSONException is only printed.
     */
    @Override
    public void savePrefsUserPermissionLoyalty(String permissionLoyalty)
    {
        try
        {
            final JSONObject response = new JSONObject(permissionLoyalty);
            final SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editorUserPermissionLoyalty = prefsUserPermissionLoyalty.edit();

            editorUserPermissionLoyalty.putInt("agreedCommunityTerms", response.getInt("agreedCommunityTerms"));
            editorUserPermissionLoyalty.putInt("agreedGamificationTerms", response.getInt("agreedGamificationTerms"));
            editorUserPermissionLoyalty.putInt("loyaltyActive", response.getInt("loyaltyActive"));
            editorUserPermissionLoyalty.putInt("gamificationActive", response.getInt("gamificationActive"));
            editorUserPermissionLoyalty.putInt("experienceSurveyType", response.getInt("experienceSurveyType"));
            editorUserPermissionLoyalty.putInt("experienceSurveyShow", response.getInt("experienceSurveyShow"));
            editorUserPermissionLoyalty.putInt("communityActive", response.getInt("communityActive"));

            editorUserPermissionLoyalty.commit();
        }

        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Same as the member version but with five keys, no survey fields, and an object that is
     * already parsed; a missing key again leaves the file unchanged.
     */
    @Override
    public void savePrefsStaffPermissionLoyalty(JSONObject jsonObjPermissionLoyalti)
    {
        try
        {
            final SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editorStaffPermissionLoyalty = prefsStaffPermissionLoyalty.edit();

            editorStaffPermissionLoyalty.putInt("agreedCommunityTerms", jsonObjPermissionLoyalti.getInt("agreedCommunityTerms"));
            editorStaffPermissionLoyalty.putInt("agreedGamificationTerms", jsonObjPermissionLoyalti.getInt("agreedGamificationTerms"));
            editorStaffPermissionLoyalty.putInt("loyaltyActive", jsonObjPermissionLoyalti.getInt("loyaltyActive"));
            editorStaffPermissionLoyalty.putInt("gamificationActive", jsonObjPermissionLoyalti.getInt("gamificationActive"));
            editorStaffPermissionLoyalty.putInt("communityActive", jsonObjPermissionLoyalti.getInt("communityActive"));

            editorStaffPermissionLoyalty.commit();
        }

        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void processLoginStaff(JSONObject jsonObjPermissionLoyalti)
    {
        // A null listener is skipped, so no callback happens if getMenu never stored one.
        if(listener != null)
        {
            listener.onSuccessGetMenu();
        }
    }

    @Override
    public void deleteCacheGetMenu()
    {
        try
        {
            // Removes the cache entry whose key is the text "getMenu"; exceptions are printed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getMenu);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deletePreferencesGetLoginStaff()
    {
        try
        {
            final SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // Clearing LOGIN_STAFF empties the staff token, so the next checkLogin no longer picks
            // getLoginStaff.
            prefsLoginStaff.edit().clear().commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void saveSurvey(boolean isSurvey, String survey)
    {
        // Called with true and the text, or with false and an empty string, so TieneEncuesta and
        // Encuesta always agree.
        final SharedPreferences prefsSurvey = ClassApplication.getContext().getSharedPreferences("Encuesta", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorSurvey = prefsSurvey.edit();

        editorSurvey.putBoolean("TieneEncuesta", isSurvey);
        editorSurvey.putString("Encuesta", survey);

        editorSurvey.commit();
    }

    @Override
    public void cancelWSGetInfo()
    {
        try
        {
            // Cancels queued requests tagged getInfo, including one started by processInfoEvo's
            // chained getInfo, since it uses the same tag.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getInfo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelWSGetMenu()
    {
        try
        {
            // Cancels queued requests tagged getMenu; the listener then gets no callback for them
            // from this object.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getMenu);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void savedMenuApp(boolean existeEvo, boolean existeTg)
    {
        // Writes only the two keys put here; NovaGrade from the other overload is kept, because an
        // editor changes only the keys it is given.
        final SharedPreferences prefesMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorMenu = prefesMenu.edit();

        editorMenu.putBoolean("ExisteEvo",existeEvo);
        editorMenu.putBoolean("ExisteTg",existeTg);

        editorMenu.commit();
    }

    @Override
    public void savedMenuApp(boolean novaGrade)
    {
        // Written by processInfoEvo after a successful auth; ExisteEvo and ExisteTg are left
        // untouched.
        final SharedPreferences prefesMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        final SharedPreferences.Editor editorMenu = prefesMenu.edit();

        editorMenu.putBoolean("NovaGrade",novaGrade);

        editorMenu.commit();
    }

    @Override
    public void getInfoEvo(onFinishedListener listener, String TAGLogin)
    {
        try
        {
            this.listener = listener;

            // Kept in urlGetInfoEvo so a failure can remove this URL's cache entry.
            urlGetInfoEvo = ClassApplication.getContext().getResources().getString(R.string.url_get_info_evo);

            JSONObject params = new JSONObject();
            // The stored Evo token is sent as Id, so an empty token sends empty text.
            params.put("Id",getTokenEvo());

            WSRequest wsGetInfoEvo = new WSRequest(this);
            wsGetInfoEvo.RequestPOSTJsonObject(urlGetInfoEvo, params, taskGetInfoEvo);
        }
        catch (Exception e)
        {
            // Any failure while building or sending reports onError and then removes the cache
            // entry for this URL.
            e.printStackTrace();
            listener.onError();
            deleteCacheGetInfoEvo();
        }
    }

    /**
     * Saves the client data, then the Evo login data when auth is "true". After that it either
     * chains getInfo for a member token or finishes by passing existeEvo, existeTg and the current
     * tag to onNavigateToMainActivity.
     */
    @Override
    public void processInfoEvo(JSONObject response)
    {
        try
        {
            // Runs before the auth check and catches its own errors, so client data is kept even
            // when authorisation fails.
            savedInfoClienteAcademia(response);

            try
            {
                // getString turns a JSON boolean true into the text "true", so both a boolean and
                // a string value pass this check.
                auth = response.getString("auth");
                if(auth.equals("true"))
                {
                    savedLoginEvoData(response);
                    // Runs only after a successful auth. A missing novaGrade throws inside this
                    // inner try, is printed, and the flow still goes on below with the login data
                    // already saved.
                    savedMenuApp(response.getBoolean("novaGrade"));
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            // Read fresh from preferences rather than from the tokenUser field. With a member
            // token the flow moves on to getInfo with the same listener, whose reply later leads
            // to news, the temporary password or ads.
            if(!getTokenUser().isEmpty())
            {
                getInfo(listener);
            }
            else
            {
                listener.onNavigateToMainActivity(existeEvo(),existeTg(),getTAGLogin());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The error path passes the server's messageResult; if reading it fails as well, the
            // listener gets no callback.
            try
            {
                listener.onError(response.getString("messageResult"));
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void savedInfoClienteAcademia(JSONObject response)
    {
        try
        {
            // Three keys from the Evo reply; a missing one throws before commit, so none of them
            // are saved.
            final SharedPreferences prefsInfoClienteAcademia = ClassApplication.getContext().getSharedPreferences("InfoClienteAcademia", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editInfoClienteAcademia = prefsInfoClienteAcademia.edit();
            editInfoClienteAcademia.putString("NOME_FILIAL",response.getString("filialName"));
            editInfoClienteAcademia.putString("ID_CLIENTE_W12",response.getString("IdW12"));
            editInfoClienteAcademia.putString("ID_CLIENTE",response.getString("IdCliente"));

            editInfoClienteAcademia.commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void savedLoginEvoData(JSONObject response)
    {
        try
        {
            // Token is written from getTokenEvo, the value already held in this same file, so the
            // stored token is kept rather than taken from the reply. All keys are read before the
            // single commit, so a missing one leaves the file unchanged.
            final SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editorDatosLoginEvo = prefsDatosLoginEvo.edit();

            editorDatosLoginEvo.putString("Auth",response.getString("auth"));
            editorDatosLoginEvo.putString("MessageResult",response.getString("messageResult"));
            editorDatosLoginEvo.putString("Token",getTokenEvo());
            editorDatosLoginEvo.putString("IdPais",response.getString("idPais"));
            editorDatosLoginEvo.putString("Idioma",response.getString("idioma"));
            editorDatosLoginEvo.putString("Authorizations",response.getString("authorizations"));
            editorDatosLoginEvo.putString("Picture",response.getString("picture"));
            editorDatosLoginEvo.putString("Name",response.getString("name"));

            editorDatosLoginEvo.commit();
        }

        catch (JSONException e)
        {
            e.printStackTrace();
        }

        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public String getTokenEvo()
    {
        // Empty by default; checkLogin, processDataGetInfo through the tokenEvo field, getInfoEvo
        // and savedLoginEvoData all depend on it.
        return ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE).getString("Token","");
    }

    @Override
    public boolean existeEvo()
    {
        // Both MenuApp flags default to false when the file was never written.
        return ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE).getBoolean("ExisteEvo",false);
    }

    @Override
    public boolean existeTg()
    {
        return ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE).getBoolean("ExisteTg",false);
    }

    @Override
    public String getTAGLogin()
    {
        return TAGLogin;
    }

    @Override
    public void deleteCacheGetInfoEvo()
    {
        try
        {
            // Only meaningful after getInfoEvo has set urlGetInfoEvo.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetInfoEvo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetInfoEvo()
    {
        try
        {
            // Cancels queued requests tagged taskGetInfoEvo.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetInfoEvo);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void getAds(onFinishedListener listener,String TAG)
    {
        // Starts an ad fetch for the current date converted to UTC. The result comes back to
        // onSuccessGetAdvertising or onErrorAds on this object, and they report to listenetAds.
        listenetAds =listener;
        adsModule = new AdsModuleImpl(this);
        adsModule.getAdvertising(Funciones.convertUTCDate(Funciones.getCurrentDate()),TAG);
    }

    @Override
    public void cancelTaskGetAds()
    {
        try
        {
            // A null module means getAds never ran, so there is nothing to cancel.
            if (adsModule != null)
                adsModule.cancelTaskGetAdvertising();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorAds(String message, String code,String TAG)
    {
        // An ad failure never blocks start-up: staff sessions go on with onSuccessGetMenu and
        // every other tag with onSuccessGetInfo. The choice uses the TAGLogin field, not the TAG
        // parameter.
        if(TAGLogin.equals(getLoginUser))
        {
            listenetAds.onSuccessGetInfo();
        }

        else if(TAGLogin.equals(getLoginStaff))
        {
            listenetAds.onSuccessGetMenu();
        }
        else
        {
            listenetAds.onSuccessGetInfo();
        }
    }

    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG)
    {
        // An ad whose id equals the one in AdsPreferences goes on as if no ad came back, and any
        // other id opens the ad view. For example, a stored id 7 and a returned id 7 give
        // onSuccessGetInfo.
        if(ads.getId() == AdsPreferences.getIdAds())
        {
            listenetAds.onSuccessGetInfo();
        }

        else
        {
            listenetAds.onSuccessNavigateToAdsView(ads);
        }
    }

    @Override
    public void getNews(int idCenter)
    {
        try
        {
            // The URL carries the app language as the idIdioma query parameter and is stored
            // before deleteCacheGetNews, so that call removes the entry for this exact URL.
            urlGetNews = ClassApplication.getContext().getResources().getString(R.string.url_base_tgcustom)+
                    ClassApplication.getContext().getResources().getString(R.string.endpoint_get_items_noticias) + "?idIdioma=" + LanguajeFunctions.getLanguaje();

            deleteCacheGetNews();

            // The body sends the centre id with an empty itemsNoticias array, and the request is
            // tagged taskGetNews.
            JSONObject params = new JSONObject();
            params.put("idCentro",idCenter);

            JSONArray jsArrayItemsNoticias = new JSONArray();
            params.put("itemsNoticias",jsArrayItemsNoticias);

            WSRequest wsGetNews = new WSRequest(this);
            wsGetNews.RequestPOSTJsonObject(urlGetNews, params, taskGetNews);
        }
        catch (JSONException e)
        {
            // Failures here report onErrorGetMenu to the stored listener.
            e.printStackTrace();
            listener.onErrorGetMenu();
        }
        catch (Exception e)
        {
            e.printStackTrace();
            listener.onErrorGetMenu();
        }
    }

    @Override
    public void processNews(JSONObject response)
    {
        try
        {
            // The reply is encoded twice, like the external-login one: the string in "d" holds
            // another "d" string with the payload.
            final String d = response.getString("d");
            final String valD = new JSONObject(d).getString("d");
            final JSONObject jsonObject = new JSONObject(valD);

            // The helpers catch their own JSON errors, so the outer catch here only sees a missing
            // "d", invalid JSON or a missing array key. The sections step runs last because it is
            // the one that moves on to the password or ads step.
            processNewsArray(jsonObject.getJSONArray("itemsNoticias"));
            processContactArray(jsonObject.getJSONArray("contacta"));
            processArrayTexts(jsonObject.getJSONArray("textos"));
            processDataFromTheNewsSections(getItemsNewsArray());
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The news are not needed to go on: a bad reply still leads to the temporary password
            // or the ads.
            if(isTemporaryPassword())
            {
                listener.onSuccessIsTemporaryPassword();
            }
            else
            {
                getAds(listener,TAGLogin);
            }
        }
    }

    @Override
    public void processNewsArray(JSONArray response)
    {
        try
        {
            // Rebuilds the list from scratch; a bad element stops the loop and keeps only the
            // items before it.
            listItemsNews = new ArrayList<>();

            for (int i = 0; i < response.length(); i++)
            {
                final JSONObject jsonObj = response.getJSONObject(i);
                listItemsNews.add(new ItemsNoticias_WebService(jsonObj));
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public ArrayList<ItemsNoticias_WebService> getItemsNewsArray()
    {
        // Never returns null: before any news were parsed it gives a new empty list, which
        // processDataFromTheNewsSections handles as "no news".
        return listItemsNews != null ? listItemsNews : new ArrayList<ItemsNoticias_WebService>();
    }

    @Override
    public void processContactArray(JSONArray response)
    {
        try
        {
            // Contacts are saved only after every element parsed; a bad one leaves the saved
            // contacts as they were.
            listItemsContact = new ArrayList<>();

            for (int j = 0; j < response.length(); j++)
            {
                final JSONObject jsonObj = response.getJSONObject(j);
                listItemsContact.add(new Contacta_WebService(jsonObj));
            }

            saveDataContact(listItemsContact);

        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the items into seven sections by getTipo values 1 to 7 and ignores any other value. An
     * empty list calls PreferencesNewsCustom.removeAllPreferencesNews instead. Either way it then
     * goes on to the temporary-password or ads step.
     */
    @Override
    public void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> itemsNews)
    {
        try
        {
            if(itemsNews.size() != 0)
            {
                final ArrayList<Object> listaItemsNoticias_Servicios = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Ventajas = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Club = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Instalaciones = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Equipo = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Promociones = new ArrayList<>();
                final ArrayList<Object> listaItemsNoticias_Novedades = new ArrayList<>();

                // Every section starts empty, so a type absent from this reply keeps no items
                // from an earlier centre
                saveListItemsNews_Services(listaItemsNoticias_Servicios);
                saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                saveListItemsNews_Club(listaItemsNoticias_Club);
                saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                saveListItemsNews_Team(listaItemsNoticias_Equipo);
                saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                saveListItemsNews_LastNews(listaItemsNoticias_Novedades);

                // Each add saves the whole section list again. For example, three type-1 items
                // save the services list with one, two and then three items, and the last save
                // holds all three.
                for(int i = 0; i < itemsNews.size(); i++)
                {
                    ItemsNoticias_WebService itemNoticia = itemsNews.get(i);

                    switch (itemNoticia.getTipo())
                    {
                        case 1:
                            listaItemsNoticias_Servicios.add(itemNoticia);
                            saveListItemsNews_Services(listaItemsNoticias_Servicios);
                            break;
                        case 2:
                            listaItemsNoticias_Ventajas.add(itemNoticia);
                            saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                            break;
                        case 3:
                            listaItemsNoticias_Club.add(itemNoticia);
                            saveListItemsNews_Club(listaItemsNoticias_Club);
                            break;
                        case 4:
                            listaItemsNoticias_Instalaciones.add(itemNoticia);
                            saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                            break;
                        case 5:
                            listaItemsNoticias_Equipo.add(itemNoticia);
                            saveListItemsNews_Team(listaItemsNoticias_Equipo);
                            break;
                        case 6:
                            listaItemsNoticias_Promociones.add(itemNoticia);
                            saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                            break;
                        case 7:
                            listaItemsNoticias_Novedades.add(itemNoticia);
                            saveListItemsNews_LastNews(listaItemsNoticias_Novedades);
                            break;
                        default:
                            break;
                    }
                }
            }
            else
            {
                PreferencesNewsCustom.removeAllPreferencesNews();
            }

            // This is the same continuation processDataGetInfo uses for non-premium apps, so
            // premium and other apps end up in the same place.
            if(isTemporaryPassword())
            {
                listener.onSuccessIsTemporaryPassword();
            }
            else
            {
                getAds(listener,TAGLogin);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void processArrayTexts(JSONArray response)
    {
        try
        {
            // Each Textos object overwrites the same TextosCentro keys, so with several entries
            // the last one is the one that stays saved; listDataTexts keeps them all in memory.
            listDataTexts = new  ArrayList<>();

            for (int j = 0; j < response.length(); j++)
            {
                final JSONObject jsonObj = response.getJSONObject(j);
                final Textos objTexto = new Textos(jsonObj);
                listDataTexts.add(objTexto);
                saveListDataTexts(objTexto);
            }
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void saveListItemsNews_Services(ArrayList<Object> itemsServices)
    {
        // This and the six methods after it only forward to PreferencesNewsCustom, one per
        // section.
        PreferencesNewsCustom.saveListItemsNews_Services(itemsServices);
    }

    @Override
    public void saveListItemsNews_Advantage(ArrayList<Object> itemsAvantage)
    {
        PreferencesNewsCustom.saveListItemsNews_Advantage(itemsAvantage);
    }

    @Override
    public void saveListItemsNews_Club(ArrayList<Object> itemsClub)
    {
        PreferencesNewsCustom.saveListItemsNews_Club(itemsClub);
    }

    @Override
    public void saveListItemsNews_Installations(ArrayList<Object> itemsInstallations)
    {
        PreferencesNewsCustom.saveListItemsNews_Installations(itemsInstallations);
    }

    @Override
    public void saveListItemsNews_Team(ArrayList<Object> itemsTeam)
    {
        PreferencesNewsCustom.saveListItemsNews_Team(itemsTeam);
    }

    @Override
    public void saveListItemsNews_Promotions(ArrayList<Object> itemsPromotions)
    {
        PreferencesNewsCustom.saveListItemsNews_Promotions(itemsPromotions);
    }

    @Override
    public void saveListItemsNews_LastNews(ArrayList<Object> itemsLastNews)
    {
        PreferencesNewsCustom.saveListItemsNews_LastNews(itemsLastNews);
    }

    @Override
    public void saveDataContact(ArrayList<Contacta_WebService> itemsContact)
    {
        // Called by processContactArray only once every contact has parsed.
        PreferencesNewsCustom.saveDataContact(itemsContact);
    }

    @Override
    public void saveListDataTexts(Textos objectTexts)
    {
        // Twenty-four title and description keys are written in one commit.
        final SharedPreferences prefsTextos = ClassApplication.getContext().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);

        SharedPreferences.Editor editorTextos = prefsTextos.edit();

        editorTextos.putString("Titulo_Sec", objectTexts.getTitulo_Sec());
        editorTextos.putString("Promo_Desc", objectTexts.getPromo_Desc());
        editorTextos.putString("Bienv_Titulo1", objectTexts.getBienv_Titulo1());
        editorTextos.putString("Ultimo_Desc", objectTexts.getUltimo_Desc());
        editorTextos.putString("Bienv_Titulo3", objectTexts.getBienv_Titulo3());
        editorTextos.putString("Bienv_Titulo2", objectTexts.getBienv_Titulo2());
        editorTextos.putString("Entreno_Desc", objectTexts.getEntreno_Desc());
        editorTextos.putString("Horario_Desc", objectTexts.getHorario_Desc());
        editorTextos.putString("TituloClub", objectTexts.getTituloClub());
        editorTextos.putString("TituloConocenos", objectTexts.getTituloConocenos());
        editorTextos.putString("TituloEntrenamiento", objectTexts.getTituloEntrenamiento());
        editorTextos.putString("TituloEquipo", objectTexts.getTituloEquipo());
        editorTextos.putString("TituloServicios", objectTexts.getTituloServicios());
        editorTextos.putString("TituloVentajas", objectTexts.getTituloVentajas());
        editorTextos.putString("TituloInstalaciones", objectTexts.getTituloInstalaciones());
        editorTextos.putString("TituloPromociones2", objectTexts.getTituloPromociones2());
        editorTextos.putString("TituloEntreno2", objectTexts.getTituloEntreno2());
        editorTextos.putString("TituloHorario2", objectTexts.getTituloHorario2());
        editorTextos.putString("TituloNovedades2", objectTexts.getTituloNovedades2());
        editorTextos.putString("TituloCentros", objectTexts.getTituloCentros());
        editorTextos.putString("TituloPreinscripcion", objectTexts.getTituloPreinscripcion());
        editorTextos.putString("TituloContacto", objectTexts.getTituloContacto());
        editorTextos.putString("TituloInicio", objectTexts.getTituloInicio());
        editorTextos.putString("TituloNotificaciones", objectTexts.getTituloNotificaciones());

        editorTextos.commit();
    }

    @Override
    public void deleteCacheGetNews()
    {
        try
        {
            // Removes the cache entry under urlGetNews; getNews calls it after setting the new
            // URL, so it targets the current one.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetNews);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskGetNews()
    {
        try
        {
            // Cancels queued requests tagged taskGetNews.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetNews);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isTemporaryPassword()
    {
        // Written by updatePrefsLoginUser; false when missing.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("isTemporalPassword", false);
    }

    @Override
    public boolean isActivateMenuOnlyLoyalty()
    {
        // Written by updatePrefsLoginUser from isActivateMenuOnlyLoyalty in the socio object;
        // false when missing.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getPermissionPointsLoyaltiUser()
    {
        final SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Both values default to 0, and the result is the text "true" only when both are 1. For
        // example, 1 and 1 give "true", while 1 and 0 or 0 and 1 give "false".
        final int loyaltyActive = prefsUserPermissionLoyalty.getInt("loyaltyActive",0);
        final int gamificationActive = prefsUserPermissionLoyalty.getInt("gamificationActive",0);

        String permissionUserPointsLoyalti;

        if(loyaltyActive == 1)
        {
            if(gamificationActive == 1)
            {
                permissionUserPointsLoyalti ="true";
            }
            else
            {
                permissionUserPointsLoyalti ="false";
            }
        }
        else
        {
            permissionUserPointsLoyalti ="false";
        }

        return permissionUserPointsLoyalti;
    }

    @Override
    public boolean isActivateMenuOnlyLoyaltyStaff()
    {
        // Read from the StaffMenu file, not from PreferenciaLogin, so staff and member loyalty
        // settings stay separate.
        return ClassApplication.getContext().getSharedPreferences("StaffMenu", Context.MODE_PRIVATE).getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    @Override
    public String getPermissionPointsLoyaltiStaff()
    {
        final SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Same rule as the member version, applied to PREFS_STAFF_PERMISSION_LOYALTY.
        final int loyaltyActive = prefsStaffPermissionLoyalty.getInt("loyaltyActive",0);
        final int gamificationActive = prefsStaffPermissionLoyalty.getInt("gamificationActive",0);

        String permissionStaffPointsLoyalti;

        if(loyaltyActive == 1)
        {
            if(gamificationActive == 1)
            {
                permissionStaffPointsLoyalti ="true";
            }

            else
            {
                permissionStaffPointsLoyalti ="false";
            }
        }
        else
        {
            permissionStaffPointsLoyalti ="false";
        }

        return permissionStaffPointsLoyalti;
    }

    @Override
    public int getIdCenterUserLogin()
    {
        // 0 when no centre was stored; getInfo and getNews send that value as it is.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getInt("idCentro",0);
    }

    @Override
    public String getAccessTokenUserLogin()
    {
        // Reads the same key as getTokenUser.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken","");
    }

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG)
    {
        // Routes each WSRequest reply by the tag it was started with; a reply whose tag matches
        // none of the four is ignored.
        if(TAG.equals(getInfo))
        {
            processDataGetInfo(response);
        }
        else if(TAG.equals(getMenu))
        {
            processDataGetMenu(response);
        }
        else if (TAG.equals(taskGetInfoEvo))
        {
            processInfoEvo(response);
        }
        else if(TAG.equals(taskGetNews))
        {
            processNews(response);
        }
    }

    /**
     * Array replies get no handling.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {}

    @Override
    public void onError(String response, String code)
    {
        // Every request error goes to the current listener field with no tag, so the caller cannot
        // tell which request failed, and the message and code are dropped.
        listener.onError();
    }
}
