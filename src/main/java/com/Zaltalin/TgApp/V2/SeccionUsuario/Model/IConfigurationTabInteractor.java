/*
 * Contract between the configuration tab and its model: building options, resolving a tapped
 * option, dialog texts, data download and logout, with three nested callback interfaces.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Model;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;

import java.util.ArrayList;

public interface IConfigurationTabInteractor {
    void getOptions();

    void resolveOptionPosition(long idOption, IOptionListener listener);

    String getMessageDownloadData();

    String getMessageUnsubcribe();

    String getMessageRightToOblivion();

    boolean isEmail();

    void downloadMyData(IGetDownloadMyDataCallback iGetDownloadMyDataCallback);

    void deleteCacheDownloadMyData();

    void cancelTaskDownloadMyData();

    boolean isUserFormRecorded();

    void logout();

    void cancelLogout();

    /**
     * Supplied once to the implementation's constructor; it receives the option list, logout
     * results and download setup errors.
     */
    interface onFinishedListener {
        void onSuccessGetOptions(ArrayList<ListaConfiguracion> lstConfiguration);

        void onErrorLogout(String errorMessage);

        void onNavigateToLoginTg();

        void onError(String message);
    }

    /**
     * Per-call callback for downloadMyData that carries no data, only success or failure.
     */
    interface IGetDownloadMyDataCallback {
        void onSuccessGetDownloadMyData();

        void onErrorGetDownloadMyData();
    }

    /**
     * Passed to each resolveOptionPosition call. One method is called per known option id, and
     * none for an unknown id.
     */
    interface IOptionListener {
        void onChangeLanguage();

        void onDataAccess();

        void onDownloadMyData();

        void onPrivacyPolicy();

        void onUnsubcribe();

        void onRightToOblivion();

        void onLogout();

        void onNavigateToUserFormScale();
    }
}
