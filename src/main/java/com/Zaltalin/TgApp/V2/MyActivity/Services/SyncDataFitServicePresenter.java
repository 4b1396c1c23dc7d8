/*
 * Contract for the sync presenter. It acts as the callback for the last-sync-date request, the
 * upload request and the three fitness reads. It exposes three steps: initSyncDataFit, then
 * requestGoogleFitData, then syncDataFit. ISyncDataFitListener receives success or error messages.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Services;

import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.IGetLastSyncDateCallback;
import com.Zaltalin.TgApp.V2.MyActivity.Api.SyncDataFit.ISyncDataFitCallback;
import com.Zaltalin.TgApp.V2.MyActivity.Model.IGoogleFitDataInteractor;

public interface SyncDataFitServicePresenter extends IGetLastSyncDateCallback, ISyncDataFitCallback, IGoogleFitDataInteractor.FitResponseCallback, IGoogleFitDataInteractor.SleepDataResponseCallback, IGoogleFitDataInteractor.WorkoutResponseCallback
{
    void initSyncDataFit();
    void requestGoogleFitData();
    void syncDataFit();

    interface ISyncDataFitListener
    {
        void onSyncDataFitSuccess();
        void onSyncDataFitError(String error);
    }
}
