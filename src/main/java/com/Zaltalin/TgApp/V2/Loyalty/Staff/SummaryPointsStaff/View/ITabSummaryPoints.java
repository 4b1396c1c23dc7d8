/*
 * View contract for a points summary screen, which is handed a point total with its name, sync
 * progress toggles, error signals and terms text to show.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.View;

public interface ITabSummaryPoints {

    void onError();

    void getDataPoints();

    void setDataPoints(int userPoints, String pointsName);

    void showProgressBarSync();

    void hideProgressBarSync();

    void listener();

    void setFont();

    void navigateDialogTermOfUseLoyaltyStaff(String gamificationTerms);
}
