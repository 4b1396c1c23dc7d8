/*
 * Declares the view contract for the club interaction list screen: setup steps for toolbar, fonts,
 * listeners and button text, filling with items, opening details, progress display and error
 * reporting.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.View;

import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.DetailsInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Data.InteractionClub;

import java.util.List;

public interface IContainerInteractionClub {

    void actionBar();
    void setFont();
    void listener();
    void setTextBtn();

    void initComponents(List<InteractionClub> items);
    void navigateToDetailsInteractionClub(DetailsInteractionClub item);

    void showProgressBar();
    void hideProgressBar();
    void onError();
}
