/*
 * Starts or cancels the access-member request for a schedule id.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember;

public interface IAccessMemberApiCallManager {
    void onAccessMember(IAccessMemberCallback callback, String idSchedule);
    void cancelAccessMember();
}
