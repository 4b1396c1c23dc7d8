/*
 * Logs the user out: it checks which logins have stored tokens, calls the matching logout
 * services, then wipes local data and tells the caller where to go. run picks the path: a stored
 * access token leads to a POST to the main logout endpoint whose success may chain to the Evo
 * logout, an Evo token alone goes straight to the Evo logout, and with neither only a staff
 * session is cleared. The network paths end in borrarPreferencias, which chooses a Callback method
 * from the premium flag. Requests share the application's Volley queue under the tags tareaSalir
 * and tareaLogoutEvo.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class SalirTask implements Runnable {

    private SharedPreferences prefes;
    private String accessToken;
    private int idCentro;
    private String token;
    private String url = "";
    /**
     * Tag for the main logout request; stop cancels only requests under this tag, so the Evo
     * logout request queued under tareaLogoutEvo is not cancelled by it.
     */
    private String tareaSalir = "tareaSalir";
    private String urlLogoutEvo = "";
    private String tareaLogoutEvo = "tareaLogoutEvo";


    private final Callback callback;

    /**
     * navigateToListCenter or navigateToLoginTG follows the local wipe, onError follows a failed
     * request or a throwing success handler. A reply whose resultado is not true shows a toast and
     * calls none of them, and when no access, Evo or staff token is stored run sends nothing and
     * calls none.
     */
    public interface Callback {
        void navigateToListCenter();
        void navigateToLoginTG();
        void onError();
    }


    public SalirTask(Callback callback) {
        this.callback = callback;
    }





    @Override
    public void run() {
        try {
            // The first and third branches both start with the main logout; when an Evo token is
            // also stored, its logout is chained later from procesarDatosPeticion instead of sent
            // here, so the two requests run one after the other.
            if (getUserAccess() && getLoginEvo()) {
                url = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                        ClassApplication.getContext().getResources().getString(R.string.endpoint_logout);
                llamadaCargarDatos();

            } else if (getLoginEvo() && !getUserAccess()) {
                // The Evo token is appended directly to the logout URL text; with no main access
                // token, success of this one request alone leads to the local wipe.
                urlLogoutEvo = ClassApplication.getInstance().getString(R.string.txt_url_logout)
                        + getTokenEvo();
                llamadaLogoutEvo(urlLogoutEvo);
            } else if (!getLoginEvo() && getUserAccess()) {
                url = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                        ClassApplication.getContext()
                                .getResources().getString(R.string.endpoint_logout);
                llamadaCargarDatos();
            } else {
                // With neither an access nor an Evo token no request is sent; if a staff token
                // exists, staff data is cleared and then the general wipe and navigation run,
                // otherwise nothing happens.
                if (getStaffAccess()) {
                    deletePrefsStaff();
                    borrarPreferencias();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    /**
     * Cancels queued or running requests tagged tareaSalir; a cancelled Volley request delivers
     * neither listener, so no callback follows from it.
     */
    public void stop() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSalir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private boolean getLoginEvo() {
        boolean loginEvo;

        SharedPreferences pref = ClassApplication.getInstance()
                .getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);

        String token = pref.getString("Token", "");

        // An empty or missing Token both count as not logged in, since the default passed to
        // getString is the empty string.
        if (!token.equals("")) {
            loginEvo = true;
        } else {
            loginEvo = false;
        }

        return loginEvo;
    }


    private String getTokenEvo() {
        SharedPreferences pref = ClassApplication.getInstance()
                .getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        return pref.getString("Token", "");
    }


    private boolean getUserAccess() {
        boolean userAccess;
        SharedPreferences preferencia_login = ClassApplication.getContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        String accessToken = preferencia_login.getString("accessToken", "");
        if (!accessToken.equals("")) {
            userAccess = true;
        } else {
            userAccess = false;
        }

        return userAccess;
    }


    private boolean getStaffAccess() {
        String token = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).getString("TOKEN", "");
        return !token.equals("");
    }

    private void deletePrefsStaff(){
        try{
            SharedPreferences prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // commit writes synchronously, so the staff login data is gone before run calls
            // borrarPreferencias.
            prefsLoginStaff.edit().clear().commit();
        }catch(Exception e){
            e.printStackTrace();
        }

        // Each store is cleared in its own try so a failure in one does not stop the others.
        try{
            SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE);
            prefsUserPermissionLoyalty.edit().clear().commit();
        }catch(Exception e ){
            e.printStackTrace();
        }

        try{
            StaffMenuPreferences.clear();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }




    private void llamadaCargarDatos() {
        try {

            // These fields are overwritten on each call; idCentro falls back to 0 if none is
            // stored, and the device token to an empty string.
            prefes = ClassApplication.getInstance().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);

            token = ClassApplication.getInstance().getSharedPreferences("DeviceToken", Context.MODE_PRIVATE).
                    getString("ValorDeviceToken", "");
            JSONObject params = new JSONObject();
            try {
                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);
                params.put("token", token);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // The chat connection is closed, if open, before the reply is parsed, so
                        // it is dropped even when the server then reports resultado other than
                        // true.
                        ModalCargandoGenerico.dismiss();
                        XmppChat xmppChat = SmackXmpp.getInstance();
                        if (xmppChat.isConnectedInChatServer()) {
                            xmppChat.disconnect();
                        }
                        procesarDatosPeticion(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // A network or server error shows the login error message and calls
                        // onError; no local data is wiped on this path.
                        ModalCargandoGenerico.dismiss();
                        Toast.makeText(ClassApplication.getInstance(),
                                ClassApplication.getInstance().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                        callback.onError();
                     } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });
            // The first attempt may wait 60000 ms before timing out; the retry count and backoff
            // multiplier are Volley's defaults.
            int socketTimeout = 60000;// 60 segundos
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSalir);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void procesarDatosPeticion(JSONObject valJson) {
        try {
            // The reply carries JSON inside strings: the text under d is parsed as an object, the
            // text under its own d is parsed again, and resultado is read from that innermost
            // object. A missing key or unparseable string throws and is only printed, so no
            // callback fires.
            String d = valJson.getString("d");
            JSONObject dJson = new JSONObject(d);
            String valD = dJson.getString("d");
            JSONObject valResultado = new JSONObject(valD);
            String resultado = valResultado.getString("resultado");
            // Only the exact text true counts as success; a value such as TRUE or false shows the
            // logout error toast and leaves local data untouched.
            if (resultado.equals("true")) {
                if (getLoginEvo()) {
                    urlLogoutEvo = ClassApplication.getInstance().getString(R.string.txt_url_logout)
                            + getTokenEvo();
                    llamadaLogoutEvo(urlLogoutEvo);
                } else {
                    borrarPreferencias();
                }
            } else {
                Toast.makeText(ClassApplication.getInstance(),
                        ClassApplication.getInstance().getString(R.string.msn_exception_logout),
                        Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached after the last logout request of a path succeeds, or from the staff-only branch of
     * run; it wipes general preferences, the permission held by GoogleFitPermissionsHelper, the
     * Volley response cache and health-score state, then routes by the premium flag. If any wipe
     * step throws, the catch skips the navigation callback.
     */
    private void borrarPreferencias() {
        try {
            GeneralPreferences.removeAllPreferences();
            GoogleFitPermissionsHelper.removePermission();
            deleteAllCache();
            clearHealthScoreData();

            if (IsPremiunApp.isPremiun()) {
                callback.navigateToListCenter();
            } else {
                callback.navigateToLoginTG();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void clearHealthScoreData() {
        HealthScorePreferences.setLastSyncTime(0);
        SyncHealthScoreService.startClear(ClassApplication.getInstance());
    }


    private void deleteAllCache() {
        ClassApplication.getInstance().getRequestQueue().getCache().clear();
    }


    /**
     * Sends an empty JSON body; the token travels only inside valUrl.
     */
    private void llamadaLogoutEvo(String valUrl) {
        try {
            JSONObject params = new JSONObject();

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ModalCargandoGenerico.dismiss();
                        // The reply body is not inspected: any successful response leads straight
                        // to the local wipe.
                        procesarDatosTareaLogoutEvo(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.onError();
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        ModalCargandoGenerico.dismiss();
                        // Unlike the main logout's error path, this one shows the logout error
                        // message before calling onError.
                        Toast.makeText(ClassApplication.getInstance(),
                                ClassApplication.getInstance().getString(R.string.msn_exception_logout), Toast.LENGTH_SHORT).show();
                        callback.onError();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            });
            int socketTimeout = 60000;// 60 segundos
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaLogoutEvo);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The response is ignored; reaching this method at all is what triggers the wipe.
     */
    private void procesarDatosTareaLogoutEvo(JSONObject valJson) {
        try {
            borrarPreferencias();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
