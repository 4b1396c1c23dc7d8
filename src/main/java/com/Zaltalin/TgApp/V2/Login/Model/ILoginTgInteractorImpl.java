/*
 * Logs in club members, staff and EVO users, saves what the servers return into SharedPreferences
 * and reports each outcome to one onFinishedListener. Every request goes out through WSRequest
 * with a string tag, and the reply comes back into onResponseJSONObject, which picks the matching
 * process method by that tag; the same tags serve as cancel keys. Member flow: getLoginTgUser,
 * processGertLoginTgUser, optionally loginEvoTg and processLoginEvo, then checkIdCenterSelected
 * and getAds. Staff flow: getLoginStaff, processLoginStaff, getMenu, processGetMenu,
 * checkAccessStaff, getAds. The listener, the user lists and the EVO fields are instance state
 * shared between a request and its later reply, so one instance should carry one flow at a time.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.Utils.Crashlytics.CrashlyticsNotification;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login de socios (TG y EVO) y de staff. Cada peticion guarda su listener y las respuestas llegan
 * por onResponseJSONObject segun la etiqueta de la peticion.
 */
public class ILoginTgInteractorImpl implements ILoginTgInteractor, ListenerRequest, IAdsModule.onFinishedListenerAds {

    /**
     * Replaced by every entry method that takes a listener; loginEvoTg, renewPasswordEvo and all
     * reply handlers report to whichever listener was stored last.
     */
    private ILoginTgInteractor.onFinishedListener listener;
    // Listas de usuarios
    private ArrayList<Usuario> itemsLoginUser = new ArrayList<>();
    /**
     * Replaced, not appended, by processLowUsers; whether it is empty decides between
     * onErrorDownUser and onErrorLoginUser when the member has no active center.
     */
    private ArrayList<Usuario> itemsDownUsers = new ArrayList<>();
    // Llamadas a la API (WebService)
    private String getLoginUser = "getLoginUser",
            getLoginStaff = "getLoginStaff",
            getForgetPassword = "getForgetPassword",
            getMenu = "getMenu",
            taskLoginEvo = "taskLoginEvo",
            taskLoginEvoTg = "taskLoginEvoTg",
            taskRenewPasswordEvo = "taskRenewPasswordEvo";
    /**
     * Set just before each EVO request and then used as the cache key, so the assignment must come
     * before the matching deleteCache call.
     */
    private String urlLoginEvo = "", urlRenewPasswordEvo = "";
    // Datos del login (acceso a evo)
    private String loginUser = "", passwordUser = "";
    /**
     * Set per flow: a member login sets false/true, loginEvoTg sets true/true and loginEvo sets
     * true/false; processLoginEvo reads existeTg to choose where to go next.
     */
    private boolean existeEvo = false, existeTg = true;
    /**
     * Filled by processLoginEvo and passed on to the listener; a member login resets them to "",
     * so a member without EVO reports empty strings.
     */
    private String auth = "", messageResult = "", tokenEvo = "";
    // Publicity
    private AdsModuleImpl adsModule;
    // Los datos del login se guardan igual que al elegir centro
    private final ViewCenterInteractorImpl viewCenterInteractor = new ViewCenterInteractorImpl();

    // ******************************************************************************
    // LOGIN USUARIO (TG)
    // ******************************************************************************

    @Override
    public void getLoginTgUser(onFinishedListener listener, String login, String password) {
        // All per-login state is reset before sending, so values left over from an earlier EVO or
        // member login never leak into this one.
        try {
            this.listener = listener;
            this.loginUser = login;
            this.passwordUser = password;
            existeEvo = false;
            existeTg = true;
            auth = "";
            messageResult = "";
            tokenEvo = "";
            // Clears the whole request-queue cache, not just this URL, so the login reply is
            // always fetched fresh.
            deleteCache();

            String url = ClassApplication.getContext().getString(R.string.url_base_servicios) + ClassApplication.getContext().getString(R.string.endpoint_login_usuario);

            JSONObject params = new JSONObject();
            params.put("usuario", login);
            params.put("password", password);
            params.put("idTgCustom", ClassApplication.getContext().getString(R.string.idTgCustom));

            // The reply returns to onResponseJSONObject with the tag getLoginUser, which routes it
            // to processServiceDataTg.
            WSRequest wsGetLoginUser = new WSRequest(this);
            wsGetLoginUser.RequestPOSTJsonObject(url, params, getLoginUser);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            // Reached when building the JSON body fails; the request is then never sent and only
            // the generic error is reported.
            listener.onError();
        }
    }

    // Procesar la respuesta del login: centros activos del socio ("Centros") y centros de baja ("Bajas")
    @Override
    public void processGertLoginTgUser(JSONObject response, String login) {
        try {
            // The reply is wrapped twice: "d" holds a JSON string whose "Result" must be "0" and
            // whose own "d" is another JSON string holding the center arrays.
            JSONObject jsonObjectD = new JSONObject(response.getString("d"));

            // Any result other than "0" counts as rejected credentials.
            if (!jsonObjectD.getString("Result").equals("0")) {
                listener.onErrorLoginUser();
                return;
            }

            JSONObject jsonObject = new JSONObject(jsonObjectD.getString("d"));
            processCenter(jsonObject.getJSONArray("Centros"));
            // "Bajas" is optional; when it is missing an empty array is used, so itemsDownUsers
            // ends up empty rather than null.
            processLowUsers(jsonObject.optJSONArray("Bajas") != null ? jsonObject.getJSONArray("Bajas") : new JSONArray());

            // Example: no entries in Centros and one in Bajas gives onErrorDownUser; both empty
            // gives onErrorLoginUser.
            if (itemsLoginUser.isEmpty()) {
                if (!itemsDownUsers.isEmpty())
                    listener.onErrorDownUser();
                else
                    listener.onErrorLoginUser();
                return;
            }

            // The saved tag is read back by getTypeLoginSelect when ads are requested.
            saveTypeLoginSelect(getLoginUser);
            savedUsersData(itemsLoginUser);
            savedUserLanguage(itemsLoginUser);
            // Uses passwordUser stored when the request was sent, because the reply does not carry
            // the password.
            LoginProcessor.saveInfoLoginProvisIfNeeded(login, passwordUser);

            // Si algun centro del socio tiene evo, se entra tambien en evo con los mismos datos
            boolean anyEvo = false;
            // A single center with a non-empty tokenEvo is enough; the loop keeps going but the
            // result stays true.
            for (Usuario usuario : itemsLoginUser) {
                if (usuario.getTokenEvo() != null && !usuario.getTokenEvo().isEmpty())
                    anyEvo = true;
            }

            if (anyEvo) {
                // On this path center selection waits for the EVO reply: processLoginEvo calls
                // checkIdCenterSelected because existeTg is true.
                loginEvoTg(login, passwordUser);
            } else {
                // Without EVO the menu is saved for members only and center selection runs at
                // once.
                savedMenuApp(false, true, false);
                checkIdCenterSelected(itemsLoginUser);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    @Override
    public void processCenter(JSONArray response) {
        itemsLoginUser = LoginProcessor.processCenter(response);
    }

    @Override
    public void processLowUsers(JSONArray response) {
        itemsDownUsers = LoginProcessor.processLowUsers(response);
    }

    @Override
    public List<Usuario> getItemsLoginUser() {
        return itemsLoginUser;
    }

    @Override
    public List<Usuario> getItemsDownUsers() {
        return itemsDownUsers;
    }

    // Un solo centro (o el centro elegido en la app premiun): se entra directamente. Varios: elegir centro.
    @Override
    public void checkIdCenterSelected(ArrayList<Usuario> usuarios) {
        // Picks the center in this order: on a premium app the center whose id matches the saved
        // idArrayCentros; otherwise the only center if there is exactly one; otherwise none, and
        // the user must choose.
        Usuario usuarioSelected = null;

        if (IsPremiunApp.isPremiun()) {
            for (Usuario usuario : usuarios) {
                // There is no break, so if several entries share the saved id the last one wins;
                // with no saved value the comparison is against 0.
                if (usuario.getIdCentro() == getCustomIdCenterSelected())
                    usuarioSelected = usuario;
            }
        }

        // Example: two centers on a non-premium app leave usuarioSelected null and send the user
        // to the center chooser; a single center is taken directly.
        if (usuarioSelected == null && usuarios.size() == 1)
            usuarioSelected = usuarios.get(0);

        if (usuarioSelected == null) {
            // The chooser gets the EVO outcome as well, so it can carry the auth result and token
            // forward.
            listener.onSuccessGetLoginTgUser(getLoginUser, existeEvo, existeTg, auth, messageResult, tokenEvo);
        } else {
            // All preference writes come before the checks below; isTemporaryPassword reads
            // PreferenciaLogin, not the Usuario object.
            CrashlyticsNotification.updateUserInformationCrashlytics(usuarioSelected.getIdSocio(), usuarioSelected.getNombre(), usuarioSelected.getEmail(), usuarioSelected.getIdCentro());
            savePrefsLoginUserCustom(usuarioSelected);
            saveLoginUserInfoLOPD(usuarioSelected);
            saveLoginUserInfoMenu(usuarioSelected);
            // commit writes synchronously, so the flag is stored before any navigation that
            // follows.
            ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE).edit().putBoolean("ActivateMenuTrainingym", usuarioSelected.isActivateMenuTrainingym()).commit();
            saveInfoLoginUserCustom(usuarioSelected);
            savePrefsUserCustomPermissionLoyalty(usuarioSelected);

            // A loyalty-only menu for a member without points permission wipes every preference
            // and rejects the login; the permission is compared as the string "false".
            if (isActivateMenuOnlyLoyalty() && getPermissionPointsLoyaltiUser().equals("false")) {
                GeneralPreferences.removeAllPreferences();
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_without_gamification));
            } else if (isTemporaryPassword()) {
                // A temporary password takes priority over ads and sends the user to change it.
                listener.onSuccessIsTemporaryPassword(getLoginUser);
            } else {
                // Both ad success and ad failure go on to navigation, so this branch always leads
                // forward.
                getAds(listener, String.valueOf(usuarioSelected.getIdCentro()));
            }
        }
    }

    @Override
    public int getCustomIdCenterSelected() {
        // Returns 0 when no center has been saved.
        return ClassApplication.getContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE).getInt("idArrayCentros", 0);
    }

    @Override
    public void savedUsersData(ArrayList<Usuario> item) {
        LoginProcessor.savedUsersData(item);
    }

    @Override
    public void savedUserLanguage(ArrayList<Usuario> item) {
        try {
            SharedPreferences prefsIdioma = ClassApplication.getContext().getSharedPreferences("IdiomaInicial", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorIdioma = prefsIdioma.edit();
            // Uses the language of the first center; an empty list throws
            // IndexOutOfBoundsException, which is caught and only logged.
            editorIdioma.putString("ValIdiomaInicial", item.get(0).getIdioma());
            editorIdioma.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Guardar informacion del usuario obtenido desde el web service
    @Override
    public void savePrefsLoginUserCustom(Usuario itemUsuario) {
        viewCenterInteractor.savePrefsLoginUser(itemUsuario);
    }

    @Override
    public void saveLoginUserInfoLOPD(Usuario itemUsuario) {
        viewCenterInteractor.saveLoginUserInfoLOPD(itemUsuario);
    }

    @Override
    public void saveLoginUserInfoMenu(Usuario itemUsuario) {
        viewCenterInteractor.saveLoginUserInfoMenu(itemUsuario);
    }

    // Guardar nombre y email del socio (los leen las pantallas del club)
    @Override
    public void saveInfoLoginUserCustom(Usuario itemUsuario) {
        // Name and email come from the selected center's entry and are written synchronously with
        // commit.
        SharedPreferences prefsUserInformation = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorUserInformation = prefsUserInformation.edit();
        editorUserInformation.putString("nombre", itemUsuario.getNombre());
        editorUserInformation.putString("email", itemUsuario.getEmail());
        editorUserInformation.commit();
    }

    @Override
    public void savePrefsUserCustomPermissionLoyalty(Usuario itemUsuario) {
        viewCenterInteractor.savePrefsUserPermissionLoyalti(itemUsuario);
    }

    @Override
    public boolean isTemporaryPassword() {
        // Defaults to false when the flag was never written.
        return ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("isTemporalPassword", false);
    }

    @Override
    public boolean isActivateMenuOnlyLoyalty() {
        return viewCenterInteractor.isActivateMenuOnlyLoyalty();
    }

    @Override
    public String getPermissionPointsLoyaltiUser() {
        return viewCenterInteractor.getPermissionPointsLoyaltiUser();
    }

    @Override
    public void saveTypeLoginSelect(String typeLoginSelect) {
        LoginProcessor.saveTypeLoginSelect(typeLoginSelect);
    }

    @Override
    public String getTypeLoginSelect() {
        // Returns "" when no login type has been saved yet.
        return ClassApplication.getContext().getSharedPreferences("TYPE_LOGIN_SELECT", Context.MODE_PRIVATE).getString("TAG", "");
    }

    // ******************************************************************************
    // RECORDAR PASSWORD
    // ******************************************************************************

    @Override
    public void getForgetPassword(onFinishedListener listener, String email) {
        try {
            this.listener = listener;
            // Same base URL and idTgCustom as the member login; the reply is routed by the tag
            // getForgetPassword.
            String url = ClassApplication.getContext().getString(R.string.url_base_servicios) + ClassApplication.getContext().getString(R.string.endpoint_recordar_password);

            JSONObject params = new JSONObject();
            params.put("email", email);
            params.put("idTgCustom", ClassApplication.getContext().getString(R.string.idTgCustom));

            WSRequest wsForgetPassword = new WSRequest(this);
            wsForgetPassword.RequestPOSTJsonObject(url, params, getForgetPassword);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorForgetPassword();
        }
    }

    @Override
    public void processForgetPassword(JSONObject response) {
        try {
            JSONObject jsonObjectD = new JSONObject(response.getString("d"));
            // Only a "Result" of "0" counts as success; any other value or a parse failure reports
            // onErrorForgetPassword.
            if (jsonObjectD.getString("Result").equals("0"))
                listener.onSuccessForgetPassword();
            else
                listener.onErrorForgetPassword();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorForgetPassword();
        }
    }

    // ******************************************************************************
    // LOGIN STAFF
    // ******************************************************************************

    @Override
    public void getLoginStaff(onFinishedListener listener, String login, String password) {
        try {
            this.listener = listener;
            deleteCache();
            // Staff use the center-management base URL, and the body keys start with a capital
            // letter, unlike the member login.
            String url = ClassApplication.getContext().getString(R.string.url_base_gestion_centro) + ClassApplication.getContext().getString(R.string.endpoint_login_staff);

            JSONObject params = new JSONObject();
            params.put("Login", login);
            params.put("Password", password);
            params.put("IdTgCustom", ClassApplication.getContext().getString(R.string.idTgCustom));

            WSRequest wsGetLoginStaff = new WSRequest(this);
            wsGetLoginStaff.RequestPOSTJsonObject(url, params, getLoginStaff);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    // Los centros del staff llegan en "d"."d" como un array de LoginStaff
    @Override
    public void processLoginStaff(JSONObject response) {
        try {
            JSONObject jsonObjectD = new JSONObject(response.getString("d"));
            if (!jsonObjectD.getString("Result").equals("0")) {
                listener.onErrorLoginUser();
                return;
            }

            // The raw list is stored before it is parsed, so STAFFDATA is written even when the
            // list turns out to be empty.
            String data = jsonObjectD.getString("d");
            saveStaffData(data);

            // The anonymous TypeToken subclass keeps the generic List<LoginStaff> type at runtime
            // so Gson can build typed items.
            Type listTypeLoginStaff = new TypeToken<List<LoginStaff>>() {
            }.getType();
            List<LoginStaff> itemsLoginStaff = new Gson().fromJson(data, listTypeLoginStaff);

            // Gson returns null for empty input, so both null and an empty list count as a failed
            // login.
            if (itemsLoginStaff == null || itemsLoginStaff.isEmpty()) {
                listener.onErrorLoginUser();
            } else {
                saveTypeLoginSelect(getLoginStaff);
                // With several centers the listener lets the staff member pick one; with exactly
                // one it is stored and its menu is fetched at once.
                if (itemsLoginStaff.size() > 1) {
                    listener.onSuccessGetLoginTgStaff(getLoginStaff);
                } else {
                    savePrefsLoginStaff(itemsLoginStaff.get(0));
                    getMenu(listener, String.valueOf(itemsLoginStaff.get(0).getIdCentro()));
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    @Override
    public void saveStaffData(String data) {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("STAFFDATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("LIST_STAFF_DATA", data);
        editor.commit();
    }

    @Override
    public void savePrefsLoginStaff(LoginStaff itemStaff) {
        viewCenterInteractor.savePrefsLoginStaff(itemStaff);
    }

    @Override
    public String processTokenStaff() {
        return ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getString("TOKEN", "");
    }

    // Obtener menu del staff (permisos)
    @Override
    public void getMenu(onFinishedListener listener, String idCenter) {
        try {
            this.listener = listener;
            deleteCacheGetMenu();
            String urlGetMenu = ClassApplication.getContext().getString(R.string.url_base_gestion_centro) + ClassApplication.getContext().getString(R.string.endpoint_get_menu);

            JSONObject params = new JSONObject();
            // The token comes from LOGIN_STAFF TOKEN and the center from LOGIN_STAFF ID_CENTRO,
            // with defaults "" and 0.
            params.put("Token", processTokenStaff());
            params.put("IdCentro", ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getInt("ID_CENTRO", 0));

            WSRequest wsGetMenu = new WSRequest(this);
            wsGetMenu.RequestPOSTJsonObject(urlGetMenu, params, getMenu);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        }
    }

    @Override
    public void processGetMenu(JSONObject response) {
        JSONObject jsonObj;
        // Only a failure to unwrap the "d"."d" envelope aborts the whole reply; each block below
        // fails on its own and is only logged.
        try {
            String valD = response.getString("d");
            String d = new JSONObject(valD).getString("d");
            jsonObj = new JSONObject(d);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
            return;
        }

        try {
            // The language id is read from the first "Menu" entry.
            JSONObject jsonObjIdIdioma = (JSONObject) jsonObj.getJSONArray("Menu").get(0);
            StaffLoginPreferences.setIdIdoma(jsonObjIdIdioma.getInt("IdIdioma"));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            JSONObject jsonMenu = (JSONObject) jsonObj.getJSONArray("Menu").get(0);
            StaffMenuPreferences.saveFromJSON(jsonMenu);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        try {
            // The first weekday is read from the first "Conf_Regional" entry.
            int primerDia = jsonObj.getJSONArray("Conf_Regional").getJSONObject(0).getInt("PrimerDia");
            StaffLoginPreferences.setRegionalConfiguration(primerDia);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // The loyalty permission is required: if it is missing or malformed, the menu fails with
        // onErrorGetMenu.
        try {
            JSONObject jsonObjPermissionLoyalti = (JSONObject) jsonObj.getJSONArray("PermissionLoyalty").get(0);
            savePrefsStaffPermissionLoyalty(jsonObjPermissionLoyalti);

            // A loyalty-only staff member without points permission gets every preference wiped
            // and the menu rejected.
            if (isActivateMenuOnlyLoyaltyStaff() && getPermissionPointsLoyaltiStaff().equals("false")) {
                GeneralPreferences.removeAllPreferences();
                listener.onErrorGetMenu();
            } else
                checkAccessStaff(jsonObjPermissionLoyalti);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        }
    }

    @Override
    public void checkAccessStaff(JSONObject jsonAccess) {
        // Ads are requested for the center id saved in LOGIN_STAFF (0 if none).
        getAds(listener, String.valueOf(ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getInt("ID_CENTRO", 0)));
    }

    @Override
    public void savePrefsStaffPermissionLoyalty(JSONObject jsonObjPermissionLoyalti) {
        viewCenterInteractor.savePrefsStaffPermissionLoyalty(jsonObjPermissionLoyalti);
    }

    @Override
    public boolean isActivateMenuOnlyLoyaltyStaff() {
        return viewCenterInteractor.isActivateMenuOnlyLoyaltyStaff();
    }

    @Override
    public String getPermissionPointsLoyaltiStaff() {
        return viewCenterInteractor.getPermissionPointsLoyaltiStaff();
    }

    // ******************************************************************************
    // LOGIN EVO
    // ******************************************************************************

    // Login solo evo (app evo)
    @Override
    public void loginEvo(onFinishedListener listener, String login, String password) {
        try {
            this.listener = listener;
            // existeTg false makes processLoginEvo navigate straight to the main screen instead of
            // running center selection.
            existeEvo = true;
            existeTg = false;
            urlLoginEvo = ClassApplication.getContext().getString(R.string.url_login_evo);
            deleteCacheLoginEvo();

            JSONObject params = new JSONObject();
            params.put("user", login);
            params.put("password", password);

            WSRequest wsLoginEvo = new WSRequest(this);
            wsLoginEvo.RequestPOSTJsonObject(urlLoginEvo, params, taskLoginEvo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    // Login en evo de un socio de trainingym que tambien es socio evo
    @Override
    public void loginEvoTg(String loginTg, String passwordTg) {
        // Same URL and body as loginEvo but with a different tag; it reports to the listener kept
        // from the member login.
        try {
            existeEvo = true;
            existeTg = true;
            urlLoginEvo = ClassApplication.getContext().getString(R.string.url_login_evo);
            deleteCacheLoginEvoTg();

            JSONObject params = new JSONObject();
            params.put("user", loginTg);
            params.put("password", passwordTg);

            WSRequest wsLoginEvoTg = new WSRequest(this);
            wsLoginEvoTg.RequestPOSTJsonObject(urlLoginEvo, params, taskLoginEvoTg);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    @Override
    public void processLoginEvo(JSONObject response) {
        try {
            // auth arrives as a string and is compared as text; messageResult is kept so the
            // listener can show it.
            auth = response.getString("auth");
            messageResult = response.getString("messageResult");

            if (auth.equals("true")) {
                // novaGrade is read with getBoolean, so a successful reply without it throws and
                // reports onError after the earlier saves.
                tokenEvo = response.getString("token");
                savedDatosLoginEvo(response);
                savedInfoClienteAcademia(response);
                savedMenuApp(existeEvo, existeTg, response.getBoolean("novaGrade"));
            } else {
                // A failed EVO auth drops the stored EVO token and saves a menu without EVO,
                // keeping the member part.
                tokenEvo = "";
                deleteTokenEvo();
                savedMenuApp(false, existeTg, false);
            }

            // After loginEvoTg, center selection runs whatever the EVO result is; for EVO only,
            // success navigates with the tag "getLoginEvo" and failure shows the server message.
            if (existeTg) {
                checkIdCenterSelected(itemsLoginUser);
            } else if (auth.equals("true")) {
                saveTypeLoginSelect("getLoginEvo");
                listener.onNavigateToMainActivity("getLoginEvo", existeEvo, existeTg, auth, messageResult, tokenEvo);
            } else {
                listener.onError(messageResult);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    @Override
    public void processServiceDataTg(JSONObject response) {
        // Passes the login stored when the request was sent.
        processGertLoginTgUser(response, loginUser);
    }

    @Override
    public void savedDatosLoginEvo(JSONObject response) {
        // Any missing key throws before commit, so a partial reply stores none of these values.
        try {
            SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorDatosLoginEvo = prefsDatosLoginEvo.edit();
            editorDatosLoginEvo.putString("Auth", response.getString("auth"));
            editorDatosLoginEvo.putString("MessageResult", response.getString("messageResult"));
            editorDatosLoginEvo.putString("Token", response.getString("token"));
            editorDatosLoginEvo.putString("IdPais", response.getString("idPais"));
            editorDatosLoginEvo.putString("Idioma", response.getString("idioma"));
            editorDatosLoginEvo.putString("Authorizations", response.getString("authorizations"));
            editorDatosLoginEvo.putString("Picture", response.getString("picture"));
            editorDatosLoginEvo.putString("Name", response.getString("name"));
            editorDatosLoginEvo.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void savedInfoClienteAcademia(JSONObject response) {
        try {
            SharedPreferences prefsInfoClienteAcademia = ClassApplication.getContext().getSharedPreferences("InfoClienteAcademia", Context.MODE_PRIVATE);
            SharedPreferences.Editor editInfoClienteAcademia = prefsInfoClienteAcademia.edit();
            // Same rule: a missing key throws and nothing is committed.
            editInfoClienteAcademia.putString("NOME_FILIAL", response.getString("filialName"));
            editInfoClienteAcademia.putString("ID_CLIENTE_W12", response.getString("IdW12"));
            editInfoClienteAcademia.putString("ID_CLIENTE", response.getString("IdCliente"));
            editInfoClienteAcademia.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void savedMenuApp(boolean existeEvo, boolean existeTg, boolean novaGrade) {
        LoginProcessor.savedMenuApp(existeEvo, existeTg, novaGrade);
    }

    @Override
    public void deleteTokenEvo() {
        try {
            SharedPreferences prefsDatosLoginEvo = ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
            // Removes only the token and leaves the other DatosLoginEvo entries in place.
            prefsDatosLoginEvo.edit().remove("Token").commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Renovar password de evo
    @Override
    public void renewPasswordEvo(String oldPassword, String newPassword) {
        try {
            urlRenewPasswordEvo = ClassApplication.getContext().getString(R.string.url_renew_password_evo);
            deleteCacheRenewPasswordEvo();

            JSONObject params = new JSONObject();
            // The "Id" sent is the stored EVO token, or "" if none was saved.
            params.put("Id", ClassApplication.getContext().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE).getString("Token", ""));
            params.put("oldPassword", oldPassword);
            params.put("newPassword", newPassword);

            WSRequest wsRenewPasswordEvo = new WSRequest(this);
            wsRenewPasswordEvo.RequestPOSTJsonObject(urlRenewPasswordEvo, params, taskRenewPasswordEvo);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    @Override
    public void processRenewPasswordEvo(JSONObject response) {
        try {
            // Success is reported through onSuccessForgetPassword with the server message; failure
            // passes the same message to onError.
            if (response.getString("auth").equals("true"))
                listener.onSuccessForgetPassword(response.getString("messageResult"));
            else
                listener.onError(response.getString("messageResult"));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onError();
        }
    }

    // ******************************************************************************
    // PUBLICIDAD
    // ******************************************************************************

    @Override
    public void getAds(onFinishedListener listener, String idCenter) {
        this.listener = listener;
        // A new module replaces the previous one each time, so cancelTaskGetAds can only reach the
        // latest request.
        adsModule = new AdsModuleImpl(this);
        // Ads are asked for with the current date converted to UTC and the login type saved
        // earlier.
        adsModule.getAdvertising(Funciones.convertUTCDate(Funciones.getCurrentDate()), getTypeLoginSelect());
    }

    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG) {
        listener.onSuccessNavigateToAdsView(ads, TAG);
    }

    @Override
    public void onErrorAds(String message, String code, String TAG) {
        // An ad failure still moves on: a TAG equal to getLoginStaff opens the staff tutorial, any
        // other TAG opens the member tutorial.
        if (TAG.equals(getLoginStaff))
            listener.onNavigateToContainerTutorialLoginStaff(TAG);
        else
            listener.onNavigateToContainerTutorialLoginUser(TAG);
    }

    // ******************************************************************************
    // CACHE Y CANCELACIONES
    // ******************************************************************************

    @Override
    public void deleteCache() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().clear();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void deleteCacheLoginEvo() {
        // loginEvo and loginEvoTg share the same URL, so both remove the same cache entry.
        removeCache(urlLoginEvo);
    }

    @Override
    public void deleteCacheLoginEvoTg() {
        removeCache(urlLoginEvo);
    }

    @Override
    public void deleteCacheGetMenu() {
        removeCache(getMenu);
    }

    @Override
    public void deleteCacheRenewPasswordEvo() {
        removeCache(urlRenewPasswordEvo);
    }

    private void removeCache(String key) {
        try {
            // Volley's cache is keyed by string, so only an entry stored under exactly this key is
            // removed.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(key);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private void cancel(String tag) {
        try {
            // Cancels the queued or running requests that carry this tag; exceptions are only
            // logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tag);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void cancelWSGetLoginUser() {
        cancel(getLoginUser);
    }

    @Override
    public void cancelWSGetForgetPassword() {
        cancel(getForgetPassword);
    }

    @Override
    public void cancelWSGetMenu() {
        cancel(getMenu);
    }

    @Override
    public void cancelWSGetLoginStaff() {
        cancel(getLoginStaff);
    }

    @Override
    public void cancelTaskLoginEvoTg() {
        cancel(taskLoginEvoTg);
    }

    @Override
    public void cancelTaskLoginEvo() {
        cancel(taskLoginEvo);
    }

    @Override
    public void cancelTaskRenewPasswordEvo() {
        cancel(taskRenewPasswordEvo);
    }

    @Override
    public void cancelTaskGetAds() {
        try {
            // adsModule stays null until getAds runs for the first time.
            if (adsModule != null) {
                adsModule.cancelTaskGetAdvertising();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // ******************************************************************************
    // Implementar interfaz <ListenerRequest>
    // ******************************************************************************

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Both EVO tags go to processLoginEvo, which tells them apart by existeTg rather than by
        // the tag; an unknown tag is ignored.
        if (TAG.equals(getLoginUser)) {
            processServiceDataTg(response);
        } else if (TAG.equals(getLoginStaff)) {
            processLoginStaff(response);
        } else if (TAG.equals(getForgetPassword)) {
            processForgetPassword(response);
        } else if (TAG.equals(getMenu)) {
            processGetMenu(response);
        } else if (TAG.equals(taskLoginEvo) || TAG.equals(taskLoginEvoTg)) {
            processLoginEvo(response);
        } else if (TAG.equals(taskRenewPasswordEvo)) {
            processRenewPasswordEvo(response);
        }
    }

    /**
     * Array replies are ignored.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // Every failed request, whatever its tag, reports the generic onError; the response text
        // and code are not passed on.
        listener.onError();
    }
}
