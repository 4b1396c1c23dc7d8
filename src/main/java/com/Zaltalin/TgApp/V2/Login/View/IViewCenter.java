/*
 * Contract for the center-selection screen that ViewCenterPresenterImpl drives. It covers setup,
 * navigation out of the screen, the progress bar, error display, and three setters that receive
 * the login-user, login-staff and premium-center lists from the interactor.
 */
package com.Zaltalin.TgApp.V2.Login.View;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.List;

public interface IViewCenter {

    void listener();

    void setToolbar();

    void setFont();

    void navigateToContainerTutorialLoginUser();

    void navigateToContainerTutorialLoginStaff();

    /**
     * Takes only TAG. The login screen's version also receives the access values.
     */
    void navigateToMainActivity(String TAG);

    void navigateToLogin();

    void navigateToCreateAccount();

    void navigateToChangeTemporaryPassword(String TAG);

    void navigateToAdsView(Ads ads);

    void showProgressBar();

    void hideProgressBar();

    void onErrorGetMenu();

    void onError(String message);

    void finishView();

    // Data

    void setDataLoginUsers(List<Usuario> itemsLoginUsers);

    void setDataLoginStaff(List<LoginStaff> itemsLoginStaff);

    void setDataListCentersPremiun(List<InfoCenter> itemsListCenters);
}
