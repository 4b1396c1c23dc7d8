/*
 * Contract for registering a Fit device id, querying its last sync date and cancelling pending
 * calls.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Model;

import com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate.IGetLastSyncDateCallback;

public interface IDeviceFitInteractor {

    void requestRegistryDeviceId();

    void destroy();

    void requestLastSyncTodayHour(String deviceId, IGetLastSyncDateCallback callback);

}
