/*
 * Declares the callbacks a QR check-in screen exposes: camera start and stop, a progress dialog,
 * success or error snackbars, the booking update result, capacity and permission errors, and
 * navigation to the finish step.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.view;

public interface ICheckinScanQRView {

    void updateBooking(boolean success);

    void navigateToFinish();

    void setupView();

    void showSnackbarSuccess(String message);

    void showSnackbarError(String message);

    void startCamera();

    void stopCamera();

    void hideToolbar();

    void showProgressDialog();

    void hideProgressDialog();

    void showNoRequiredPermissionError();

    void showModalCapacityExceeded();
}
