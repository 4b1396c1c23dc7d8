/*
 * Result of the access-member request: success with no data, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Repository.Api.AccessMember;

public interface IAccessMemberCallback {
    void onAccessMemberSuccess();
    void onAccessMemberError(String errorCode, String message);
}
