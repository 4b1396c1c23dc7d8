/*
 * View contract for the member's points-summary tab, implemented by a screen that a presenter
 * drives. It covers the sync progress bar, the points total and its name, moves to the QR screens,
 * surveys and terms dialog, the manual-visits-with-QR mode, camera permission prompts and errors.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.View;

public interface ITabSummaryPoints {

    public void showProgressBarSync();

    public void hideProgressBarSync();

    /**
     * Shows the member's point total together with the name of the points.
     */
    public void setDataPoints(int userPoints, String pointsName);

    public void navigateToLoyaltyQR(String qrText);

    public void navigateToScanQR();

    public void navigateToSurveyPoinstForDownloadApp();

    public void navigateToExperienceSurvey();

    public void setManualVisitsWithQR(boolean isManualVisitsWithQR);

    public void onError();

    public void askCameraPermissions();

    public void showNoPermissionsError();

    public void navigateDialogTermOfUseLoyaltyMembers(String gamificationTerms);
}
