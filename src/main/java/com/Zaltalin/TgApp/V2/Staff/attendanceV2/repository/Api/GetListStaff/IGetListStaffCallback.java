/*
 * Receives the staff list: JSON on success, or an error code and message.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff;

import org.json.JSONObject;

public interface IGetListStaffCallback {

    void onGetListStaffSuccess(JSONObject response);
    void onGetListStaffError(String errorCode, String errorMessage);
}
