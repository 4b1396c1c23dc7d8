/*
 * Contract for the attendance container screen's presenter, with onClickListener taking a view id.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

public interface IContainerAttendClubPresenter {

    void onResume();

    void onDestroy();

    void getInfoAttendClub();

    void onClickListener(int id);
}
