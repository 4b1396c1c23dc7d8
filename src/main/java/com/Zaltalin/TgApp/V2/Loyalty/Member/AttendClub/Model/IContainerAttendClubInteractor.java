/*
 * Contract for the attendance container's data: getVisits reports the visit items, and
 * getInformationMonthlyAssitance reports the monthly goal, done count, history and pending points,
 * both through the same onFinishedListener.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;

import java.util.List;

import org.json.JSONObject;

public interface IContainerAttendClubInteractor {

    void getVisits(onFinishedListener listener);

    void getInformationMonthlyAssitance(onFinishedListener listener);

    void processInfoVisits(JSONObject response);

    /**
     * Cancels the pending visits request; the container presenter calls it when its view is
     * destroyed.
     */
    void cancelWSGetVisits();

    interface onFinishedListener{

        void onSuccessGetVisits(List<VisistItems> itemsVisit);
        void onErrorGetVisits();
        void onSuccessInformationMonthlyAssistance(int daysMonth, int daysAssistance, List<HistoryVisits> itemsHistoryVisits,
                                                   String pendingPoints);
    }
}
