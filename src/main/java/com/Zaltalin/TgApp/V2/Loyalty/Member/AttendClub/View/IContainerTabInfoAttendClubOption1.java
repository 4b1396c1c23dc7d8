/*
 * Contract for a tab that applies its font, shows an InfoDataViewPagerType2, or reports an error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInfoAttendClubOption1 {
    void setFont();

    void setDataView(InfoDataViewPagerType2 dataPagerInfo);

    void onError();
}
