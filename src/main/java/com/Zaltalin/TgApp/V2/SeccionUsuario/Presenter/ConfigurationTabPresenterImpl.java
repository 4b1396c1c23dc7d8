/*
 * Drives the settings tab. It loads the option list through the interactor, lets the interactor
 * map a tapped option id to an action through a listener built here, and handles the results of
 * data download and logout. The presenter is passed to the interactor as its listener and as the
 * download callback, so results come back to the methods below. Most actions log an analytics
 * event and then navigate the view. Download and logout show a progress dialog that their result
 * callbacks hide. onDestroy cancels both tasks and drops both references.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.util.DisplayMetrics;

import com.Zaltalin.TgApp.Model.ListaConfiguracion;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.ConfigurationTabInteractorImpl;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Model.IConfigurationTabInteractor;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IConfigurationTab;

import java.util.ArrayList;

public class ConfigurationTabPresenterImpl implements IConfigurationTabPresenter, IConfigurationTabInteractor.onFinishedListener, IConfigurationTabInteractor.IGetDownloadMyDataCallback {

    private IConfigurationTab iConfigurationTab;
    private IConfigurationTabInteractor iConfigurationTabInteractor;

    /**
     * Guards against repeated download requests; it is set on the first tap and cleared when
     * the download succeeds or fails, or when no request is made.
     */
    private boolean permissionDownloadData = false;

    public ConfigurationTabPresenterImpl(IConfigurationTab iConfigurationTab) {
        this.iConfigurationTab = iConfigurationTab;
        // This presenter is handed to the interactor at construction; option and logout results
        // arrive through the listener methods below.
        iConfigurationTabInteractor = new ConfigurationTabInteractorImpl(this);
    }

    @Override
    public void onDestroy() {
        if (iConfigurationTab != null) {
            iConfigurationTab = null;
        }

        if (iConfigurationTabInteractor != null) {
            // Both pending tasks are cancelled first; once the field is null, getOptions and
            // downloadMyData do nothing.
            iConfigurationTabInteractor.cancelTaskDownloadMyData();
            iConfigurationTabInteractor.cancelLogout();
            iConfigurationTabInteractor = null;
        }
    }

    @Override
    public void getOptions() {
        if (iConfigurationTabInteractor != null) {
            iConfigurationTabInteractor.getOptions();
        }
    }

    @Override
    public void onConfigurationItemClick(long id, final int densityDpi) {

        // The interactor decides which option the id stands for and calls the matching method
        // here; densityDpi is captured for the data-access branch.
        iConfigurationTabInteractor.resolveOptionPosition(id, new IConfigurationTabInteractor.IOptionListener() {
            @Override
            public void onChangeLanguage() {
                iConfigurationTab.navigateToChangeLanguage();
            }

            @Override
            public void onDataAccess() {
                ClassApplication.getInstance().logAnalyticsEvent(
                        "Evnt_Btn_UserScreen_ChangeMyData", null);
                // Only an exact DENSITY_MEDIUM (160 dpi) screen gets the MDPI password screen;
                // every other density, lower or higher, gets the default one.
                switch (densityDpi) {
                    case DisplayMetrics.DENSITY_MEDIUM:  // for mdpi devices
                        iConfigurationTab.navigateToMDPIChangePassword();
                        break;
                    default:
                        iConfigurationTab.navigateToChangePassword();
                        break;
                }
            }

            @Override
            public void onNavigateToUserFormScale() {
                iConfigurationTab.navigateToUserFormScale();
            }

            @Override
            public void onDownloadMyData() {
                ClassApplication.getInstance().logAnalyticsEvent(
                        "Evnt_Btn_UserScreen_DownloadMyData", null);
                // A tap while a download is pending is ignored, since the flag stays set until its
                // success or error callback clears it.
                if (!permissionDownloadData) {
                    permissionDownloadData = true;

                    // With an email the data is requested and shown on success; otherwise the
                    // message screen opens at once and the flag is cleared again.
                    if (iConfigurationTabInteractor.isEmail()) {
                        downloadMyData("DIALOG_DOWNLOAD_MY_DATA");
                    } else {
                        permissionDownloadData = false;
                        iConfigurationTab.navigateToDownloadMyData(iConfigurationTabInteractor.getMessageDownloadData());
                    }
                }
            }

            @Override
            public void onPrivacyPolicy() {
                ClassApplication.getInstance().logAnalyticsEvent(
                        "Evnt_Btn_UserScreen_PrivacyPolicy", null);
                iConfigurationTab.navigateToPrivacyPolicy();
            }

            @Override
            public void onUnsubcribe() {
                ClassApplication.getInstance().logAnalyticsEvent(
                        "Evnt_Btn_UserScreen_CancelAccount", null);
                iConfigurationTab.navigateToUnsubcribe(iConfigurationTabInteractor.getMessageUnsubcribe());
            }

            @Override
            public void onRightToOblivion() {
                ClassApplication.getInstance().logAnalyticsEvent(
                        "Evnt_Btn_UserScreen_RightBeForgotten", null);
                iConfigurationTab.navigateToRightToOblivion(iConfigurationTabInteractor.getMessageRightToOblivion());
            }

            @Override
            public void onLogout() {
                // The progress dialog stays up until onNavigateToLoginTg or onErrorLogout hides
                // it.
                if (iConfigurationTabInteractor != null) {
                    iConfigurationTab.showProgressDialog();
                    iConfigurationTabInteractor.logout();
                }
            }
        });
    }

    @Override
    public void downloadMyData(String typeDialog) {
        // Only the download dialog type starts a request; any other string is ignored, and a null
        // typeDialog would throw on equals.
        if (iConfigurationTab != null && iConfigurationTabInteractor != null && typeDialog.equals("DIALOG_DOWNLOAD_MY_DATA")) {
            iConfigurationTab.showProgressDialog();
            iConfigurationTabInteractor.downloadMyData(this);
        }
    }

    @Override
    public void onSuccessGetOptions(ArrayList<ListaConfiguracion> itemsOptions) {
        if (iConfigurationTab != null) {
            iConfigurationTab.setupListView(itemsOptions);
        }
    }

    @Override
    public void onError(String message) {
        // The message is not shown; only the progress dialog is hidden.
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
        }
    }

    @Override
    public void onSuccessGetDownloadMyData() {
        // Cleared before the view check, so a new request is allowed even if the screen has been
        // destroyed meanwhile.
        permissionDownloadData = false;
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
            // This is the same interactor message shown at once when no email is set.
            iConfigurationTab.navigateToDownloadMyData(iConfigurationTabInteractor.getMessageDownloadData());
        }
    }

    @Override
    public void onErrorGetDownloadMyData() {
        // Failure shows nothing beyond hiding progress; with the flag cleared the user can tap
        // again.
        permissionDownloadData = false;
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
        }
    }

    @Override
    public void onNavigateToLoginTg() {
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
            iConfigurationTab.navigateToLogin();
        }
    }

    @Override
    public void onErrorLogout(String message) {
        // The message is unused; the view shows its own loading error state.
        if (iConfigurationTab != null) {
            iConfigurationTab.hideProgressDialog();
            iConfigurationTab.setLoadingDataError();
        }
    }
}
