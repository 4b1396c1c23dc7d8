/*
 * Loads the directed-activity schedule for a date range, delivers the entries and permissions
 * through OnGetSheduleAADD, and gives indexed access to the loaded entries.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Model;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;

import java.util.ArrayList;

public interface IAADDInteractor {

    interface OnGetSheduleAADD {
        void onSuccess(ArrayList<CalendarDetailsDbo> itemsAADD, Permission permission);

        void onError();
    }

    void getSheduleAADD(boolean usingCache, String startDate, String endDate);

    void cancelTaskGetSheduleAADD();

    CalendarDetailsDbo getItemCalendar(int i);
}
