/*
 * Contract between the capacity screen and its data source: fetch a date's attendance, save one
 * figure, look up rooms, filter slots by room and clear cached requests. Fetch and save results
 * arrive later through AttendanceListener rather than as return values.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.model;

import java.util.List;

public interface IStaffCapacityInteractor {
    void getAttendanceList(AttendanceListener listener, String date);
    void saveAttendance(AttendanceListener listener, AttendanceParams params);
    Room getRoomByIndex(int index);
    /**
     * The shown implementation compares the argument with room ids.
     */
    List<CapacityRoom> getFilteredListByRoom(int idRoom);
    void deleteGetAttendeesCache();
    void deleteSaveAttendeesCache();

    public interface AttendanceListener {
        void onError();
        void onSuccesGetAttendanceList(List<CapacityRoom> capacityRoomList, List<Room> roomList);
        void onSuccessAttendendanceSaved();
    }

}
