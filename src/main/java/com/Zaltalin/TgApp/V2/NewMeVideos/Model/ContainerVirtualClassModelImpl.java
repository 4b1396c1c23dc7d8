/*
 * Sends a member's account actions to the server and keeps related local flags. The constructor
 * reads the access token, center id and member id from the "PreferenciaLogin" preferences once.
 * Each request method then builds its URL from string resources and posts asynchronously under a
 * fixed tag, and its cancel method uses that tag to remove the request from the app's request
 * queue. Notification-preference and LOPD results reach per-call callbacks through two inner
 * adapters. Logout instead goes through this class's own ListenerRequest methods, where a reply
 * clears all preferences and asks the listener to open the login screen.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.Model;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.CommonFuctions.GeneralPreferences;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the logout request uses this class as its ListenerRequest; the other two requests report
 * through their inner adapter classes.
 */
public class ContainerVirtualClassModelImpl implements IContainerVirtualClassModel, ListenerRequest
{
    // Atributos
    private onFinishedListener listener;
    private SharedPreferences prefsDataLogin;
    /**
     * The URL fields are filled just before each request is sent; the task strings are the tags
     * used both to send a request and to cancel it.
     */
    private String  urlCheckNotification = "",
                    taskCheckNotification = "taskCheckNotification",
                    urlAcceptLOPD = "",
                    taskAcceptLOPD = "taskAcceptLOPD",
                    urlLogout = "",
                    taskLogout = "taskLogout",

                    accessToken = "",

                    idSocio = "0";
    private int idCentro = 0;

    public ContainerVirtualClassModelImpl(IContainerVirtualClassModel.onFinishedListener listener)
    {
        // Referencía al resulaba del request puede ser null si no se utióliza en callbacks
        this.listener = listener;

        // Preferencias para datos para la llamadas al server
        prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // These values are read only once, so a token or center changed in preferences later is
        // not seen by this instance; with no stored login the defaults are an empty token, center
        // 0 and member "0".
        accessToken = prefsDataLogin.getString("accessToken", "");
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        idSocio = prefsDataLogin.getString("idSocio", "0");
    }

    // * Request ante el server

    @Override // Llama al método que actualiza la preferencia de notificación
    public void checkNotification(ISendCheckNotificationCallback iSendCheckNotificationCallback, boolean stateCheck)
    {
        try
        {
            // url y task
            urlCheckNotification = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) +
                                   ClassApplication.getContext().getResources().getString(R.string.url_check_notification, idSocio);

            // Info Headers
            JSONObject paramsheader = new JSONObject();
            paramsheader.put("accessToken", accessToken);
            paramsheader.put("idCentro", idCentro);

            // Info Body
            JSONObject paramsBody = new JSONObject();
            // A true stateCheck sends {"wantPreference":1} and a false one sends
            // {"wantPreference":0}.
            if(stateCheck)
            {
                // Activo notificación
                paramsBody.put("wantPreference", 1);
            }
            else
            {
                // Desactivo notificación
                paramsBody.put("wantPreference", 0);
            }

            // Valores para el envío
            IHeaders headers = new DefaultHeaders(accessToken, idCentro);
            // The adapter maps the request outcome to the caller's callback; the server's response
            // body is not passed on.
            VolleyRequest ws = new VolleyRequest(new SendCheckNotificationRequestCallback(iSendCheckNotificationCallback));

            // Tagging with taskCheckNotification lets cancelCheckNotification find this request in
            // the queue.
            ws.postAsync(  // Request Volley
                            urlCheckNotification,
                            paramsBody,
                            headers,
                            false,
                            taskCheckNotification);
        }
        catch (JSONException error)
        {
            // If building the body or the request throws, the exception is only printed and
            // neither callback method runs, so the caller gets no result at all.
            error.printStackTrace();
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // Cancelo el request
    public void cancelCheckNotification()
    {
        try
        {
            // Cancels every queued request carrying this tag, so several pending notification
            // updates are dropped together.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskCheckNotification);
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // Acepto LOPD
    public void acceptLOPD(IAcceptLOPDCallback iAcceptLOPDCallback)
    {
        try
        {
            // url y task
            urlAcceptLOPD = ClassApplication.getContext().getResources().getString(R.string.url_base_tg_members) +
                            ClassApplication.getContext().getResources().getString(R.string.url_accept_lopd, idSocio);

            // Info Body
            JSONObject paramsBody = new JSONObject();
            // The body is always wantPreference 1, so this call can only record acceptance and
            // cannot withdraw it.
            paramsBody.put("wantPreference", 1);

            // Valores para el envío
            IHeaders headers = new DefaultHeaders(accessToken, idCentro);
            // A successful reply does not change the local flag; saveValidationTermsLOPD must be
            // called separately before getTypeTermLOPD returns true.
            VolleyRequest ws = new VolleyRequest(new AcceptLOPDRequestCallback(iAcceptLOPDCallback));

            ws.postAsync(  // Request Volley
                            urlAcceptLOPD,
                            paramsBody,
                            headers,
                            false,
                            taskAcceptLOPD);
        }
        catch (JSONException error)
        {
            error.printStackTrace();
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // Cancelo el request
    public void cancelAcceptLOPD()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskAcceptLOPD);
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // Actualizo preferencia de que el socio ha acceptado la LOPD
    public void saveValidationTermsLOPD()
    {
        // commit writes synchronously, so the flag is stored by the time this method returns.
        SharedPreferences.Editor editorPrefsLogin = prefsDataLogin.edit();
        editorPrefsLogin.putBoolean("aceptada_lopd", true);
        editorPrefsLogin.commit();
    }

    @Override // Tipo de aceptación de la LOPD, valor boolean
    public boolean getTypeTermLOPD()
    {
        // Returns false until saveValidationTermsLOPD has run, because false is the default for a
        // missing key.
        return prefsDataLogin.getBoolean("aceptada_lopd", false);
    }

    @Override // Texto para mostrar eb el método de getTypeTermLOPD()
    public String getTextLOPD()
    {
        // Preferecia con los datos
        SharedPreferences prefsInfoLopd = ClassApplication.getContext().getSharedPreferences("InfoLopd", Context.MODE_PRIVATE);

        // Texto con todo el contenido
        return prefsInfoLopd.getString("lopd", "");
    }

    @Override // Logout
    public void logout()
    {
        try
        {
            // Url del endpoint
            urlLogout = ClassApplication.getContext().getResources().getString(R.string.url_base_servicios) +
                        ClassApplication.getContext().getResources().getString(R.string.endpoint_logout);

            // Params para el endpoint
            JSONObject params = new JSONObject();
            params.put("accessToken", accessToken);
            params.put("idCentro", idCentro);
            // The stored device token goes with the session data; it is an empty string when none
            // was saved.
            params.put("token", getDeviceToken());

            // Ejecuta el endpoint
            WSRequest wsLogout = new WSRequest(ContainerVirtualClassModelImpl.this);
            wsLogout.RequestPOSTJsonObject(urlLogout, params, taskLogout);
        }
        catch (JSONException error)
        {
            // When an exception is thrown here, no request goes out, so preferences stay and no
            // navigation happens.
            error.printStackTrace();
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // Cancela logout
    public void cancelLogout()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskLogout);
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    @Override // DeviceToken del dispositivo
    public String getDeviceToken()
    {
        // Prefencía con el valor
        SharedPreferences prefDeviceToken = ClassApplication.getContext().getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
        return prefDeviceToken.getString("ValorDeviceToken", "");
    }

    @Override // Da de baja el DeviceToken y borra las preferencías
    public void processLogout(JSONObject response)
    {
        // Para todo atodo el proceso independientemente de la respuesta del servidor
        deletePreferencesApp();
    }

    // * Para usuior de los métodos

    private void deletePreferencesApp()
    {
        try
        {
            // Preferencías
            GeneralPreferences.removeAllPreferences();

            // Navega al login
            listener.navigateToLoginTg();
        }
        catch (Exception error)
        {
            error.printStackTrace();
        }
    }

    //  * Callbacks Volley

    @Override
    public void onResponseJSONObject(JSONObject response, String TAG)
    {
        // Only the logout tag is handled; a reply with any other tag is ignored.
        if(TAG.equals(taskLogout))
        {
            processLogout(response);
        }
    }

    /**
     * Array replies carry no action here and are ignored.
     */
    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {}

    @Override
    public void onError(String response, String code)
    {
        // A logout failure only notifies the listener and keeps all preferences; with a null
        // listener the failure is dropped without notice.
        if(listener != null)
        {
            listener.onError();
        }
    }

    /**
     * Turns a VolleyRequest outcome into the matching notification callback and discards the
     * response and error details.
     */
    private class SendCheckNotificationRequestCallback implements VolleyRequest.IRequestCallback
    {
        private final ISendCheckNotificationCallback callback;

        private SendCheckNotificationRequestCallback(ISendCheckNotificationCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag)
        {
            callback.onSendSuccessCheckNotification();
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String errorCode, String message
                , String tag)
        {
            callback.onSendErrorCheckNotification();
        }
    }

    /**
     * Does the same for the LOPD request, calling onSuccessAcceptLOPD or onErrorAcceptLOPD and
     * ignoring what the server returned.
     */
    private class AcceptLOPDRequestCallback implements VolleyRequest.IRequestCallback
    {
        private final IAcceptLOPDCallback callback;

        private AcceptLOPDRequestCallback(IAcceptLOPDCallback callback)
        {
            this.callback = callback;
        }

        @Override
        public void onRequestSuccess(JSONObject response, String tag)
        {
            callback.onSuccessAcceptLOPD();
        }

        @Override
        public void onRequestError(@Nullable VolleyError error, String errorCode, String message
                , String tag)
        {
            callback.onErrorAcceptLOPD();
        }
    }
}
