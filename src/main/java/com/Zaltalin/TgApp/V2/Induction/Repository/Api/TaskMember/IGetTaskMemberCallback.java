/*
 * Listener contract for the member task request: a JSON reply on success, a bare signal on
 * failure.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember;

import org.json.JSONObject;

public interface IGetTaskMemberCallback {

    void onGetTaskMemberSuccess(JSONObject response);

    void onGetTaskMemberError();

}
