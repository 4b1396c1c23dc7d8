/*
 * Defines the calls the activity detail view makes into its presenter: onCreate sets up the
 * screen, onItemClick and onClick forward seat taps and button presses, and onDestroy releases it.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Presenter.ActivityDetails;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.Date;

public interface IActivitiesDetailsPresenter
{
    void onCreate(CalendarDetailsDbo calendarDetailsDbo, Date dateSelected, Permission permission, int idView);
    void onDestroy();
    void onItemClick(int position);
    void onClick(int id);
    boolean isUserLogin();
}
