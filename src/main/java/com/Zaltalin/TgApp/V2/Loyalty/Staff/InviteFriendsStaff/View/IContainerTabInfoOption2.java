/*
 * View contract for an information tab filled from a DataInfoFrameworkType1, with font setup and
 * an error display.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoOption2 {

    void setFont();

    void setDataView(DataInfoFrameworkType1 frameworkType1);

    void onError();
}
