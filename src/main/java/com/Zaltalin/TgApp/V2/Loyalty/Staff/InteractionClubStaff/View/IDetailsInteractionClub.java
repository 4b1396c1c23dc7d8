/*
 * Contract for the club interaction details screen: toolbar and font setup, then showing one
 * details item.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;

public interface IDetailsInteractionClub {

    void actionBar();
    void setFont();
    void setDataDetails(DetailsInteractionClub item);
}
