package com.Zaltalin.TgApp.V2.Induction.Model;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.Induction.Data.AvailableTimes;
import com.Zaltalin.TgApp.V2.Induction.Data.ScheduleTask;
import com.Zaltalin.TgApp.V2.Induction.Data.Task;

import java.util.ArrayList;

/**
 * Contract for loading task availability, booking slots and reading an existing booking.
 */
public interface IInductionDetailAssistantModel {
    /**
     * The stateSelector flag comes back with the result: true updates the shown list, false sets
     * a new one.
     */
    void getTaskAvailability(int idTask, String date, boolean stateSelector);  // Cargar disponibilidad

    void cancelGetTaskAvailability();

    void scheduleTask(AvailableTimes availableTimes, Task task); // Insertar reserva

    void getScheduleTask(Task task);

    void cancelGetScheduleTask();

    void cancelScheduleTask();

    /**
     * Returns the ScheduleTask held by the model, if any.
     */
    ScheduleTask recoverScheduleTask();

    interface onFinishedListener {
        void onSuccessGetTaskAvailability(ArrayList<AvailableTimes> itemsAvailableTimes, boolean isSelectedItem);

        void onErrorGetTaskAvailability();

        void onScheduleTaskSuccess(SendCalendarData item);

        void onScheduleTaskError(String errorCode, String message);
    }
}
