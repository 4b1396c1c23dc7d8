/*
 * Contract for the data work of the directed-activity detail screen. The caller passes an
 * onFinishedListener into each call and gets results back through its methods rather than through
 * return values. Hour lists must be recovered before the picker searches, which index into them.
 * Adding an activity reports later through onSuccessAddActviity or onError.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

import org.json.JSONObject;

public interface IAADDDetailInteractor {

    interface onFinishedListener {
        void onFinishedRecoverDataItemsAADDHours(ArrayList<CalendarDetailsDbo> itemsAADD);

        void onFinishedRecoverAllDataAADD(ArrayList<CalendarDetailsDbo> itemsAADD);

        void onFinishedSearchAADDPickerList(CalendarDetailsDbo item);

        void onFinishedSearchAADDPickerHours(CalendarDetailsDbo item);

        void onSuccessAddActviity();

        void onError(String message);
    }

    void recoverDataItemsAADDHours(onFinishedListener listener, String name, int idDialogSelect);

    void recoverAllAADD(onFinishedListener listener);

    /**
     * In the shown implementation positionValuePicker is one-based and is read from the list
     * filled by the last recover call.
     */
    void searchAADDPickerList(onFinishedListener listener, int positionValuePicker, ArrayList<CalendarDetailsDbo> itemsAADD);

    void searchAADDPickerHours(onFinishedListener listener, int positionValuePicker, ArrayList<CalendarDetailsDbo> itemsAADD);

    void addActivity(onFinishedListener listener, ParametersAddActivityAndSport itemParamsAddActivity);

    JSONObject createBodyParams(ParametersAddActivityAndSport itemParamsAddActivity);

    /**
     * Receives the server reply for an add request and turns it into a success or error callback.
     */
    void processAddActivity(JSONObject response);

    void deleteCacheAddActivity();

    void cancelTaskAddActivity();

}
