/*
 * Contract for loading the monthly attendance detail: call initialize() alone or with values
 * already known, then getAttendClubInfo reports through IGetInfoCallback, and destroy ends use.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Model;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface IAttendClubDetailInteractor {

    void initialize();

    void initialize(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits, String pointsGoal);

    void getAttendClubInfo(IGetInfoCallback callback);

    void destroy();

    interface IGetInfoCallback {

        void onSuccessAttendInfo(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits,
                                 String pointsGoal);

        void onError();
    }
}
