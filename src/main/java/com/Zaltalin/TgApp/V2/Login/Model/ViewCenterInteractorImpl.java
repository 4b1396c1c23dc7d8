/*
 * Drives the data side of the center-selection and login screens. It reads user and staff lists
 * stored locally as JSON in SharedPreferences and sends three POST requests: staff menu, premium
 * center list and center news. Each reply comes back through onResponseJSONObject, which picks its
 * handler by task string; the handler unwraps the doubly nested "d" payload and writes its parts
 * to many preference files. Results reach the caller through one stored onFinishedListener, which
 * getMenu, getListCenterPremiun and getAds overwrite, so the latest of those calls receives every
 * later reply. The premium flow is a chain: center list, then a chosen center, then its news, then
 * typeOfAccess picks the next screen. setAccessEvo must run before processDataLoginUsers, whose
 * branches read the auth, message and module flags it stores.
 */
package com.Zaltalin.TgApp.V2.Login.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.Custom.InicioSesion.Centros;
import com.Zaltalin.TgApp.Custom.InicioSesion.Esquema;
import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.Contacta_WebService;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.Funciones.Funciones;
import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Ads.Model.AdsModuleImpl;
import com.Zaltalin.TgApp.V2.Ads.Model.IAdsModule;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.LanguajeFunctions;
import com.Zaltalin.TgApp.V2.Common.Model.InfoMenuPreferences;
import com.Zaltalin.TgApp.V2.Common.Utils.Crashlytics.CrashlyticsNotification;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffLoginPreferences;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the interactor contract, the request callback and the ad-module callback, so one
 * object both sends each web request and receives its reply. Fields such as listDataCenters,
 * listDataTexts and listItemsNews therefore keep the state of the last parsed response between
 * calls.
 */
public class ViewCenterInteractorImpl implements IViewCenterInteractor, ListenerRequest, IAdsModule.onFinishedListenerAds {

    /**
     * Set by getMenu, getListCenterPremiun and getAds, and read by the response handlers and the
     * ad callbacks. processDataLoginUsers and processDataLoginStaff use their own listener
     * argument instead.
     */
    private IViewCenterInteractor.onFinishedListener listener;
    /**
     * Kept from the last getMenu call together with the request it started.
     */
    private LoginStaff itemStaff;
    // Rows - Centros Premiun
    private List<InfoCenter> rowsCentersPremiun;
    // Lista de centros
    private ArrayList<Object> listDataCenters;
    // Lista de textos
    private ArrayList<Object> listDataTexts;
    // Lista de esquemas
    private ArrayList<Object> listDataSchemes;
    // Lista de las noticias (items noticias)
    private ArrayList<ItemsNoticias_WebService> listItemsNews;
    // Lista de los datos de contacto
    private ArrayList<Contacta_WebService> listItemsContact;
    // Llamadas a la API (WebService)
    private String getMenu = "getMenu",
            urlListCenterPremiun = "",
            taskGetListCenterPremiun = "taskGetListCenterPremiun",
            urlGetNews = "",
            taskGetNews = "taskGetNews";
    // Identificar centro premiun
    private String idTgCustom_CET10 = "824",
            idTgCustom_MyGoFit = "1140",
            idTgCustom_MyGoFitCorporate = "1141",
            idTgCustom_GoFitOficial = "378",
            TAG_PREMIUN = "premiun";
    // Modulos Trainingym
    private boolean existeEvo = false,
            existeTg = false;

    // Atributos para comprobar el acceso a cualquier modulos de trainingym (evo, tg, onlineym, etc..)
    private String auth = "",
            messageResult = "",
            tokenEvo = "";
    // Publicity
    private AdsModuleImpl adsModule;
    // Variables
    private String getLoginUser = "getLoginUser",
            getLoginStaff = "getLoginStaff";

    /**
     * Stores the access results used later. auth and messageResult steer processDataLoginUsers,
     * and existeEvo and existeTg are written to the MenuApp file by savedMenuApp. Until this runs,
     * the flags are false and the strings are empty.
     */
    @Override
    public void setAccessEvo(boolean existeEvo, boolean existeTg, String auth, String messageResult, String tokenEvo) {
        this.existeEvo = existeEvo;
        this.existeTg = existeTg;
        this.auth = auth;
        this.messageResult = messageResult;
        this.tokenEvo = tokenEvo;
    }

    // Obtener listado usuario (LoginUser) de forma local
    @Override
    public void getLoginUsers(onFinishedListener listener) {
        // Runs synchronously: the list is read from preferences and handed to the listener before
        // this method returns, so no request is queued and no field changes.
        listener.onSuccessGetLoginUsers(recoverListCenterUsers());
    }

    // Obtener listado de usuarios de los centros (LoginUser) de forma local
    @Override
    public List<Usuario> recoverListCenterUsers() {
        // Inicializar lista
        List<Usuario> itemsLoginUser = new ArrayList<>();
        itemsLoginUser.clear();
        // Recuperar datos lista local
        try {
            // Reads the JSON array text stored under ListDatosUsuario. When the key is absent the
            // default is an empty text, new JSONArray throws on it, and the catch leaves the fresh
            // list from above as the result. Callers therefore get an empty list, not null, for a
            // missing or malformed entry.
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("DatosUsuario", Context.MODE_PRIVATE);
            String listaDatosUsuario = prefs.getString("ListDatosUsuario", "");
            // Parsing through JSONArray first rejects text that is not an array before Gson sees
            // it. The array is then turned back into text so Gson can map each element onto
            // Usuario.
            JSONArray jsonArrayDatosUsuario = new JSONArray(listaDatosUsuario);

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds Usuario objects instead of generic maps.
            Type listTypeLoginUsers = new TypeToken<List<Usuario>>() {
            }.getType();
            // fromJson replaces the empty list created above. Stored text "[]" gives an empty
            // list, and an array of two user objects gives two Usuario items in the same order.
            itemsLoginUser = gson.fromJson(jsonArrayDatosUsuario.toString(), listTypeLoginUsers);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return itemsLoginUser;
    }

    // Obtener listado usuario (LoginStaff) de forma local
    @Override
    public void getLoginStaff(onFinishedListener listener) {
        // Same synchronous pattern as getLoginUsers, using the staff list read by
        // recoverListCenterStaff.
        listener.onSuccessGetLoginStaff(recoverListCenterStaff());
    }

    // Obtener menu desde JSON (staff)
    @Override
    public void getMenu(onFinishedListener listener, String TAG, LoginStaff itemStaff) {
        try {
            // Both values go into fields before the request is queued. The reply arrives later
            // through onResponseJSONObject, which has no listener argument and needs the stored
            // one.
            this.listener = listener;
            this.itemStaff = itemStaff;
            // URL DINAMICA
            String urlGetMenu = ClassApplication.getContext().getString(R.string.url_base_gestion_centro) + ClassApplication.getContext().getString(R.string.endpoint_get_menu);
            // Preferencias - LOGIN_STAFF
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // Token and center id come from the LOGIN_STAFF file. When absent they default to an
            // empty token and center 0, and the request is still sent with those values.
            String token = prefsLoginStaff.getString("TOKEN", "");
            int idCentro = prefsLoginStaff.getInt("ID_CENTRO", 0);
            // Parametros
            JSONObject params = new JSONObject();
            params.put("Token", token);
            params.put("IdCentro", idCentro);
            // Obtener menu WS
            WSRequest wsGetMenu = new WSRequest(this);
            // The task string getMenu lets onResponseJSONObject route the reply to
            // processDataGetMenu, and cancelWSGetMenu cancels by the same string.
            wsGetMenu.RequestPOSTJsonObject(urlGetMenu, params, getMenu);
        } catch (JSONException e) {
            // Any failure while building or queuing the request reports onErrorGetMenu to the
            // listener just stored.
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        }
    }

    // Obtener listado de usuarios que pertenecen a los centros (staff) almacenados de forma local
    @Override
    public List<LoginStaff> recoverListCenterStaff() {
        // Inicializar lista
        List<LoginStaff> itemsLoginStaff = new ArrayList<>();
        itemsLoginStaff.clear();
        // Recuperar datos lista local
        try {
            // Mirrors recoverListCenterUsers for the LIST_STAFF_DATA entry: a missing or malformed
            // value yields the empty list created above.
            SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("STAFFDATA", Context.MODE_PRIVATE);
            String listStaffData = prefs.getString("LIST_STAFF_DATA", "");
            JSONArray jsonArrayStaffData = new JSONArray(listStaffData);

            Gson gson = new Gson();
            Type listTypeLoginStaff = new TypeToken<List<LoginStaff>>() {
            }.getType();
            // As for users, the TypeToken keeps LoginStaff as the element type, so each stored
            // object becomes a LoginStaff.
            itemsLoginStaff = gson.fromJson(jsonArrayStaffData.toString(), listTypeLoginStaff);

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
        return itemsLoginStaff;
    }

    // Procesar datos usuario (LoginUser) obtenidos de forma local
    @Override
    public void processDataLoginUsers(onFinishedListener listener, Usuario itemUsuario, String TAG) {
        // Read up front for the evo branch below; the other branch does not use it.
        boolean forzarLoginTg = itemUsuario.isForzarLoginTG();
        // No confundir el (auth.equals("false)) con !auth (false)
        if (auth == null)
            auth = "false";

        // La opcion de login para el socio esta desactivado y el centro tiene evo
        if (auth.equals("false") && !itemUsuario.getTokenEvo().equals("")) {
            // Atributo [ForzarLoginTG] (true/false), datos usuario desde trainingym
            if (forzarLoginTg) {
                // Trace: auth "false", tokenEvo "abc" and ForzarLoginTG true reach this line; the
                // user is saved, then the loyalty-only check runs. updateUserInfo must come before
                // isActivateMenuOnlyLoyalty and getPermissionPointsLoyaltiUser, because both read
                // preference files that updateUserInfo has just written for this user.
                updateUserInfo(itemUsuario);
                if (isActivateMenuOnlyLoyalty()) {
                    // Access is refused only when the center shows the loyalty-only menu and the
                    // user does not have both loyalty and gamification. In that case
                    // GeneralPreferences.removeAllPreferences is called, the message is shown and
                    // the activity is asked to finish.
                    if (getPermissionPointsLoyaltiUser().equals("false")) {
                        GeneralPreferences.removeAllPreferences();
                        listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_without_gamification));
                        listener.onFinishActivity();
                    } else
                        listener.onSuccessProcessDataLoginUsers(TAG);
                } else
                    listener.onSuccessProcessDataLoginUsers(TAG);
            } else {
                // Reached when ForzarLoginTG is false. The whole PreferenciaLogin file is cleared
                // and the messageResult stored by setAccessEvo becomes the error text.
                deleteToken();
                listener.onError(messageResult);
                listener.onFinishActivity();
            }
        } else {
            // Reached when auth is anything other than "false", or when the user has an empty
            // tokenEvo. The user is always saved in this branch. auth "true" then succeeds without
            // the loyalty check. Any other value, such as "false" with an empty token, goes
            // through the same loyalty-only check as above.
            updateUserInfo(itemUsuario);
            if (auth.equals("true")) {
                listener.onSuccessProcessDataLoginUsers(TAG);
            }
            else {
                if (isActivateMenuOnlyLoyalty()) {
                    if (getPermissionPointsLoyaltiUser().equals("false")) {
                        GeneralPreferences.removeAllPreferences();
                        listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_without_gamification));
                        listener.onFinishActivity();
                    } else
                        listener.onSuccessProcessDataLoginUsers(TAG);
                } else
                    listener.onSuccessProcessDataLoginUsers(TAG);
            }
        }
    }

    // Procesar datos staff (LoginStaff)
    @Override
    public void processDataLoginStaff(onFinishedListener listener, LoginStaff itemStaff, String TAG) {
        // Staff login has no access check at this point. The staff member is saved, and the
        // listener is told at once and gets the same item back with the tag.
        savePrefsLoginStaff(itemStaff);
        listener.onSuccessProcessDataLoginStaff(TAG, itemStaff);
    }

    // Procesar orden de datos recibidos desde el Web Service
    @Override
    public void processDataGetMenu(JSONObject response) {
        JSONObject jsonObj = null;

        // Response
        try {
            // The payload is wrapped twice: the outer "d" holds JSON text whose own "d" holds the
            // real object text, for example {"d":"{\"d\":\"{\\\"Menu\\\":[...]}\"}"}. Any parsing
            // failure leaves jsonObj null, and none of the blocks below run.
            String valD = response.getString("d");
            String d = new JSONObject(valD).getString("d");
            jsonObj = new JSONObject(d);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        // Si el objeto jsonObj no es nulo, se procesan los datos.
        if (jsonObj != null) {
            // Obtener el idioma del acceso staff
            try {
                // Each block below has its own try, so a missing Menu, Conf_Regional or
                // PermissionLoyalty entry skips only that block. The first Menu element supplies
                // both the language id and the saved menu.
                JSONObject jsonObjIdIdioma = (JSONObject) jsonObj.getJSONArray("Menu").get(0);
                StaffLoginPreferences.setIdIdoma(jsonObjIdIdioma.getInt("IdIdioma"));
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            // Obtener y salvar el objeto con los datos de menu del Web Service
            try {
                JSONObject jsonMenu = (JSONObject) jsonObj.getJSONArray("Menu").get(0);
                StaffMenuPreferences.saveFromJSON(jsonMenu);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            // Obtener primer día de la semana
            try {
                // Only the first Conf_Regional element is read; its PrimerDia value is stored as
                // the staff regional setting.
                int primerDia = jsonObj.getJSONArray("Conf_Regional").getJSONObject(0).getInt("PrimerDia");
                StaffLoginPreferences.setRegionalConfiguration(primerDia);
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }

            // Obtener objecto con los permisos de loyalti del Web Service
            try {
                JSONObject jsonObjPermissionLoyalti = (JSONObject) jsonObj.getJSONArray("PermissionLoyalty").get(0);
                // The permissions are saved before the checks below, because
                // getPermissionPointsLoyaltiStaff reads them back from the same
                // PREFS_STAFF_PERMISSION_LOYALTY file. That save catches its own JSONException, so
                // a missing key leaves the file as it was and the check still runs on the earlier
                // values.
                savePrefsStaffPermissionLoyalty(jsonObjPermissionLoyalti);

                // Comprobar si el menu solo esta activo para loyalty
                if (isActivateMenuOnlyLoyaltyStaff()) {
                    // Same rule as for users: with the loyalty-only staff menu, access needs
                    // loyaltyActive and gamificationActive both equal to 1. Otherwise preferences
                    // are cleared and the activity is asked to finish.
                    if (getPermissionPointsLoyaltiStaff().equals("false")) {
                        GeneralPreferences.removeAllPreferences();
                        listener.onError(ClassApplication.getContext().getResources().getString(R.string.txt_without_gamification));
                        listener.onFinishActivity();
                    } else
                        checkAccessStaff(jsonObjPermissionLoyalti);
                } else
                    checkAccessStaff(jsonObjPermissionLoyalti);

            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
    }

    // Notificar que el menu del acceso Staff se ha obtenido
    @Override
    public void checkAccessStaff(JSONObject jsonObjPermissionLoyalti) {
        // Reports success with the fixed tag "getLoginStaff", the same value onErrorAds matches to
        // pick the staff tutorial.
        listener.onSuccessGetMenu(getLoginStaff);
    }

    // Obtener listado de centros premiun
    @Override
    public void getListCenterPremiun(onFinishedListener listener) {
        try {
            // Stored so that processListCenterPremiun, saveDataInfoCenter and the later news flow
            // report to this listener.
            this.listener = listener;
            // URL DINAMICA
            urlListCenterPremiun = ClassApplication.getContext().getResources().getString(R.string.url_base_tgcustom)
                    + ClassApplication.getContext().getResources().getString(R.string.endpoint_get_info_tg_custom)
                    + "?idIdioma=" + LanguajeFunctions.getLanguaje();

            // Input parameters
            JSONObject params = new JSONObject();
            // The center set is chosen by the idTgCustom string resource, the same value
            // typeOfAccess compares later. The URL built above stays in urlListCenterPremiun so
            // deleteCacheGetListCenterPremiun can remove its cache entry by that key.
            params.put("idTgCustom", ClassApplication.getContext().getResources().getString(R.string.idTgCustom));

            // Obtener centros WS
            WSRequest wsGetListCenterCustom = new WSRequest(this);
            // Queued with taskGetListCenterPremiun, which routes the reply to
            // processListCenterPremiun and is also the string cancelGetListCenterPremiun cancels
            // by.
            wsGetListCenterCustom.RequestPOSTJsonObject(urlListCenterPremiun, params, taskGetListCenterPremiun);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        }
    }

    // Procesar orden de datos recibidos desde el Web Service
    @Override
    public void processListCenterPremiun(JSONObject response) {
        try {
            // Same double "d" unwrapping as the menu reply. A missing centros, textos or esquema
            // key throws from getJSONArray and is only logged.
            String d = response.getString("d");
            String valD = new JSONObject(d).getString("d");

            // Each process call replaces its list field and stores it, and the three sizes are
            // then checked together. Two centers, one text and one scheme pass and build two rows.
            // An empty esquema array sends msg_exception1_login to onError even when centers
            // arrived.
            JSONObject jsonObject = new JSONObject(valD);
            // Procesar array centros
            processArrayCenters(jsonObject.getJSONArray("centros"));
            // Procesar array textos
            processArrayTexts(jsonObject.getJSONArray("textos"));
            // Procesar array esquemas
            processArraySchemes(jsonObject.getJSONArray("esquema"));

            // Verificar si la lista DatosCentros, Textos y Esquemas (Ids) es diferente de 0 para acceder al centro seleccionado
            if (sizeListDataCenters() != 0 && sizeListDataTexts() != 0 && sizeListDataSchemes() != 0) {

                // Recuperar datos (centro-s) premiun
                processDataFromTheCenter(getListDataCentersPremiun());
            } else
                listener.onError(ClassApplication.getContext().getResources().getString(R.string.msg_exception1_login));

        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Procesar orden de array de centros
    @Override
    public void processArrayCenters(JSONArray response) {
        // A new list is made on every call, so entries from an earlier reply never mix in. The
        // list is saved only after the loop; if one element fails, the catch skips the save, but
        // the field keeps the centers parsed before it.
        try {
            // Inicializar la variable
            listDataCenters = new ArrayList<Object>();

            // Leer los centros dados desde el Web Service y agregar a la (listDataCenters)
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObj = response.getJSONObject(i);
                listDataCenters.add(new Centros(jsonObj));
            }

            // Guardar listDataCenters

            saveListDataCenters(listDataCenters);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Obtener tamaño de lista de datos centros
    @Override
    public int sizeListDataCenters() {
        // A null list counts as size 0; the throwaway ArrayList only supplies that zero.
        return (listDataCenters != null) ? listDataCenters.size() : new ArrayList<Object>().size();
    }

    // Guardar lista de centros
    @Override
    public void saveListDataCenters(ArrayList<Object> listDataCenter) {
        try {
            // Transforma la lista en string plano para poder almacenarlo como dato SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // Pretty printing only adds whitespace. The stored value is the full Gson form of the
            // Centros objects, kept under ArrayListCentros.
            String convertListDataCenters = gson.toJson(listDataCenter);

            // Guardar la lista como String plano
            SharedPreferences prefsCenters = ClassApplication.getContext().getSharedPreferences("ArraysCentro", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorCenters = prefsCenters.edit();
            editorCenters.putString("ArrayListCentros", convertListDataCenters);
            // commit writes synchronously, so code that reads ArraysCentro after this returns sees
            // the new list.
            editorCenters.commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Procesar orden de array de textos
    @Override
    public void processArrayTexts(JSONArray response) {
        try {
            // Inicializar la variable
            listDataTexts = new ArrayList<Object>();

            // Leer los textos dados desde el Web Service y agregar a la (listDataTexts)
            for (int j = 0; j < response.length(); j++) {
                JSONObject jsonObj = response.getJSONObject(j);
                // Saving inside the loop writes the same TextosCentro keys each time, so only the
                // last element's values remain; with three textos objects the file ends with the
                // third one's texts.
                Textos objTexto = new Textos(jsonObj);
                listDataTexts.add(objTexto);

                // Guardar listDataTexts
                saveListDataTexts(objTexto);
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Obtener tamaño de lista de datos textos
    @Override
    public int sizeListDataTexts() {
        return (listDataTexts != null) ? listDataTexts.size() : new ArrayList<Object>().size();
    }

    // Guardar la lista de textos
    @Override
    public void saveListDataTexts(Textos objectTexts) {
        // Textos
        SharedPreferences prefsTextos = ClassApplication.getContext().getSharedPreferences("TextosCentro", Context.MODE_PRIVATE);
        // All keys are staged on one editor and written by a single commit. This method serves
        // both the center-list reply and the news reply, so the later news reply overwrites the
        // texts stored from the list.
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

    // Procesar orden de array de esquemas (ID-s) Idioma
    @Override
    public void processArraySchemes(JSONArray response) {
        try {
            // Inicializar la variable
            listDataSchemes = new ArrayList<Object>();

            // Leer los esquemas dados desde el Web Service y agregar a la (listDataSquemes)
            for (int k = 0; k < response.length(); k++) {
                JSONObject jsonObj = response.getJSONObject(k);
                // Like the texts, each scheme overwrites ValIdiomaInicial, so the language of the
                // last esquema element is the one kept.
                Esquema objSchemes = new Esquema(jsonObj);
                listDataSchemes.add(objSchemes);
                // Guardar listDataSchemes
                savedInitialLanguaje(objSchemes);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Obtener tamaño de lista de datos esquemas
    @Override
    public int sizeListDataSchemes() {
        return (listDataSchemes != null) ? listDataSchemes.size() : new ArrayList<Object>().size();
    }

    // Guardar el idioma inicial
    @Override
    public void savedInitialLanguaje(Esquema objectSchemes) {
        SharedPreferences prefsIdioma = ClassApplication.getContext().getSharedPreferences("IdiomaInicial", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorIdioma = prefsIdioma.edit();
        editorIdioma.putString("ValIdiomaInicial", objectSchemes.getIdioma());
        editorIdioma.commit();
    }

    @Override
    public void processDataFromTheCenter(ArrayList<Object> listDataCenters) {
        // Rows are rebuilt from scratch: one InfoCenter per center, in the same order, labelled
        // with the center's name. Each element can be cast to Centros because processArrayCenters
        // is the only code that fills the list.
        rowsCentersPremiun = new ArrayList<>();

        for (int i = 0; i < listDataCenters.size(); i++) {
            Centros itemCenter = (Centros) listDataCenters.get(i);
            rowsCentersPremiun.add(new InfoCenter(itemCenter.getNombre(), itemCenter));
        }
        // Saving also notifies the listener, so this call ends the center-list flow.
        saveDataInfoCenter(rowsCentersPremiun);
    }

    // Guardar lista de centros e informar al listener
    @Override
    public void saveDataInfoCenter(List<InfoCenter> infoCenters) {
        try {
            // Transforma la lista en string plano para poder almacenarlo como dato SharedPreferences
            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            // The listener hears of success only after the list is committed. A failure while
            // serializing or storing is logged and no success is sent.
            String itemListCenters = gson.toJson(infoCenters);

            // Guardar la lista como string plano
            SharedPreferences prefsCenters = ClassApplication.getContext().getSharedPreferences("InfoListadoCentros", Context.MODE_PRIVATE);
            SharedPreferences.Editor editCenters = prefsCenters.edit();
            editCenters.putString("ListadoCentros", itemListCenters);
            editCenters.commit();

            listener.onSuccessGetListCentersPremiun(infoCenters);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Obtener las listas de centros
    @Override
    public ArrayList<Object> getListDataCentersPremiun() {
        // Returns the live field, not a copy, so changes made through it show up in later size
        // checks.
        return (listDataCenters != null) ? listDataCenters : new ArrayList<Object>();
    }

    @Override
    public void processDataCenterPremiunSelected(onFinishedListener listener, InfoCenter infoCenter, String TAG) {
        // The three steps run in this order so the chosen center and its menu permissions are
        // stored before the news request starts. The news reply then reaches typeOfAccess, which
        // navigates. Replies go to the listener stored earlier by getListCenterPremiun, getMenu or
        // getAds; the listener passed here is not kept.
        saveInfoCenterSelected(infoCenter);                     // Guardar información del centro seleccionado
        savePermissionOfTheSelectedCenterPremiun(infoCenter);   // Guardar información de Permisos of the selected center.
        getNews(infoCenter.getObjDatosCentro().getId());   // Noticias
    }

    // Guardar información del centro seleccionado
    @Override
    public void saveInfoCenterSelected(InfoCenter infoCenter) {
        SharedPreferences prefsDatosCentro = ClassApplication.getContext().getSharedPreferences("DatosCentro", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorDatosCentro = prefsDatosCentro.edit();
        // Stores the id, name and language of the chosen center in DatosCentro, overwriting any
        // earlier choice.
        editorDatosCentro.putInt("idArrayCentros", infoCenter.getObjDatosCentro().getId());
        editorDatosCentro.putString("nombreArrayCentros", infoCenter.getObjDatosCentro().getNombre());
        editorDatosCentro.putString("idioma", infoCenter.getObjDatosCentro().getIdioma());
        editorDatosCentro.commit();
    }

    // Guardar información de Permisos of the selected center.
    @Override
    public void savePermissionOfTheSelectedCenterPremiun(InfoCenter infoCenter) {
        // Uses the same argument order as saveLoginUserInfoMenu. The center's dieta, chat, premios
        // and reservas fill the first four slots, and fixed defaults fill the rest, for example 2
        // in the bookingVersion slot and true in the isModuleHealthActive slot.
        InfoMenuPreferences.save(
                infoCenter.getObjDatosCentro().getIntegracionDieta(), infoCenter.getObjDatosCentro().getChat(), infoCenter.getObjDatosCentro().getPremios(),
                infoCenter.getObjDatosCentro().getReservas(), "", false, "0",
                true, false, false, false, false, false, 2, false, "", "", "", false
        );
    }

    // Guardar informacion del usuario obtenido desde el web service
    @Override
    public void savePrefsLoginUser(Usuario itemUsuario) {
        // Guardar los datos del usuario del json obtenido del web service (ws)
        SharedPreferences prefsLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorLogin = prefsLogin.edit();
        // Everything goes to PreferenciaLogin in one commit. isTemporalPassword and
        // isActivateMenuOnlyLoyalty read their flags back from this file, and deleteToken clears
        // all of it.
        editorLogin.putInt("idCentro", itemUsuario.getIdCentro());
        editorLogin.putString("nombre", itemUsuario.getNombre());
        editorLogin.putString("accessToken", itemUsuario.getAccessToken());
        editorLogin.putString("nombreWEB", itemUsuario.getNombreWEB());
        editorLogin.putString("idioma", itemUsuario.getIdioma());
        editorLogin.putBoolean("propia", itemUsuario.isPropia());
        editorLogin.putInt("idUnidad", itemUsuario.getIdUnidad());
        editorLogin.putInt("conEmail", itemUsuario.getConEmail());
        editorLogin.putBoolean("horarioVisible", itemUsuario.isHorarioVisible());
        editorLogin.putString("customCss", itemUsuario.getCustomCss());
        editorLogin.putBoolean("perfilApp", itemUsuario.isPerfilApp());
        editorLogin.putString("integracionDieta", itemUsuario.getIntegracionDieta());
        editorLogin.putString("chat", itemUsuario.getChat());
        editorLogin.putString("idSocio", itemUsuario.getIdSocio());
        editorLogin.putBoolean("isHideCapacityAndAvailabilityMobile", itemUsuario.isHideCapacityAndAvailabilityMobile());
        editorLogin.putBoolean("isActivateMenuOnlyLoyalty", itemUsuario.isActivateMenuOnlyLoyalty());
        editorLogin.putBoolean("isActiveHealthScore", itemUsuario.isActiveHealthScore());
        editorLogin.putBoolean("isActiveQuestionnaires", itemUsuario.isActiveQuestionnaires());
        editorLogin.putBoolean("isTemporalPassword", itemUsuario.isTemporalPassword());
        editorLogin.putBoolean("NEmail", itemUsuario.isNEmail());
        editorLogin.putString("email", itemUsuario.getEmail());
        editorLogin.putBoolean("aceptada_lopd", itemUsuario.isAceptada_lopd());
        editorLogin.putInt("primerDia", itemUsuario.getPrimerDia());
        editorLogin.putBoolean("isModuleHealthActive", itemUsuario.isModuleHealthActive());
        editorLogin.putBoolean("isActiveFitQuest", itemUsuario.isActiveFitQuest());
        editorLogin.putBoolean("isMindfulnessActive", itemUsuario.isMindfulnessActive());
        editorLogin.putBoolean("isActiveOnboarding", itemUsuario.isActiveOnBoarding());
        editorLogin.putBoolean("isAnsweredOnboarding", itemUsuario.isAnsweredOnboarding());
        editorLogin.putInt("totalTasks", itemUsuario.getTotalTasks());
        editorLogin.putInt("totalCompletedTasks", itemUsuario.getTotalCompletedTasks());
        editorLogin.putInt("percentageTasks", itemUsuario.getPercentageTasks());
        editorLogin.commit();
    }

    // Guardar lo permisos de loyaltin que tiene el usuario
    @Override
    public void savePrefsUserPermissionLoyalti(Usuario itemUsuario) {
        JSONObject jsonObjUserPermissionLoyallti;
        try {
            // getLoyaltyPermission holds JSON text. All seven getInt calls must succeed before
            // commit. If any key is missing or not a number, the exception skips the commit, none
            // of the staged values are written and the earlier permissions stay.
            // getPermissionPointsLoyaltiUser reads loyaltyActive and gamificationActive from this
            // file.
            jsonObjUserPermissionLoyallti = new JSONObject(itemUsuario.getLoyaltyPermission());
            // Guardar los permisos del usuario
            SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences(
                    "PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorUserPermissionLoyalty = prefsUserPermissionLoyalty.edit();
            editorUserPermissionLoyalty.putInt("agreedCommunityTerms", jsonObjUserPermissionLoyallti.getInt("agreedCommunityTerms"));
            editorUserPermissionLoyalty.putInt("agreedGamificationTerms", jsonObjUserPermissionLoyallti.getInt("agreedGamificationTerms"));
            editorUserPermissionLoyalty.putInt("loyaltyActive", jsonObjUserPermissionLoyallti.getInt("loyaltyActive"));
            editorUserPermissionLoyalty.putInt("gamificationActive", jsonObjUserPermissionLoyallti.getInt("gamificationActive"));
            editorUserPermissionLoyalty.putInt("experienceSurveyType", jsonObjUserPermissionLoyallti.getInt("experienceSurveyType"));
            editorUserPermissionLoyalty.putInt("experienceSurveyShow", jsonObjUserPermissionLoyallti.getInt("experienceSurveyShow"));
            editorUserPermissionLoyalty.putInt("communityActive", jsonObjUserPermissionLoyallti.getInt("communityActive"));
            editorUserPermissionLoyalty.commit();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Guardar información del usuario obtenido desde el web service
    @Override
    public void saveLoginUserInfoLOPD(Usuario itemUsuario) {
        // Guardar los datos del lopd del json obtenido del web service (si existe o no)
        SharedPreferences prefsInfoLopd = ClassApplication.getContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoLopd = prefsInfoLopd.edit();
        editorInfoLopd.putString("lopd", itemUsuario.getLopd());
        editorInfoLopd.commit();
    }

    // Guardar informacion del usuario obtenido desde el web service
    @Override
    public void saveLoginUserInfoMenu(Usuario itemUsuario) {
        // Guardar los datos del menu del json obtenido del web service
        InfoMenuPreferences.save(
                itemUsuario.getIntegracionDieta(), itemUsuario.getChat(), itemUsuario.getPremios(), itemUsuario.getTipoReserva(),
                itemUsuario.getLopdDieta(), itemUsuario.isQrActive(), itemUsuario.getTipoReservaSecundaria(),
                itemUsuario.isModuleHealthActive(), itemUsuario.isActiveFitQuest(), itemUsuario.isMindfulnessActive(),
                itemUsuario.isActiveNagi(), itemUsuario.isActiveBtScale(), itemUsuario.isActiveGoFitPlus(), itemUsuario.getBookingVersion(),
                itemUsuario.isVirtualSectionActive(), itemUsuario.getJsonVirtualSection(), itemUsuario.getStreamingChannel(), itemUsuario.getUrlControlCapacity(),
                itemUsuario.isPremium()
        );
    }

    // Guardar informacion del acceso a tgband
    @Override
    public void saveLoginUserInfoAccesoTgBand(Usuario itemUsuario) {
        // Guardar los datos de acceso a tgband del json obtenido del web service
        SharedPreferences prefsInfoAccessTgBand = ClassApplication.getContext().getSharedPreferences("InfoAccesoTgBand", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorInfoAccessTgBand = prefsInfoAccessTgBand.edit();
        editorInfoAccessTgBand.putString("TgBand", itemUsuario.getTgBand());
        editorInfoAccessTgBand.putString("NombreTgband", itemUsuario.getNombreTgband());
        editorInfoAccessTgBand.commit();
    }

    // Guardar datos LoginStaff
    @Override
    public void savePrefsLoginStaff(LoginStaff itemStaff) {
        // Actualizar datos de crashlytics del staff
        CrashlyticsNotification.updateStaffUserInformationCrashlytics(itemStaff.getId(), itemStaff.getNombre(), itemStaff.getIdCentro());

        // Guardar los datos del staff
        StaffLoginPreferences.saveFromItem(itemStaff);
    }

    // Guardar lo permisos de loyaltin que tiene el staff
    @Override
    public void savePrefsStaffPermissionLoyalty(JSONObject jsonObjPermissionLoyalti) {
        // Staff version of the user permission save: five keys instead of seven, written only if
        // every getInt succeeds.
        try {
            // Guardar los permisos del staff
            SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext().getSharedPreferences(
                    "PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            SharedPreferences.Editor editorStaffPermissionLoyalty = prefsStaffPermissionLoyalty.edit();
            editorStaffPermissionLoyalty.putInt("agreedCommunityTerms", jsonObjPermissionLoyalti.getInt("agreedCommunityTerms"));
            editorStaffPermissionLoyalty.putInt("agreedGamificationTerms", jsonObjPermissionLoyalti.getInt("agreedGamificationTerms"));
            editorStaffPermissionLoyalty.putInt("loyaltyActive", jsonObjPermissionLoyalti.getInt("loyaltyActive"));
            editorStaffPermissionLoyalty.putInt("gamificationActive", jsonObjPermissionLoyalti.getInt("gamificationActive"));
            editorStaffPermissionLoyalty.putInt("communityActive", jsonObjPermissionLoyalti.getInt("communityActive"));
            editorStaffPermissionLoyalty.commit();
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Posts the center id with an empty itemsNoticias array to the news endpoint for the current
     * language. The URL stays in urlGetNews so deleteCacheGetNews can remove its cache entry. The
     * task string taskGetNews routes the reply to processNews and is what cancelTaskGetNews
     * cancels by.
     */
    @Override
    public void getNews(int idCenter) {
        try {
            // URL DINAMICA
            urlGetNews = ClassApplication.getContext().getResources().getString(R.string.url_base_tgcustom) +
                    ClassApplication.getContext().getResources().getString(R.string.endpoint_get_items_noticias) +
                    "?idIdioma=" + LanguajeFunctions.getLanguaje();
            // Input parameters
            JSONObject params = new JSONObject();
            params.put("idCentro", idCenter);
            JSONArray jsArrayItemsNoticias = new JSONArray();
            params.put("itemsNoticias", jsArrayItemsNoticias);

            // Obtener items noticias WS
            WSRequest wsGetNews = new WSRequest(this);
            wsGetNews.RequestPOSTJsonObject(urlGetNews, params, taskGetNews);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
            listener.onErrorGetMenu();
        }
    }

    @Override
    public void processNews(JSONObject response) {
        try {
            // News responses use the same double "d" wrapping. The steps run in order, and the
            // first missing array stops the rest. In that case typeOfAccess is never reached and
            // navigation does not happen; the listener gets onError instead.
            String d = response.getString("d");
            String valD = new JSONObject(d).getString("d");
            JSONObject jsonObject = new JSONObject(valD);
            processNewsArray(jsonObject.getJSONArray("itemsNoticias"));     // Procesar Array de "Noticias"
            processContactArray(jsonObject.getJSONArray("contacta"));       // Procesar Array de "Contacto"
            // Texts from this reply overwrite those that the center-list reply stored in
            // TextosCentro.
            processArrayTexts(jsonObject.getJSONArray("textos"));           // Procesar Array de "Textos"
            // Reads the list just rebuilt by processNewsArray. If that method stopped partway,
            // only the items parsed before the failure are used.
            processDataFromTheNewsSections(getItemsNewsArray());                       // Recuperar datos noticias
        } catch (JSONException e) {
            // A JSON failure passes the full response text to onError as the message; other
            // exceptions are only logged.
            ThrowableExtension.printStackTrace(e);
            listener.onError(response.toString());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void processNewsArray(JSONArray response) {
        try {
            // Each call starts a new list. A bad element ends the loop through the catch, and the
            // items before it stay in listItemsNews.
            listItemsNews = new ArrayList<ItemsNoticias_WebService>();
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObj = response.getJSONObject(i);

                listItemsNews.add(new ItemsNoticias_WebService(jsonObj));
            }
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public ArrayList<ItemsNoticias_WebService> getItemsNewsArray() {
        return (listItemsNews != null) ? listItemsNews : new ArrayList<>();
    }

    @Override
    public void processContactArray(JSONArray response) {
        try {
            // Contact data is saved only after every element has parsed. A bad element skips the
            // save, so this call stores nothing.
            listItemsContact = new ArrayList<Contacta_WebService>();
            for (int j = 0; j < response.length(); j++) {
                JSONObject jsonObj = response.getJSONObject(j);

                listItemsContact.add(new Contacta_WebService(jsonObj));
            }
            // Guardar los datos de "Contacta"
            saveDataContact(listItemsContact);
        } catch (JSONException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void processDataFromTheNewsSections(ArrayList<ItemsNoticias_WebService> itemsNews) {
        try {
            // With no items at all, PreferencesNewsCustom.removeAllPreferencesNews is called
            // instead of saving seven empty lists. Navigation through typeOfAccess happens in both
            // cases.
            if (itemsNews.size() != 0) {
                // Leer items notificaciones
                ArrayList<Object> listaItemsNoticias_Servicios = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Ventajas = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Club = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Instalaciones = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Equipo = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Promociones = new ArrayList<Object>();
                ArrayList<Object> listaItemsNoticias_Novedades = new ArrayList<Object>();

                // Every section starts empty, so a type absent from this response stores no items
                saveListItemsNews_Services(listaItemsNoticias_Servicios);
                saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                saveListItemsNews_Club(listaItemsNoticias_Club);
                saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                saveListItemsNews_Team(listaItemsNoticias_Equipo);
                saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                saveListItemsNews_LastNews(listaItemsNoticias_Novedades);

                // Recorrer el array de los items noticias (itemsNews)
                for (int i = 0; i < itemsNews.size(); i++) {
                    ItemsNoticias_WebService itemsNotificaciones = itemsNews.get(i);

                    // Each item is added to its section and the whole section list is saved again,
                    // so the last save holds every item of that type. For tipos 1, 6, 1 the
                    // services list is saved with one item and then two, and promotions with one.
                    // A tipo outside 1 to 7 matches no case and is stored nowhere.
                    switch (itemsNotificaciones.getTipo()) {
                        case 1: // Servicios
                            listaItemsNoticias_Servicios.add(itemsNotificaciones);
                            saveListItemsNews_Services(listaItemsNoticias_Servicios);
                            break;

                        case 2: // Ventajas
                            listaItemsNoticias_Ventajas.add(itemsNotificaciones);
                            saveListItemsNews_Advantage(listaItemsNoticias_Ventajas);
                            break;

                        case 3: // Club
                            listaItemsNoticias_Club.add(itemsNotificaciones);
                            saveListItemsNews_Club(listaItemsNoticias_Club);
                            break;

                        case 4: // Instalaciones
                            listaItemsNoticias_Instalaciones.add(itemsNotificaciones);
                            saveListItemsNews_Installations(listaItemsNoticias_Instalaciones);
                            break;

                        case 5: // Equipo
                            listaItemsNoticias_Equipo.add(itemsNotificaciones);
                            saveListItemsNews_Team(listaItemsNoticias_Equipo);
                            break;

                        case 6: // Promociones
                            listaItemsNoticias_Promociones.add(itemsNotificaciones);
                            saveListItemsNews_Promotions(listaItemsNoticias_Promociones);
                            break;

                        case 7: // Novedades
                            listaItemsNoticias_Novedades.add(itemsNotificaciones);
                            saveListItemsNews_LastNews(listaItemsNoticias_Novedades);
                            break;
                    }
                }
            } else
                PreferencesNewsCustom.removeAllPreferencesNews();

            // Runs after all sections are stored, so the next screen finds them saved. An
            // exception earlier in this method skips it.
            typeOfAccess();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    @Override
    public void saveListItemsNews_Services(ArrayList<Object> itemsServices) {
        // The seven section savers and saveDataContact only delegate to the PreferencesNewsCustom
        // method of the same name, passing the list unchanged.
        PreferencesNewsCustom.saveListItemsNews_Services(itemsServices);
    }

    @Override
    public void saveListItemsNews_Advantage(ArrayList<Object> itemsAvantage) {
        PreferencesNewsCustom.saveListItemsNews_Advantage(itemsAvantage);
    }

    @Override
    public void saveListItemsNews_Club(ArrayList<Object> itemsClub) {
        PreferencesNewsCustom.saveListItemsNews_Club(itemsClub);
    }

    @Override
    public void saveListItemsNews_Installations(ArrayList<Object> itemsInstallations) {
        PreferencesNewsCustom.saveListItemsNews_Installations(itemsInstallations);
    }


    @Override
    public void saveListItemsNews_Team(ArrayList<Object> itemsTeam) {
        PreferencesNewsCustom.saveListItemsNews_Team(itemsTeam);
    }


    @Override
    public void saveListItemsNews_Promotions(ArrayList<Object> itemsPromotions) {
        PreferencesNewsCustom.saveListItemsNews_Promotions(itemsPromotions);
    }

    @Override
    public void saveListItemsNews_LastNews(ArrayList<Object> itemsLastNews) {
        PreferencesNewsCustom.saveListItemsNews_LastNews(itemsLastNews);
    }

    @Override
    public void saveDataContact(ArrayList<Contacta_WebService> itemsContact) {
        PreferencesNewsCustom.saveDataContact(itemsContact);
    }

    // Determinar el tipo acceso (cuentas manuales / cuentas online)
    @Override
    public void typeOfAccess() {
        // The idTgCustom resource is compared with the fixed id strings in the fields. The first
        // leads to account creation, the next three lead to the login screen, and any other value
        // leads to the main controller with the "premiun" tag. The comparison is exact string
        // equality.
        if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(idTgCustom_CET10))
            listener.onSuccessNavigateToCreateAccount();
        else if (ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(idTgCustom_MyGoFit) ||
                ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(idTgCustom_MyGoFitCorporate) ||
                ClassApplication.getContext().getResources().getString(R.string.idTgCustom).equals(idTgCustom_GoFitOficial))
            listener.onSuccessNavigateToLogin();
        else
            listener.onSuccessNavigateToMainController(TAG_PREMIUN);
    }

    // ******************************************************************************
    // Implementar metodos de el interfaz <IViewCenterInteractor>
    // ******************************************************************************

    // Cancelar Web Service [getMenu]
    @Override
    public void cancelWSGetMenu() {
        try {
            // cancelAll uses the getMenu task string, the same value given to
            // RequestPOSTJsonObject in getMenu.
            ClassApplication.getInstance().getRequestQueue().cancelAll(getMenu);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Eliminar cache de Web Service [getMenu]
    @Override
    public void deleteCacheGetMenu() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(getMenu);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Borrar todos los datos de login staff almacenados
    @Override
    public void deletePreferencesGetLoginStaff() {
        try {
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);

            // Empties the whole LOGIN_STAFF file, including the TOKEN and ID_CENTRO that getMenu
            // sends.
            prefsLoginStaff.edit().clear().commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Eliminar cache de Web Service [getInfoTgCustom]
    @Override
    public void deleteCacheGetListCenterPremiun() {
        try {
            // The key is the URL last built by getListCenterPremiun.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlListCenterPremiun);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Cancelar Web Service [getInfoTgCustom]
    @Override
    public void cancelGetListCenterPremiun() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetListCenterPremiun);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }


    // Borrar la cache del WebService [GetItemsNoticias]
    @Override
    public void deleteCacheGetNews() {
        try {
            // The key is the URL last built by getNews.
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlGetNews);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Cancelar peticion WebService GetItemsNoticias
    @Override
    public void cancelTaskGetNews() {
        try {
            // Uses the taskGetNews string that getNews gave to RequestPOSTJsonObject.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskGetNews);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void savedMenuApp(boolean activateMenuTrainingym) {
        // Guardar menu app
        SharedPreferences prefesMenu = ClassApplication.getContext().getSharedPreferences("MenuApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editorMenu = prefesMenu.edit();
        // ExisteEvo and ExisteTg come from the fields set by setAccessEvo, not from the user; only
        // ActivateMenuTrainingym comes from the argument.
        editorMenu.putBoolean("ExisteEvo", existeEvo);
        editorMenu.putBoolean("ExisteTg", existeTg);
        editorMenu.putBoolean("ActivateMenuTrainingym", activateMenuTrainingym);
        editorMenu.commit();
    }

    @Override
    public void updateUserInfo(Usuario itemUsuario) {
        // Actualizar datos de crashlytics del usuario
        CrashlyticsNotification.updateUserInformationCrashlytics(itemUsuario.getIdSocio(), itemUsuario.getNombre(), itemUsuario.getEmail(), itemUsuario.getIdCentro());

        // Guardar menu app
        savedMenuApp(itemUsuario.isActivateMenuTrainingym());

        // Each step writes a separate preference file. savePrefsLoginUser fills PreferenciaLogin,
        // which processDataLoginUsers reads right after through isActivateMenuOnlyLoyalty. The
        // loyalty permissions are written last, before getPermissionPointsLoyaltiUser reads them.
        savePrefsLoginUser(itemUsuario);            // Guardar datos del [LoginUser]

        saveLoginUserInfoLOPD(itemUsuario);         // Guardar información de lopd - [LoginUser]

        saveLoginUserInfoMenu(itemUsuario); // Guardar información del menu  - [LoginUser]

        // Guardar información de acceso a TgBand - [LoginUser]
        saveLoginUserInfoAccesoTgBand(itemUsuario);

        // Guardar lo permisos de loyaltin que tiene el usuario
        savePrefsUserPermissionLoyalti(itemUsuario);
    }

    @Override
    public void deleteToken() {
        try {
            // Clears all of PreferenciaLogin, not only the access token, so every value
            // savePrefsLoginUser wrote is gone and its readers fall back to their defaults.
            SharedPreferences prefes = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

            prefes.edit().clear().commit();
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    // Llamar al servicio WebService obtener publicidad
    @Override
    public void getAds(onFinishedListener listener, String TAG) {
        this.listener = listener;
        // A new ad module is created on each call and kept so cancelTaskGetAds can reach it. The
        // current date is converted to UTC before the request, and TAG comes back in onErrorAds to
        // choose the tutorial screen.
        adsModule = new AdsModuleImpl(this);
        adsModule.getAdvertising(Funciones.convertUTCDate(Funciones.getCurrentDate()), TAG);

    }

    @Override
    public void cancelTaskGetAds() {
        try {
            // Nothing to cancel when getAds has never run.
            if (adsModule != null) {
                adsModule.cancelTaskGetAdvertising();
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public boolean isTemporalPassword() {
        // Defaults to false when PreferenciaLogin has no such flag, for example after deleteToken.
        return ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getBoolean("isTemporalPassword", false);
    }

    @Override
    public boolean isActivateMenuOnlyLoyalty() {
        return ClassApplication.getContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    // Obtener permisos de loyaltin del usuario
    @Override
    public String getPermissionPointsLoyaltiUser() {
        // Obtener los permisos loyalti del usuario
        SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences(
                "PREFS_USER_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Both flags default to 0 when absent. The result is "true" only when both equal 1:
        // loyaltyActive 1 with gamificationActive 0 gives "false", and so does an empty file.
        // Callers compare the returned string with "false".
        int loyaltyActive = prefsUserPermissionLoyalty.getInt("loyaltyActive", 0);
        int gamificationActive = prefsUserPermissionLoyalty.getInt("gamificationActive", 0);
        String permissionUserPointsLoyalti;

        if (loyaltyActive == 1) {
            if (gamificationActive == 1) {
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
    public boolean isActivateMenuOnlyLoyaltyStaff() {
        // Read from the StaffMenu file, defaulting to false.
        return ClassApplication.getContext()
                .getSharedPreferences("StaffMenu", Context.MODE_PRIVATE)
                .getBoolean("isActivateMenuOnlyLoyalty", false);
    }

    // Obtener permisos de loyaltin del staff
    @Override
    public String getPermissionPointsLoyaltiStaff() {
        // Obtener los permisos loyalti del staff
        SharedPreferences prefsStaffPermissionLoyalty = ClassApplication.getContext().getSharedPreferences(
                "PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
        // Same rule as for users, read from the staff permission file: "true" only when
        // loyaltyActive and gamificationActive both equal 1.
        int loyaltyActive = prefsStaffPermissionLoyalty.getInt("loyaltyActive", 0);
        int gamificationActive = prefsStaffPermissionLoyalty.getInt("gamificationActive", 0);
        String permissionStaffPointsLoyalti;

        if (loyaltyActive == 1) {
            if (gamificationActive == 1) {
                permissionStaffPointsLoyalti = "true";
            } else {
                permissionStaffPointsLoyalti = "false";
            }
        } else {
            permissionStaffPointsLoyalti = "false";
        }

        return permissionStaffPointsLoyalti;
    }

    // ******************************************************************************
    // Implementar interfaz <ListenerRequest>
    // Web Services - Volley
    // ******************************************************************************

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // The tag is the task string passed when the request was queued; a tag matching none of
        // the three is ignored.
        if (TAG.equals(getMenu)) {
            processDataGetMenu(response);
        } else if (TAG.equals(taskGetListCenterPremiun)) {
            processListCenterPremiun(response);
        } else if (TAG.equals(taskGetNews)) {
            // processNews ends in typeOfAccess, so this branch is where navigation after choosing
            // a center begins.
            processNews(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {
    }

    @Override
    public void onError(String response, String code) {
        // The handler does not look at which task failed, so the response text goes to the stored
        // listener's onError in the same way for all three requests.
        listener.onError(response);
    }

    @Override
    public void onErrorAds(String message, String code, String TAG) {
        // getLoginStaff leads to the staff tutorial; getLoginUser and any other tag lead to the
        // user tutorial.
        if (TAG.equals(getLoginUser))
            listener.onNavigateToContainerTutorialLoginUser();
        else if (TAG.equals(getLoginStaff))
            listener.onNavigateToContainerTutorialLoginStaff();
        else
            listener.onNavigateToContainerTutorialLoginUser();
    }

    @Override
    public void onSuccessGetAdvertising(Ads ads, String TAG) {
        // A successful ad reply navigates to the ad view whatever the TAG.
        listener.onSuccessNavigateToAdsView(ads);
    }

}
