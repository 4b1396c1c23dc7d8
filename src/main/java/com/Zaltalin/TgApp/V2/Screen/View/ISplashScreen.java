/*
 * Lists what the splash presenter asks of its screen: progress bar, errors, and moves to the
 * login, tutorial, center list, main, ads, temporary-password or finish screens.
 */
package com.Zaltalin.TgApp.V2.Screen.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface ISplashScreen {
    void showProgressBar();
    void accessLoginUser();
    void accessLoginStaff();
    void onErrorGetMenu();
    void onError();
    void onError(String error);
    void navigateToViewLogin();
    void navigateToTutorialLogin();
    /**
     * TAG is passed as "premiun" or "getLoginUser" by the presenter.
     */
    void navigateToListCenter(boolean fakeDelay,String TAG);
    void navigateToMain();
    /**
     * Receives the existeEvo and existeTg flags and the login tag from the presenter unchanged.
     */
    void navigateToMainActivity(boolean evo, boolean tgApp, String login);
    void hideProgressBar();
    void navigateToAdsView(Ads ads);
    void navigateToChangeTemporaryPassword();

    void navigateToFinish();
}
