/*
 * Contract for fetching one page of the member's weighings and for cancelling that fetch by its
 * task tag.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Repository.Api;

public interface IMyWeighingsCallManager {

    void getMyWeighings(IGetMyWeighingsCallback callback,
                        String TASK_GET_MY_WEIGHINGS,
                        boolean useCachedRequest,
                        String sSortDir,
                        String iDisplayStart,
                        String iDisplayLength);

    /**
     * Expects the same tag that was passed to getMyWeighings.
     */
    void cancelGetMyWeighings(String TASK_GET_MY_WEIGHINGS);

}
