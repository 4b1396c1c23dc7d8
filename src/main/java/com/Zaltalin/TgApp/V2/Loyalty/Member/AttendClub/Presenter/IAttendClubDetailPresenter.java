/*
 * Contract for the attendance detail screen's presenter; onCreate either loads the data itself or
 * starts from values the caller already has.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;

import java.util.List;

public interface IAttendClubDetailPresenter {

    void onCreate();

    void onCreate(int visitGoal, int visitDone, List<HistoryVisits> itemsHistoryVisits, String pointsGoal);

    void onDestroy();

    void onBackClick();
}
