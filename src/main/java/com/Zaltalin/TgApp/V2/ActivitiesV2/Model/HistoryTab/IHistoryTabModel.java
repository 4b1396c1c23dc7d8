/*
 * Defines the contract for the history tab model: callers request or cancel a page and look up
 * entries, and the listener hears of a page with data, an empty page or an error, getting the flat
 * Section list and the permissions.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Model.HistoryTab;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Permission;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Section;

import java.util.ArrayList;

public interface IHistoryTabModel {
    void getHistory(String iDisplayLength, String iDisplayStart, String sortDir);

    void cancelGetHistory();

    Permission getPermission();

    CalendarDetailsDbo getItemCalendar(int position);

    interface onFinishedListener {
        void onGetHistorySuccess(ArrayList<Section> itemsCalendarDetails, Permission permission);

        void onGetHistoryWithoutData(ArrayList<Section> itemsCalendarDetails, Permission permission);

        void onGetHistoryError(String errorCode, String messageError);
    }
}
