package com.Zaltalin.TgApp.V2.MyActivity.Presenter;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Common.DIalog.DialogFragmentQuestionType4;
import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.IGetLastSyncDateCallback;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IGoogleFitDataInteractor;

import java.util.Date;

/**
 * Combines the view-facing actions with every callback the interactors and dialog use, so one
 * object receives all results.
 */
public interface IGoogleFitDataPresenter extends IGoogleFitDataInteractor.FitResponseCallback
        , IGoogleFitDataInteractor.SleepDataResponseCallback
        , DialogFragmentQuestionType4.OnDialogType4Listener
        , IGetLastSyncDateCallback
        , IGoogleFitDataInteractor.SyncDataFitListener
        , IGoogleFitDataInteractor.WorkoutResponseCallback {
    /**
     * Execute on start activity for view.
     *
     * @param savedInstance session data of the activity.
     */
    void onCreate(Bundle savedInstance);

    /**
     * Launch the Google Fit login.
     */
    void onStart();

    /**
     * Execute when activity is destroying.
     */
    void onDestroy();

    /**
     * Execute when you press the button for reconnection.
     */
    void onClickReconnection();

    /**
     * Load Google Fit data for a specific day.
     *
     * @param mCurrentDate current date.
     */
    void requestDayData(Date mCurrentDate);

    /**
     * Execute when the activity was connected successfully with Google Fit.
     */
    void onGoogleFitConnected();

    /**
     * Report that no Google Fit connection.
     */
    void onGoogleFitNoConnection();
}
