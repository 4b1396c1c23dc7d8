/*
 * Fetches a device's last sync date, and cancels that pending request.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Api.GetLastSyncDate;

public interface IGetLastSyncDateApiCallManager {

    void getLastSyncDate(String idDevice, IGetLastSyncDateCallback callback);

    void cancalGetLastSyncDate();

}
