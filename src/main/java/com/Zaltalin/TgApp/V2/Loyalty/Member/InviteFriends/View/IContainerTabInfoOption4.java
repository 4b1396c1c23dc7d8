/*
 * View contract for an info tab filled from one DataInfoFrameworkType1, with an error state.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface IContainerTabInfoOption4 {

    void setFont();

    void setDataView(DataInfoFrameworkType1 dataInfoFrameworkType1);

    void onError();

}
