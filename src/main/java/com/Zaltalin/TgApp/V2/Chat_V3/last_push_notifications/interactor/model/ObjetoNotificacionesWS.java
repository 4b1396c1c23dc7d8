/*
 * Reads fechaEnviado and mensaje from a JSON object into two strings.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.interactor.model;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjetoNotificacionesWS {

    private String fechaEnviado;
    private String mensaje;

    public ObjetoNotificacionesWS(JSONObject jsonObject) throws JSONException {
        // getString throws JSONException when a key is missing, so the constructor fails instead
        // of leaving a field null.
        this.fechaEnviado = jsonObject.getString("fechaEnviado");
        this.mensaje = jsonObject.getString("mensaje");
    }

    public String getFechaEnviado() {
        return fechaEnviado;
    }

    public String getMensaje() {
        return mensaje;
    }
}
