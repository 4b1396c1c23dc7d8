/*
 * Contract for a history-tab view: it sets up its widgets from a root View, shows a list of
 * Section items with a Permission, toggles a progress bar, shows snackbar messages and opens an
 * activity's details for a date.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import android.view.View;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Section;

import java.util.ArrayList;
import java.util.Date;

public interface IHistoryTab {

    void initComponents(View view);

    void setDataRecyclerView(ArrayList<Section> itemsCalendarDetails, Permission permission);

    void showProgressBar();

    void hideProgressBar();

    void showSnackbar(String message);

    /**
     * Receives the tapped item together with the date and permission, so the details screen can be
     * opened without further lookups.
     */
    void navigateToActivityDetails(CalendarDetailsDbo calendarDetailsDbo, Date date, Permission permission);
}
