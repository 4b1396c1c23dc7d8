/*
 * Lists what the temporary-password screen must offer its presenter: read and set the notification
 * checkbox, show or hide progress, show toasts, and navigate to the ads view or one of two
 * tutorial login containers.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IChangeTemporaryPassword
{
    void finishView();
    void listener();
    void setFont();
    boolean isCheckNotification();
    void setCheckNotification(boolean isCheckNotification);
    //******************************************************************************************************************
    void showProgressDialog();
    void hideProgressDialog();
    void showToast(String message);
    void navigateToAdsView(Ads ads, String TAG);
    void navigateToContainerTutorialLoginUser(String TAG);
    void navigateToContainerTutorialLoginStaff(String TAG);
}
