/*
 * Declares a QR-reading screen: reader setup, resertCountQRCode, progress dialog, toast, hiding
 * the toolbar, and leaving by finishing or the points tab.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.View;

public interface IScanQRRecommendApp
{
    void setFont();

    void setListener();

    void initReaderQR();

    void navigateToTabFragmentPoints();

    void resertCountQRCode();

    void finishView();

    void showToast(String message);

    void showProgressDialog();

    void hideProgressDialog();

    void hideToolbar();
}
