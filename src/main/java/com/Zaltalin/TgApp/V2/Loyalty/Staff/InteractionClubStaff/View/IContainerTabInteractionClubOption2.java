/*
 * Second club interaction tab contract: font setup, filling from one data item, and error
 * reporting.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInteractionClubOption2 {

    void setFont();
    void setDataView(DataInfoFrameworkType1 item);

    void onError();
}
