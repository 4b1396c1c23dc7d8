/*
 * Contract between the password-change presenter and its model: three callback interfaces carry
 * results back, one for the overall flow and one each for the password request and the
 * notification preference request, while the methods start, store and cancel that work.
 */
package com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Model;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface IChangeTemporaryPasswordInteractor
{
    interface onFinishedListener
    {
        void onError(String message);
        void onSuccessGetAds(Ads ads, String TAG);
        void onNavigateToContainerTutorialLoginUser(String TAG);
        void onNavigateToContainerTutorialLoginStaff(String TAG);
    }

    interface ISendChangePasswordCallback
    {
        void onSendSuccess();
        void onSendError();
    }

    interface ISendCheckNotificationCallback
    {
        void onSendSuccessCheckNotification();
        void onSendErrorCheckNotification();
    }

    boolean isCheckNotification();
    /**
     * Stores the value last passed to checkNotification, so it belongs after that call.
     */
    void updateCheckNotification();
    void changePassword(String password, String repeatPassword, ISendChangePasswordCallback callback);
    void checkNotification(ISendCheckNotificationCallback callback, boolean isCheckNotification);
    void getAds();
    void cancelTaskChangePassword();
    void cancelTaskGetAds();
}
