package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskAvailability;

/**
 * Interfaz con operaciones que se pueden realizar sobre la disponibilidad de una tarea
 */
public interface ITaskAvailabilityCallManager {

    /**
     * The date string goes into the URL as given, so it must already be in the format the endpoint
     * expects.
     */
    void getTaskAvailability( IGetTaskAvailabilityCallback callback,
                              int idTask, String date );

    /**
     * Cancels every queued request that carries this manager's tag.
     */
    void cancelGetTaskAvailability();

}
