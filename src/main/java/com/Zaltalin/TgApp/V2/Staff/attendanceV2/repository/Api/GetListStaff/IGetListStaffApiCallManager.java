/*
 * Contract to start or cancel the staff list request.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.repository.Api.GetListStaff;

public interface IGetListStaffApiCallManager {

    void getListStaff(IGetListStaffCallback callback);
    void cancelGetListStaff();
}
