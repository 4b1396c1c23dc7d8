/*
 * Sends a scanned QR code to an integration web service for the logged-in member, then reports
 * either success or a localized error message to a listener. sendQRCode extracts the code from the
 * scanned text with formatQRCode, builds the URL from idSocio and that code, clears any cached
 * reply for it and posts with the stored token and center as header values. The reply arrives in
 * onResponseJSONObject, which calls processQR when the tag is taskQR. Message type 3 covers codes
 * that cannot be extracted or requests that cannot be built, and type 2 covers a failed request.
 */
package com.Zaltalin.TgApp.V2.Training.Model;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one listener and one URL field, so a new scan replaces those of any earlier one.
 */
public class QRInteractorImpl implements IQRInteractor, ListenerRequest {

    private String urlQR = "";
    private String taskQR = "taskQR";
    // Listener
    private IQRInteractor.onFinishedListener listener;

    // Datos de usuario
    private String accessToken;
    private int idCentro;
    private String idSocio;

    /**
     * Reads the login data once. Missing entries default to "" and 0.
     */
    public QRInteractorImpl() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefsDataLogin.getString("accessToken", "");
        this.idCentro = prefsDataLogin.getInt("idCentro", 0);
        this.idSocio = prefsDataLogin.getString("idSocio", "");
    }

    public void sendQRCode(IQRInteractor.onFinishedListener listener, String qrCode) {
        try {
            this.listener = listener;
            // An empty extraction result means the scan did not contain the expected markers, so
            // no request is sent.
            if (!formatQRCode(qrCode).equals("")) {
                this.urlQR = ClassApplication.getContext().getResources().getString(R.string.url_integration) + this.idSocio +
                        ClassApplication.getContext().getResources().getString(R.string.url_code_qr) + formatQRCode(qrCode);
                // Must follow the assignment of urlQR so the cache removal targets this code's
                // URL.
                deleteCacheSendQRCode();

                JSONObject paramsHeader = new JSONObject();
                paramsHeader.put("accessToken", this.accessToken);
                paramsHeader.put("idCentro", this.idCentro);

                WSRequest wsQR = new WSRequest(this);
                wsQR.RequestPostStringWithHeader(this.urlQR, taskQR, paramsHeader,
                        1, ClassApplication.getContext().getResources().getString(R.string.idTgCustom));
            } else {
                this.listener.onError(ClassApplication.getContext().getString(R.string.txt_qr_message_type_3));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.listener.onError(ClassApplication.getContext().getString(R.string.txt_qr_message_type_3));
        } catch (Exception e) {
            e.printStackTrace();
            this.listener.onError(ClassApplication.getContext().getString(R.string.txt_qr_message_type_3));
        }
    }

    /**
     * The reply body is not inspected; any reply routed here counts as success.
     */
    public void processQR(JSONObject response) {
        this.listener.onSuccessQRCode();
    }

    /**
     * Returns the text between the first "l=" and the next "&x". For example, "...?l=ABC&x=1"
     * gives "ABC". Text without "l=" makes index 1 out of bounds, and a null input throws as well;
     * both are caught and return "".
     */
    public String formatQRCode(String qrCode) {
        String formatQRCode;
        try {
            // Toma el valor entre "l=" y "&x"
            String arrayCaracteres[] = qrCode.split("l=");
            String prefix = arrayCaracteres[0];
            formatQRCode = arrayCaracteres[1].split("&x")[0];
        } catch (Exception e) {
            e.printStackTrace();
            formatQRCode = "";
        }
        return formatQRCode;
    }

    /*********************************************
     Eliminación de Caches
     **********************************************/
    public void deleteCacheSendQRCode() {
        try {
            // Eliminando Cache de la URl
            ClassApplication.getInstance().getRequestQueue().getCache().remove(this.urlQR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelTaskSendQRCode() {
        try {

            // Cancels pending requests by the same task name that was passed to WSRequest.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskQR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*********************************************
     Ejecución de Servicios
     **********************************************/
    public void onResponseJSONObject(JSONObject response, String TAG) {
        if (TAG.equals(taskQR)) {
            processQR(response);
        }
    }

    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    /**
     * The server's message and code are discarded, and the user sees the fixed type-2 text.
     */
    public void onError(String response, String code) {
        this.listener.onError(ClassApplication.getContext().getString(R.string.txt_qr_message_type_2));
    }
}
