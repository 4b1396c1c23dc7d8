/*
 * Starts the activity screen by handing the view the interactor's Google Fit account and the
 * shared fitness options, so the view can check whether sync is set up.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Common.Utils.GoogleFit.GoogleFitPermissionsHelper;
import com.Zaltalin.TgApp.V2.MyActivity.Model.GoogleFitDataInteractorImpl;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IGoogleFitDataInteractor;
import com.Zaltalin.TgApp.V2.MyActivity.View.IMyActivityViewV2;

public class MyActivityPresenterV2Impl implements IMyActivityPresenterV2 {
    private IMyActivityViewV2 view;
    private IGoogleFitDataInteractor interactor;

    /**
     * Builds its own Fit interactor only to read the account; init does nothing while view or
     * interactor is null.
     */
    public MyActivityPresenterV2Impl(Context context, IMyActivityViewV2 view) {
        interactor = new GoogleFitDataInteractorImpl(context);
        this.view = view;
    }

    @Override
    public void init() {
        if (view != null && interactor != null) {
            view.checkSyncronize(interactor.getAccount(), GoogleFitPermissionsHelper.fitnessOptions);
        }
    }
}
