/*
 * Presenter contract for the screen shown before Google Fit is connected, also receiving
 * permission results.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;

public interface IMyActivityNotSourcePresenterV2 extends GoogleFitPermissionsHelper.ICallback {
    void onClickSynchronizedHealth();
}
