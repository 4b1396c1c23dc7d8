/*
 * View contract for another information tab filled from a DataInfoFrameworkType1, with fonts and
 * an error display.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoOption3 {

    void setFont();

    void setDataView(DataInfoFrameworkType1 frameworkType1);

    void onError();


}
