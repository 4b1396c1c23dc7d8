/*
 * Declares a QR screen's operations: a loading indicator, two navigation targets, three info
 * texts, a success or warning icon, content visibility and an invalid-QR message.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.View;

public interface IAttendClubQRView {
    void showLoading();
    void hideLoading();

    void navigateToFinish();
    void navigateToAttendDetail();

    void setContent(String textInfo1, String textInfo2, String textInfo3);

    void setSuccessIcon();
    void setWarningIcon();
    void showContent();
    void hideContent();

    void showInvalidQRText();
}
