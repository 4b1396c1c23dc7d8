/*
 * Builds and posts the promotion subscription request and turns the reply into a listener
 * callback. The constructor reads centre id, name and member id from the PreferenciaLogin
 * preferences. subscribePromotion stores the listener, drops any cached entry for the URL, builds
 * the JSON body and posts it through WSRequest under the taskSubscribePromotion tag. WSRequest
 * answers through onResponseJSONObject or onError. Tagged responses go to
 * processSuscribePromotion, which extracts a token for the listener. The listener is set only in
 * subscribePromotion, so that call must come before any response.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.ListenerRequest;
import com.Zaltalin.TgApp.V2.Common.Volley.V1.WSRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionSubcriptionController implements ListenerRequest, ISubscribePromotion {

    private ISubscribePromotion.onFinishedListenes listener;

    private int idCentro = 0;
    private String idSocio = "";
    private String nombre = "";

    private String urlSubscribePromotion = "", taskSubscribePromotion = "taskSubscribePromotion";

    public PromotionSubcriptionController() {
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        idCentro = prefsDataLogin.getInt("idCentro", 0);
        nombre = prefsDataLogin.getString("nombre", "");
        idSocio = prefsDataLogin.getString("idSocio", "");
        // An empty stored id becomes "0", so the body always carries a member id. idCentro
        // likewise defaults to 0.
        if (idSocio.equals(""))
            idSocio = "0";
    }

    // VOLLEY - suscribir a la promoción
    @Override
    public void subscribePromotion(ISubscribePromotion.onFinishedListenes listener, boolean guestUser, int idPromotion, Socio socio) {
        try {
            this.listener = listener;
            urlSubscribePromotion = ClassApplication.getContext().getResources().getString(R.string.url_suscribir_promo);
            // Drops any cached response stored under this URL so the reply comes from the server;
            // the URL must be set first, as on the line above.
            deleteCacheSubscribePromotion();
            JSONObject params = new JSONObject();

            // Nested "socio" object with five fields; the confirmation email is not sent.
            JSONObject objSocio = new JSONObject();
            objSocio.put("nombre", socio.getNombre());
            objSocio.put("apellidos", socio.getApellidos());
            objSocio.put("cp", socio.getCodigoPostal());
            objSocio.put("telefono", socio.getTelefono());
            objSocio.put("email", socio.getEmail());
            params.put("socio", objSocio);

            params.put("idCentro", idCentro);
            params.put("idSocio", idSocio);
            // 10 for a guest and 0 when an access token is stored; see getUserType.
            params.put("tipoSocio", getUserType());
            params.put("idPromocion", idPromotion);
            WSRequest wsSubscribePromotion = new WSRequest(this);
            wsSubscribePromotion.RequestPOSTJsonObject(urlSubscribePromotion, params, taskSubscribePromotion);

        } catch (JSONException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * The response holds "d" as a JSON string, which holds another "d" string, which holds the
     * object with "token". So there are three parse steps. If any step fails, the exception is
     * caught and logged and the listener's onError is called.
     */
    private void processSuscribePromotion(JSONObject response) {
        try {
            String valD = response.getString("d");
            String d = new JSONObject(valD).getString("d");
            String token = new JSONObject(d).getString("token");
            // Android's getString returns the text "null" for a JSON null, so {"token":null} ends
            // up as an empty token.
            if (token.equals("null"))
                token = "";

            listener.onSuccessProcessPromotion(token);
        } catch (Exception ex) {
            ex.printStackTrace();
            listener.onError();
        }
    }


    @Override
    public int getUserType() {
        int tipoSocio = 10; //socio invitado
        SharedPreferences prefsDataLogin = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);

        // Any non-empty stored access token makes the user type 0.
        if (!prefsDataLogin.getString("accessToken", "").equals("")) {
            tipoSocio = 0; //socio habilitado
        }

        return tipoSocio;
    }

    @Override
    public String getName() {
        // Reads InfoUsuario, a different preferences file from the PreferenciaLogin one the
        // constructor uses.
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return prefs.getString("nombre", "");
    }

    @Override
    public String getLastName() {
        SharedPreferences prefs = ClassApplication.getContext().getSharedPreferences("InfoUsuario", Context.MODE_PRIVATE);
        return prefs.getString("apellidos", "");
    }

    @Override
    public void cancelSubscribePromotion() {
        try {
            // Cancels every request carrying this tag in the app-wide queue, including those sent
            // by other controller instances.
            ClassApplication.getInstance().getRequestQueue().cancelAll(taskSubscribePromotion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void deleteCacheSubscribePromotion() {
        try {
            ClassApplication.getInstance().getRequestQueue().getCache().remove(urlSubscribePromotion);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // REQUEST
    @Override
    public void onResponseJSONObject(JSONObject response, String TAG) {
        // Only replies tagged taskSubscribePromotion are handled; replies with other tags are
        // ignored.
        if (TAG.equals(taskSubscribePromotion)) {
            processSuscribePromotion(response);
        }
    }

    @Override
    public void onResponseJSONArray(JSONArray response, String TAG) {

    }

    @Override
    public void onError(String response, String code) {
        // The response text and code are dropped, so the listener only learns that the request
        // failed.
        listener.onError();
    }
}
