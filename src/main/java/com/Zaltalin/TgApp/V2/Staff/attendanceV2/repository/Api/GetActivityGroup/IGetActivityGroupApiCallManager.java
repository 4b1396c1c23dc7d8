/*
 * Contract for starting and cancelling the activity group request, with results delivered through
 * IGetActivityGroupCallback.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetActivityGroup;

public interface IGetActivityGroupApiCallManager {

    void getActivityGroup(IGetActivityGroupCallback callback);
    void cancelGetActivityGroup();
}
