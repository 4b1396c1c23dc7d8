/*
 * Callbacks of the settings tab: setup, building the option list, one navigation target per
 * setting, a progress dialog, a loading error and a return to login. getScreenType exposes display
 * metrics next to two change-password targets, one of them for mdpi screens. Three targets take a
 * message string.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.View;

import android.util.DisplayMetrics;
import android.view.View;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;

import java.util.ArrayList;

public interface IConfigurationTab {
    void initComponents(View view);

    void setFont();

    void listener();

    DisplayMetrics getScreenType();

    void setupListView(ArrayList<ListaConfiguracion> itemsOptions);

    void navigateToMDPIChangePassword();

    void navigateToChangePassword();

    void navigateToPrivacyPolicy();

    void navigateToDownloadMyData(String message);

    void navigateToUnsubcribe(String message);

    void navigateToRightToOblivion(String message);

    void navigateToChangeLanguage();

    void showProgressDialog();

    void hideProgressDialog();

    void navigateToLogin();

    void setLoadingDataError();

    void navigateToUserFormScale();
}
