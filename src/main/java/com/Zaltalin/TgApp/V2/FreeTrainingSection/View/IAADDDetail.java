/*
 * View contract for one calendar entry's detail. The user picks an entry and an hour from dialogs,
 * and the view builds a ParametersAddActivityAndSport from the chosen entry while it toggles the
 * add button and a progress dialog.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ParametersAddActivityAndSport;

import java.util.ArrayList;

public interface IAADDDetail {

    void finishView();

    void setToolbar();

    void setDataAADDDetail(CalendarDetailsDbo calendarDetailsWS);

    void createDialogAADD(ArrayList<CalendarDetailsDbo> aaddDbo);

    void setButtonEnableAddExercise(boolean enable);

    void createDialogHour(ArrayList<CalendarDetailsDbo> aaddDbo);

    void showProgressDialog();

    void hideProgressDialog();

    void setFont();

    void listener();

    /**
     * Builds the parameters from the entry passed in. The load method below takes no argument, so
     * its result must come from state the view already holds.
     */
    ParametersAddActivityAndSport createParametersAddActivityAndSport(CalendarDetailsDbo clickedAADD);

    ParametersAddActivityAndSport loadParametersAddActivityAndSport();

    void onError(String msg);

    /**
     * Restores the hour items for the chosen activity; idDialogSelect is the id of the tapped view.
     */
    void recoverDataItemsAADDHours(int idDialogSelect);

    void recoverAllDataItemsAADD();
}
