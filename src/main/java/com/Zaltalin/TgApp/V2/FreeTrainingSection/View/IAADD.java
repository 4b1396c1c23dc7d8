/*
 * View contract for a list of calendar entries. The view receives the items together with a
 * Permission, shows or hides progress, reports load errors, opens one entry's detail and can close
 * itself.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public interface IAADD {

    void finishView();

    void setToolbar();

    void navigateToAADDDetail(CalendarDetailsDbo calendarDetailsWS);

    void setDataListViewAADD(ArrayList<CalendarDetailsDbo> aaddDbo, Permission permission);

    void setLoadingDataError();

    void showProgressBar();

    void hideProgressBar();
}
