/*
 * Declares the operations of a club attendance container screen: progress bar toggles, setup steps
 * for action bar, font, components, listeners and button text, filling it with VisistItems, an
 * error state, and opening the detail view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View;

import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.HistoryVisits;
import com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Data.VisistItems;

import java.util.List;

public interface IContainerAttendClub {

    void hideProgressBar();

    void showProgressBar();

    void setInfoAttendClub(List<VisistItems> data);

    void actionBar();

    void setFont();

    void initComponents(List<VisistItems> visits);

    void listener();

    void navigateToViewDetailAttendClub(int cumplidos, int faltantes, List<HistoryVisits> response, String strMonth);

    void setErrorAttendClub();

    void setTextBtn();
}
