/*
 * Operations to start and to cancel the member task request.
 */
package com.Zaltalin.TgApp.V2.Induction.Repository.Api.TaskMember;

public interface IInductionAsisstantCallManager {

    void getTaskMember( IGetTaskMemberCallback callback );

    void cancelGetTaskMember();
}
