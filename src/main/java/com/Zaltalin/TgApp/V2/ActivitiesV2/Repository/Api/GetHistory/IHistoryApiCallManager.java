/*
 * Contract for requesting one page of history and cancelling the pending request.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetHistory;

public interface IHistoryApiCallManager {
    void getHistory(IGetHistoryCallback callback, String iDisplayLength, String iDisplayStart, String sortDir);
    void cancelGetHistory();
}
