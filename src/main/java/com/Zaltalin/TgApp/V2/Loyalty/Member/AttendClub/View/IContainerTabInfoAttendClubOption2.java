/*
 * Contract for a tab that applies its font, shows a DataInfoFrameworkType1, or reports an error.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoAttendClubOption2 {
    void setFont();

    void setDataView(DataInfoFrameworkType1 dataPagerInfo);

    void onError();
}
