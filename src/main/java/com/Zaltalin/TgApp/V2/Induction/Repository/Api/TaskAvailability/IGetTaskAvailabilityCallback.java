package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability;

import org.json.JSONObject;

/**
 * Interfaz con funciones para implementar al obtener una respuesta de un llamado al server
 * para obtener las disponibilidades de una tarea que tiene el centro
 */
public interface IGetTaskAvailabilityCallback {

    /**
     * Receives the raw server JSON; parsing it is left to the implementer.
     */
    void onGetTaskAvailabilitySuccess(JSONObject response);

    /**
     * Takes no argument, so the implementer cannot tell one failure cause from another.
     */
    void onGetTaskAvailabilityError();

}
