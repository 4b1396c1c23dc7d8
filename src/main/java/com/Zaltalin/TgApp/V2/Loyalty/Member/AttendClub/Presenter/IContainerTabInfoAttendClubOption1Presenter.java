/*
 * Contract for the first info tab's presenter: refresh on resume, release on destroy.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

public interface IContainerTabInfoAttendClubOption1Presenter {

    void onResume();

    void onDestroy();
}
