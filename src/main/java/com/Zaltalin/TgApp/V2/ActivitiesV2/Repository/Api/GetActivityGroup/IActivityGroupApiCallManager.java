/*
 * Contract for starting the activity group fetch and for cancelling it.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.GetActivityGroup;

public interface IActivityGroupApiCallManager {

    void getActivityGroup(IGetActivityGroupCallback callback);

    void cancelGetActivityGroup();
}
