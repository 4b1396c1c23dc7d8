/*
 * Lifecycle contract for the third info tab's presenter, matching the other two tabs.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Presenter;

public interface IContainerTabInfoAttendClubOption3Presenter {

    void onResume();

    void onDestroy();
}
