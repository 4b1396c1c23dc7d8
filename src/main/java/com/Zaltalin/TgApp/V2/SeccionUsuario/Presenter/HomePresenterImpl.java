/*
 * Sets up the home screen's tabs and decides whether to start the Google Fit sync service: it
 * starts only when the Fit account has the helper's fitness permissions and a Fit device id is
 * stored.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Presenter;

import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Repository.DeviceIdPreferences;
import com.Zaltalin.TgApp.V2.SeccionUsuario.View.IHome;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

public class HomePresenterImpl implements IHomePresenter {

    private IHome iHome;

    public HomePresenterImpl(IHome iHome) {
        this.iHome = iHome;
    }

    @Override
    public void onCreate() {
        iHome.setupTab();
    }

    @Override
    public void checkSyncDataFit() {
        GoogleFitDataInteractorImpl interactorFit = new GoogleFitDataInteractorImpl(ClassApplication.getContext());
        // TextUtils.isEmpty treats a null id like an empty one, so a missing id also skips the
        // service.
        if(GoogleSignIn.hasPermissions(
                interactorFit.getAccount(),
                GoogleFitPermissionsHelper.fitnessOptions) &&
                !TextUtils.isEmpty(DeviceIdPreferences.getDeviceIdFit()))
        {
            iHome.initSyncDataFitService();
        }
    }

    @Override
    public void onDestroy() {
        if (iHome != null) {
            iHome = null;
        }
    }
}
