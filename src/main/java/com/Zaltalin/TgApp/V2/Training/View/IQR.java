/*
 * Declares a QR screen with permission request, progress display, navigation to an error view with
 * a message, and closing.
 */
package com.Zaltalin.TgApp.V2.Training.View;

public interface IQR {

    void qrPermission();
    void showProgressBar();
    void hideProgressBar();
    void navigateToErroView(String error);
    void finishView();
    void hideToolbar();

}
