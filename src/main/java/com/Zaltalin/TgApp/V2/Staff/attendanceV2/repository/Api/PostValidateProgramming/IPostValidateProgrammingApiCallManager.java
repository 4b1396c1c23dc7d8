/*
 * Contract for posting a JSON body to validate the schedule identified by idSchedule, and for
 * cancelling that post.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.PostValidateProgramming;

import org.json.JSONObject;

public interface IPostValidateProgrammingApiCallManager {

    void validateProgramming(IPostValidateProgrammingCallback callback, int idSchedule, JSONObject json);
    void cancelValidateProgramming();
}
