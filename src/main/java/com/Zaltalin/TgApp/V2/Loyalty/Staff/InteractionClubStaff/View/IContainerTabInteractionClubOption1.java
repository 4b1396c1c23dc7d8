/*
 * Contract for the first club interaction tab: font setup, filling from a pager data item, hiding,
 * and error reporting.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface IContainerTabInteractionClubOption1 {

    void setFont();
    void setDataView(InfoDataViewPagerType2 item);

    void hideContainer();
    void onError();
}
