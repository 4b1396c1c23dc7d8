/*
 * Sends the chosen language id to the server as a PUT request and can cancel it. The constructor
 * reads the credentials from PreferenciaLogin, and saveLanguage builds the URL and body and wraps
 * the caller's callback in SaveLanguageCallback.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage;

import android.content.SharedPreferences;

import com.Zaltalin.TgApp.R;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.DefaultHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.Headers.IHeaders;
import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;

import org.json.JSONObject;

import static android.content.Context.MODE_PRIVATE;

/**
 * Servicio que se encarga de guardar el Idioma del usuario.
 */
public class SaveLanguageApiCallManager implements ISaveLanguageApiCallManager {

    /**
     * These fields are read once, in the constructor, so a token or member id saved after this
     * object is built is not seen. A missing entry becomes an empty string, or -1 for the center.
     */
    private String token;
    private int idCenter;
    private String idSocio;
    private String urlSaveLanguage = "";
    /**
     * The same tag is passed to putAsync and to cancelAll, so cancelling depends on both using
     * this one value.
     */
    private final String TASK_SAVE_LANGUAGE = "task_save_language";

    public SaveLanguageApiCallManager() {
        SharedPreferences sharedUserPreferences = ClassApplication.getContext().getSharedPreferences("PreferenciaLogin", MODE_PRIVATE);
        this.token = sharedUserPreferences.getString("accessToken", "");
        this.idCenter = sharedUserPreferences.getInt("idCentro", -1);
        this.idSocio = sharedUserPreferences.getString("idSocio", "");
    }

    /**
     * Guardará el Idioma del usuario en el servicio.
     *
     * @param idLanguage   ID del Idioma.
     * @param callback     Respuesta del servicio.
     */
    @Override
    public void saveLanguage(int idLanguage, ISaveLanguageCallback callback) {
        try {
            // The endpoint resource takes idSocio as a format argument and is appended to the base
            // URL. With no stored idSocio, an empty string is inserted.
            urlSaveLanguage = ClassApplication.getContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getContext().getString(R.string.endpoint_update_languages, idSocio);

            IHeaders headers = new DefaultHeaders(token, idCenter);
            JSONObject body = new JSONObject();
            // The body carries the id under the key value, so id 3 sends {"value": 3}.
            body.put("value", idLanguage);

            VolleyRequest vr = new VolleyRequest(new SaveLanguageCallback(callback));
            vr.putAsync(urlSaveLanguage, body, headers, false, TASK_SAVE_LANGUAGE);
        } catch (Exception e) {
            // If building the request throws, the trace is printed and the callback is never
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Método para cancelar la llamada.
     */
    @Override
    public void cancelSaveLanguage() {
        try {
            // Any exception from reaching the queue is ignored, so this call always returns
            // quietly.
            ClassApplication.getInstance().getRequestQueue().cancelAll(TASK_SAVE_LANGUAGE);
        } catch (Exception e) {

        }
    }
}
