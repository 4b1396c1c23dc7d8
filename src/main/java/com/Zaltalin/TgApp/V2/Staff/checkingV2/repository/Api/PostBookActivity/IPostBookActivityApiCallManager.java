/*
 * Starts or cancels booking one member onto a schedule.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.repository.Api.PostBookActivity;

public interface IPostBookActivityApiCallManager {
    void bookActivity(IPostBookActivityCallback callback, int idSchedule, int idMember);

    void cancelBookActivity();
}
