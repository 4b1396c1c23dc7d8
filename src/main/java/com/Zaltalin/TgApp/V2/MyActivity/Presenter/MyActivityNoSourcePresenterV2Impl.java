/*
 * Routes the sync button to a Google Fit permission request and, when permission is granted, asks
 * the view to open the Fit data screen; a denial leaves the view unchanged.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityNoSourceViewV2;

public class MyActivityNoSourcePresenterV2Impl implements IMyActivityNotSourcePresenterV2 {
    private IMyActivityNoSourceViewV2 view;

    public MyActivityNoSourcePresenterV2Impl(IMyActivityNoSourceViewV2 view) {
        this.view = view;
    }

    @Override
    public void onClickSynchronizedHealth() {
        if (view != null) {
            view.requestGoogleFitPermission();
        }
    }

    @Override
    public void permissionsGrantedGoogleFit() {
        if (view != null) {
            view.navigateToGoogleFitData();
        }
    }

    @Override
    public void permissionsDeniedGoogleFit() {

    }
}
