package com.Zaltalin.TgApp.V2.SeccionUsuario.Repository.Api.SaveLanguage;

import android.support.annotation.Nullable;

import com.Zaltalin.TgApp.V2.Common.Volley.V2.VolleyRequest;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts the generic Volley callback to ISaveLanguageCallback, discarding the request tag and the
 * raw VolleyError.
 */
public class SaveLanguageCallback implements VolleyRequest.IRequestCallback {

    /**
     * Callback del Servicio
     */
    private ISaveLanguageCallback callback;

    /**
     * Método contructor
     *
     * @param callback Callback del Servicio
     */
    public SaveLanguageCallback(ISaveLanguageCallback callback) {
        this.callback = callback;
    }

    /**
     * Listener para el caso en el cual la respuesta del Servicio se realice correctamente.
     *
     * @param response Respuesta del Servicio.
     * @param tag      Case del Servicio.
     */
    @Override
    public void onRequestSuccess(JSONObject response, String tag) {
        this.callback.onSaveLanguageSuccess(response);
    }

    /**
     * Listener para el caso de error en la respuesta del servicio.
     *
     * @param volleyError Error producido por el Servicio (por defecto).
     * @param errorCode   Código de error del Servicio.
     * @param message     Mensaje de error del Servicio.
     * @param tag         Case del Servicio.
     */
    @Override
    public void onRequestError(@Nullable VolleyError volleyError, String errorCode, String message, String tag) {
        // Only the service error code and message are passed on; the VolleyError, which may be
        // null, is dropped.
        this.callback.onSaveLanguageError(errorCode, message);
    }
}
