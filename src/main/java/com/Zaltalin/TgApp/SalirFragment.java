package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.Zaltalin.TgApp.Funciones.ModalCargandoGenerico;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Utils.ConnectSignalR;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.SmackXmpp;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_implementation.XmppChat;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.IsPremiunApp;
import com.Zaltalin.TgApp.V2.HealthScore.Common.HealthScorePreferences;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Staff.common.data.StaffMenuPreferences;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.lang.reflect.Field;

import org.json.JSONObject;

/**
 * @git Fragment Salir
 */
public class SalirFragment extends Fragment {

    /**
     * Set just before llamadaCargarDatos runs and read when that request is built.
     */
    private String url = "";
    /**
     * Request tag used by onStop and onDestroy to cancel the TG logout call. The EVO call uses
     * tareaLogoutEvo, which is never cancelled.
     */
    private String tareaSalir = "tareaSalir";
    private SharedPreferences prefes;
    private String accessToken;
    private int idCentro;
    private String token;
    private String urlLogoutEvo = "";
    private String tareaLogoutEvo = "tareaLogoutEvo";

    public SalirFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClassApplication.getInstance().logAnalyticsEvent("cerrar_sesion", null);
    }

    /**
     * @git Método que carga el esqueleto view y declara una instancia del ButterKnife
     *
     * @param inflater : Parametro de tipo LayoutInflater
     * @param container : Parametro de tipo ViewGroup
     * @param savedInstanceState : Parametro de tipo Bundle
     * @return  Valor de tipo View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_salir, container, false);
        //Se declara una instancia de ButterKnife
        ButterKnife.bind(this, rootView);

        // Logout runs as soon as the view is created, with no user confirmation. The order of
        // checks is service plus EVO, then EVO only, then service only, then staff. With no token
        // at all, nothing happens.
        try {

            //SI SE LOGEO CON EVO Y SE ESTA LOGEADO POR SERVICIO
            if(getUserAccess() && getLoginEvo()){
                ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Salir", null);
                url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_logout);
                // With both logins active, the service logout runs first, and
                // procesarDatosPeticion then chains the EVO logout.
                llamadaCargarDatos();
            }else{
                //SI SE LOGEO CON EVO Y NO SE ESTA LOGEADO POR SERVICIO
                if(getLoginEvo() && !getUserAccess()){
                    ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Salir", null);
                    urlLogoutEvo = getResources().getString(R.string.txt_url_logout) + getTokenEvo();
                    llamadaLogoutEvo(urlLogoutEvo);
                }else{
                    //SI NO SE LOGEO CON EVO Y SI SE ESTA LOGEADO POR SERVICIO
                    if(!getLoginEvo() && getUserAccess()){
                        ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_Salir", null);
                        url = getResources().getString(R.string.url_base_servicios) + getResources().getString(R.string.endpoint_logout);
                        llamadaCargarDatos();
                    }else{
                        //SI USUARIO STAFF
                        if(getStaffAccess()){
                            ClassApplication.getInstance().logAnalyticsEvent("Evnt_Btn_Menu_LatDer_StaffSalir", null);
                            // Staff logout is local only: no request is sent, and prefs are
                            // cleared before navigating.
                            deletePrefsStaff();
                            borrarPreferencias();
                        }
                    }
                }
            }

        }catch (Exception e){
            e.printStackTrace();
        }

        return rootView;

    }

    /**
     * @git Método que verifica si dispone de internet            .
     *
     * @param ctx : Parametro de tipo Context
     * @return  Valor de tipo boolean
     */
    public static boolean verificaConexion(Context ctx) {
        // Reports connected if either of the first two entries from getAllNetworkInfo is
        // CONNECTED. If there are fewer entries, the exception is caught and it returns false.
        boolean bConectado = false;
        try {
            ConnectivityManager connec = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo[] redes = connec.getAllNetworkInfo();
            for (int i = 0; i < 2; i++) {
                // ¡Tenemos conexión! ponemos a true
                if (redes[i].getState() == NetworkInfo.State.CONNECTED) {
                    bConectado = true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return bConectado;
    }

    /**
     * @git Método que verifica si el usuario se ha conectado o no con EVO
     * @return  Valor de tipo boolean
     */
    private boolean getLoginEvo(){
        SharedPreferences prefes = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        String data = prefes.getString("Token", "");
        // An empty token, or no saved token, counts as not logged in with EVO.
        return !data.equals("");
    }

    /**
     * @git Método que retorna el Token Evo
     * @return  Valor de tipo String
     */
    private String getTokenEvo(){
        SharedPreferences prefes = getActivity().getSharedPreferences("DatosLoginEvo", Context.MODE_PRIVATE);
        return prefes.getString("Token", "");
    }

    /**
     * @git Método que verifica los datos del usuario logeado por Servicio
     * @return  Valor de tipo boolean
     */
    private boolean getUserAccess(){
        // Uses the application context, so it works even when the fragment is detached, unlike
        // getLoginEvo, which uses getActivity.
        SharedPreferences datosUsuarioLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE);

        String data = datosUsuarioLogin.getString("accessToken", "");
        return !data.equals("");
    }

    /**
     * @git Método que verifica los datos del usuario logeado de tipo staff
     * @return  Valor de tipo boolean
     */
    private boolean getStaffAccess(){
        SharedPreferences datosUsuarioLogin = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF",
                Context.MODE_PRIVATE);

        String data = datosUsuarioLogin.getString("TOKEN", "");
        return !data.equals("");
    }

    /**
     * @git Método que borra las preferencias del login staff
     *
     */
    private void deletePrefsStaff(){
        try{
            SharedPreferences prefsLoginStaff;
            prefsLoginStaff = ClassApplication.getContext().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
            // commit is synchronous, so the data is cleared before navigation starts.
            prefsLoginStaff.edit().clear().commit();
        }catch (Exception e){
            e.printStackTrace();
        }

        try{
            SharedPreferences prefsUserPermissionLoyalty = ClassApplication.getContext().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY",
                    Context.MODE_PRIVATE);
            prefsUserPermissionLoyalty.edit().clear().commit();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Failure here is ignored on purpose, because the two stores above are already cleared.
        try{
            StaffMenuPreferences.clear();
        }catch (Exception e){
            // Nothing to do
        }

    }

    /**
     * @git Método que redirecciona a la activity de logueo
     *
     */
    void navigateToLoginTG() {
        try{
            Intent registroLogin = new Intent(getActivity(),LoginTg.class);
            // CLEAR_TASK drops the back stack so the user cannot go back into the logged-out
            // session.
            registroLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            registroLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            registroLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(registroLogin);
            getActivity().finish();
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    /**
     * @git Método que redirecciona al listado de clubs compatibles con la membresia
     *
     */
    void navigateToListCenter() {
        try{
            String TAG_PREMIUN = "premiun";
            Intent intent = new Intent(getActivity(), ViewCenterActivity.class);
            intent.putExtra("TAG", TAG_PREMIUN);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // CLEAR_TASK only takes effect together with NEW_TASK. This path adds NEW_TASK, as
            // navigateToLoginTG does.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

// ------------------------------------------------------------------------------------------------------------------------------------------------------------ //
// ---------------------------------------------------------------- PETICIÓN DE SALIR TG ----------------------------------------------------------------------
// ------------------------------------------------------------------------------------------------------------------------------------------------------------ //

     /**
      * @git Método para realizar llamado a la tarea Salir
      *
      */
    private void llamadaCargarDatos() {

        try{
            prefes = getActivity().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
            // The default value is sent as is if no token is stored, but this method is only
            // reached when getUserAccess found a token.
            accessToken = prefes.getString("accessToken", "valor_por_defecto");
            idCentro = prefes.getInt("idCentro", 0);
            //OBTENER UN TOKEN Y CODIGO UNICO POR DISPOSITIVO PARA LAS NOTIFICACIONES
            SharedPreferences prefsTokenDevice = getActivity().getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
            // The device push token is sent, presumably so the server can stop notifications to
            // this device; it is empty if none is stored.
            token = prefsTokenDevice.getString("ValorDeviceToken", "");

            // SE CREAN LOS PARAMETROS
            JSONObject params = new JSONObject();
            try {
                params.put("accessToken", accessToken);
                params.put("idCentro", idCentro);
                params.put("token", token);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // SE LLENA EL OBJETO jsonObjReq  con la llamada
            ModalCargandoGenerico.modalCargandoActivityStop(getActivity());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ModalCargandoGenerico.pd.dismiss();
                        // PASA LOS DATOS A LA FUNCION QUE LOS PUEDE PROCESAR
                        //CERRAR CONEXION CHAT-XMPP
                        XmppChat xmppChat = SmackXmpp.getInstance();
                        // The chat is disconnected only after the server answers, whatever the
                        // result flag in the response.
                        if(xmppChat.isConnectedInChatServer()) {
                            xmppChat.disconnect();
                        }
                        procesarDatosPeticion(response);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            try {
                                ModalCargandoGenerico.pd.dismiss();
                                // On a network error, prefs are not cleared and the user stays
                                // logged in.
                                Toast.makeText(getActivity(),getResources().getString(R.string.msg_exception1_login), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

            // 60000 ms per attempt, with Volley's default retry count and backoff, so a failing
            // call can take several minutes before it reaches the error listener.
            int socketTimeout = 60000;//60 segundos
            //por si falne la primera ves
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // SE AGREGA LA OBJETO A LA COLA
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaSalir);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * @git Método que realiza el procesamiento de la respuesta recibida del servicio de salir, si el
     *      procesamiento es satisfactorio borra las preferencias y lo envía de nuevo al logueo
     *
     * @param valJson : Parametros de tipo JSONOBject
     */
    private void procesarDatosPeticion(JSONObject valJson) {

        try {
            // The response is double wrapped: "d" holds a JSON string whose "d" holds another JSON
            // string with "resultado", which is compared to the text "true".
            String d = valJson.getString("d");
            JSONObject obj = new JSONObject(d);
            String valD = obj.getString("d");
            obj = new JSONObject(valD);

            if (obj.getString("resultado").equals("true")) {
                //borrar preferencias
                if(getLoginEvo()){
                    urlLogoutEvo = getResources().getString(R.string.txt_url_logout) + getTokenEvo();
                    llamadaLogoutEvo(urlLogoutEvo);
                }else{
                    borrarPreferencias();
                }
            } else {
                Toast.makeText(getActivity(),getResources().getString(R.string.msn_exception_logout),Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @git Método que realiza el borrado de la información de uso de la Gym App
     *
     */
    private void borrarPreferencias(){
        try {
            // Order: shared prefs, the Volley cache, then health data, all before navigation
            // finishes the activity.
            GeneralPreferences.removeAllPreferences();
            deleteAllCache();
            clearHealthScoreData();

            if(IsPremiunApp.isPremiun()){
                navigateToListCenter();
            }else{
                navigateToLoginTG();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clearHealthScoreData() {

        // Resets the sync time to 0 so the next session does a full sync.
        HealthScorePreferences.setLastSyncTime(0);
        SyncHealthScoreService.startClear(getActivity());
    }


    /**
     * @git Método que realiza el borrado del caché almacenado
     *
     */
    private void deleteAllCache(){

        ClassApplication.getInstance().getRequestQueue().getCache().clear();

    }

// -----------------------------------------------------------------------------------------------------------------------------------------------------------//
//----------------------------------------------------------------- PETICIÓN DE SALIR EVO ----------------------------------------------------------------------//
// -----------------------------------------------------------------------------------------------------------------------------------------------------------//

    /**
     * @git Método que realiza el llamado a la tarea de salir de la cuenta por servicio
     *
     * @param valUrl : Parametros de tipo String
     */
    private void llamadaLogoutEvo(String valUrl) {

        try{
            // SE CREAN LOS PARAMETROS
            JSONObject params = new JSONObject();

            // SE LLENA EL OBJETO jsonObjReq  con la llamada
            ModalCargandoGenerico.modalCargandoActivityStop(getActivity());
            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST,
                    valUrl, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ModalCargandoGenerico.pd.dismiss();
                        // PASA LOS DATOS A LA FUNCION QUE LOS PUEDE PROCESAR
                        procesarDatosTareaLogoutEvo(response);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                ModalCargandoGenerico.pd.dismiss();
                                Toast.makeText(getActivity(), getResources().getString(R.string.msn_exception_logout), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });


            int socketTimeout = 60000;//60 segundos
            //por si falne la primera ves
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjReq.setRetryPolicy(policy);

            // SE AGREGA LA OBJETO A LA COLA
            ClassApplication.getInstance().addToRequestQueue(jsonObjReq, tareaLogoutEvo);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * @git Método que realiza el borrado de la información de uso de la Gym App despues de "cerrar sesión" por servicio
     *
     * @param valJson : Parametros de tipo JSONOBject
     */
    private void procesarDatosTareaLogoutEvo(JSONObject valJson) {
        try {
            // Local data is cleared whatever the EVO response body says; only a network error
            // keeps it.
            borrarPreferencias();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * @git Método que detiene el servicio realizado por Volley
     *
     */
    @Override
    public void onStop() {
        super.onStop();
        try{
            // Only the TG logout is cancelled. If the fragment stops mid-request, the server may
            // log out while local data stays.
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSalir);
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * @git Método que cancela el servicio realizado por Volley y cierra la conexión SignalR en `onDestroy`
     *
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(tareaSalir);
            // The SignalR connection is torn down here on every destroy, even when logout did not
            // complete.
            ConnectSignalR.destroyConnection();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * @git Método que limpia el mChildFragmentManager al desacoplar el fragment
     *
     */
    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Same reflection reset as in PremiosFragment; a missing field crashes detach with a
            // RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
